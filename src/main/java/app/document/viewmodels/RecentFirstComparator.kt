package app.document.viewmodels

import com.calsanor.all.document.models.Document

// Orders documents by modification date, newest first.
class RecentFirstComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // Comparing rhs to lhs gives descending order. The cast throws for non-Document elements.
        return (rhs as Document).dateTime.compareTo((lhs as Document).dateTime)
    }
}
