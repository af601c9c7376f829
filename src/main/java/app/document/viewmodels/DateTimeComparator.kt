/*
 * Sorts documents by dateTime, newest first; swapped compareValues arguments put null dateTimes
 * last.
 */
package app.document.viewmodels

import com.calsanor.all.document.models.Document

class DateTimeComparator : Comparator<Document> {
    override fun compare(lhs: Document, rhs: Document): Int =
        compareValues(rhs.dateTime, lhs.dateTime)

}
