package app.document.viewmodels

import com.calsanor.all.document.models.Document

// Orders documents by modification date, newest first.
class NewestFirstComparator<T> : Comparator<T> {
    override fun compare(p0: T, p1: T): Int {
        // Swapping the arguments makes the order descending. Non-Document elements throw
        // ClassCastException.
        return (p1 as Document).dateTime.compareTo((p0 as Document).dateTime)
    }
}
