/*
 * Tells DiffUtil how two document lists differ: items count as the same file when their filePath
 * matches, and as unchanged only when the whole ViewDocument is equal.
 */
package app.document.util

import androidx.recyclerview.widget.DiffUtil
import com.calsanor.all.document.models.ViewDocument

class DocumentDiffCallback(
    oldDocuments: ArrayList<ViewDocument>,
    newDocuments: ArrayList<ViewDocument>
) : DiffUtil.Callback() {

    var oldDocuments: List<ViewDocument> = oldDocuments
    var newDocuments: List<ViewDocument> = newDocuments

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        newDocuments[newItemPosition].filePath == oldDocuments[oldItemPosition].filePath

    override fun getNewListSize(): Int = newDocuments.size
    override fun getOldListSize(): Int = oldDocuments.size

    /**
     * Uses ViewDocument equality, so a renamed or edited document with the same filePath is
     * reported as changed rather than moved.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldDocuments[oldItemPosition] == newDocuments[newItemPosition]

}
