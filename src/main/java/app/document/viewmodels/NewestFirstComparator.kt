package app.document.viewmodels

import com.calsanor.all.document.models.Document

// Orders documents by modification date, newest first.
class NewestFirstComparator<T> : Comparator<T> {
    override fun compare(lhs: T, rhs: T): Int {
        // Swapping the arguments makes the order descending. Non-Document elements throw
        // ClassCastException.
        return (rhs as Document).dateTime.compareTo((lhs as Document).dateTime)
    }
}
