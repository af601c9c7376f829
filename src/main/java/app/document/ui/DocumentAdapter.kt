/*
 * Binds ViewDocument items into item_document rows. The adapter's own type sets list-wide details:
 * which timestamp is shown, the more-button icon and whether sizes appear. Callers push data
 * through updateList, which diffs it against the current rows and dispatches only the changes.
 * Each row sends its three click targets to the optional listener, with the row's current
 * position. The context captured when a holder is created is reused during binding to load
 * drawables and images.
 */
package app.document.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.document.listener.OnDocumentClickListener
import app.document.util.DocumentDiffCallback
import app.document.util.DocumentFileUtils
import app.document.util.ViewHelper
import app.ui.AppUtils
import app.ui.binding.BaseFileItemBinding
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.ViewDocument
import com.calsanor.ms.office.document.R

/**
 * Nothing in the class reassigns type. The one-way changes it drives in onBindViewHolder, such as
 * hiding sizeText or swapping the imgMore icon, therefore stay consistent across recycled rows.
 */
class DocumentAdapter(private var type: ETypeDocument) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var context: Context? = null

    private val documents = arrayListOf<ViewDocument>()

    var listener: OnDocumentClickListener? = null

    fun updateList(newList: ArrayList<ViewDocument>) {
        // The diff must be computed before documents is cleared, because DocumentDiffCallback
        // receives this same list object as its old side.
        val diffResult = DiffUtil.calculateDiff(DocumentDiffCallback(documents, newList))
        documents.clear()
        documents.addAll(newList)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemCount(): Int {
        return documents.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DocumentViewHolder
        val document = documents[position]
        // Pending data-binding writes are flushed first, so they cannot later overwrite the values
        // set by hand below.
        holder.binding.executePendingBindings()
        // Screenshots load their own file as the icon and hide the favorite toggle. Every other
        // type gets a fixed per-type icon and shows the toggle again, which resets rows recycled
        // from a screenshot.
        if(document.type == ETypeDocument.SCREEN_SHOOT) {
            AppUtils.loadImageInto(context, holder.binding.imgIcon, document.filePath)
            holder.binding.imgFavorite.visibility = View.GONE
        } else {
            holder.binding.imgIcon.setImageDrawable(
                AppUtils.getDrawableCompat(
                    context,
                    DocumentFileUtils.getTypeIcon(document.type)
                )
            )
            holder.binding.imgFavorite.visibility = View.VISIBLE
        }

        // Recent lists show when the file was opened; all other lists show its dateTime.
        if (type == ETypeDocument.RECENT_FILE) {
            holder.binding.imgMore.setImageDrawable(
                AppUtils.getDrawableCompat(
                    context,
                    R.drawable.ic_remove_recent
                )
            )
            holder.binding.timeText.text = ViewHelper.formatTimestamp(document.timeOpen)
        } else {
            holder.binding.timeText.text = ViewHelper.formatTimestamp(document.dateTime)
        }

        if (document.isFavorite) {
            holder.binding.imgFavorite.setImageResource(
                R.drawable.ic_favorite_selected
            )
        } else {
            holder.binding.imgFavorite.setImageResource(R.drawable.ic_favorite_unselected)
        }
        holder.binding.nameText.isSelected = true
        holder.binding.nameText.text = document.name

        // Human-readable size in decimal (1000-based) units
        val sizeFile = document.sizeFile
        val kiloBytes = sizeFile / 1000.0
        val megaBytes = kiloBytes / 1000.0
        val gigaBytes = megaBytes / 1000.0
        val teraBytes = gigaBytes / 1000.0
        // For example, 999 gives "999 Bytes", and 1500 gives kiloBytes 1.5, shown as "1.5 KB"
        // while below ViewHelper.MB. String.format uses the default locale, so the decimal
        // separator can be a comma.
        holder.binding.sizeText.text = when {
            sizeFile < 1000L -> "$sizeFile Bytes"
            sizeFile in 1000L until ViewHelper.MB -> String.format("%.1f KB", kiloBytes)
            sizeFile in ViewHelper.MB until ViewHelper.GB -> String.format("%.1f MB", megaBytes)
            sizeFile in ViewHelper.GB until ViewHelper.TB -> String.format("%.1f GB", gigaBytes)
            sizeFile >= ViewHelper.TB -> String.format("%.1f TB", teraBytes)
            else -> ""
        }
        if (type == ETypeDocument.FAVORITE || type == ETypeDocument.RECENT_FILE) {
            holder.binding.sizeText.visibility = View.GONE
        }

        // Listeners receive the holder's position at click time, together with the holder.
        holder.binding.rootLayout.setOnClickListener {
            // bindingAdapterPosition is read when the click happens, so rows moved after binding
            // report their new index. It is RecyclerView.NO_POSITION once the holder no longer
            // represents an item.
            listener?.onItemClick(holder.bindingAdapterPosition, holder)
        }
        holder.binding.imgMore.setOnClickListener {
            listener?.onActionClick(holder.bindingAdapterPosition, holder)
        }
        holder.binding.imgFavorite.setOnClickListener {
            listener?.onFavoriteClick(holder.bindingAdapterPosition, holder)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // A holder is always created before it is bound, so context is set by the time
        // onBindViewHolder uses it.
        context = viewGroup.context
        return DocumentViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_document, viewGroup, false
            )
        )
    }

    inner class DocumentViewHolder(@JvmField var binding: BaseFileItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The resizing runs once per holder at creation, not on every bind.
            ViewHelper.resizeView(binding.imgIcon, 64, 0)
            ViewHelper.resizeView(binding.imgFavorite, 64, 0)
            ViewHelper.resizeView(binding.imgMore, 64, 0)
        }
    }
}
