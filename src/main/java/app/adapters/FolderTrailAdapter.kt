/*
 * The screen fills items directly and notifies the adapter. Each entry is a plain padded TextView,
 * and only the last entry is marked as the current folder. A tap passes the holder's current
 * position to onClick, which the screen uses to go back to that folder.
 */
package app.adapters

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.documents.setFolderSelected
import com.calsanor.all.document.models.DirFolder

/** The folder trail of the file browser: one entry a folder opened; a tap goes back to it. */
class FolderTrailAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<FolderTrailAdapter.TrailViewHolder>() {
    val items = ArrayList<DirFolder>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrailViewHolder {
        val text = TextView(parent.context)
        // Converts 8 dp to pixels, for example 24 px at density 3.
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        return TrailViewHolder(text)
    }

    override fun onBindViewHolder(holder: TrailViewHolder, position: Int) {
        holder.text.text = items[position].name
        // Only the last entry is marked. When the trail grows or shrinks, the row that was last
        // needs rebinding to drop its mark.
        holder.text.setFolderSelected(position == items.size - 1)
        // The position is read at tap time, so it stays correct after rows move; it is NO_POSITION
        // (-1) while the row is being removed.
        holder.text.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    class TrailViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
