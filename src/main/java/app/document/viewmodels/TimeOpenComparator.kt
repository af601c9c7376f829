/*
 * Sorts documents by timeOpen, most recent first; swapped compareValues arguments put null
 * timeOpens last.
 */
package app.document.viewmodels

import com.calsanor.all.document.models.Document

class TimeOpenComparator : Comparator<Document> {
    override fun compare(lhs: Document, rhs: Document): Int =
        compareValues(rhs.timeOpen, lhs.timeOpen)

}
