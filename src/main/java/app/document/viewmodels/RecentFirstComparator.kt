package app.document.viewmodels

import com.calsanor.all.document.models.Document

// Orders documents by modification date, newest first.
class RecentFirstComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // Comparing p1 to p0 gives descending order. The cast throws for non-Document elements.
        return (p1 as Document).dateTime.compareTo((p0 as Document).dateTime)
    }
}
