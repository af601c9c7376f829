package app.document.viewmodels

import com.calsanor.all.document.models.Document
import java.text.Collator
import java.util.Locale

class CollatorNameComparator constructor(
    collator: Collator
) :
    Comparator<Document> {
    private val comparator: Collator = collator

    override fun compare(lhs: Document, rhs: Document): Int {
        // Both names are lowercased with the default locale before collation, so case never
        // affects the order. A missing name sorts as an empty one.
        val a = lhs.name?.lowercase(Locale.getDefault()) ?: ""
        val b = rhs.name?.lowercase(Locale.getDefault()) ?: ""
        return comparator.compare(a, b)
    }
}
