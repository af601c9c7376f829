/*
 * Each page is a DocumentListFragment for one TypeDocument's type, created with true and the
 * shared onItemClick. The number and order of the pages follow the list passed in, and context and
 * documents are exposed to the screen.
 */
package app.browse

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.TypeDocument

/** The tabbed list of every type: one document list a type, whose row taps go to onItemClick. */
class DocumentPagerAdapter(
    fa: FragmentActivity,
    documentsType: List<TypeDocument>,
    private val onItemClick: (Document) -> Unit
) : FragmentStateAdapter(fa) {
    val context: Context = fa
    val documents: List<TypeDocument> = documentsType

    override fun getItemCount(): Int = documents.size

    override fun createFragment(position: Int): Fragment =
        DocumentListFragment.newInstance(documents[position].type, true, onItemClick)
}
