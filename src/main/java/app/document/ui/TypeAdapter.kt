/*
 * Lists document categories as item_type_document tiles. Each tile shows a type icon, the category
 * name with an optional count, and a badge for the QR code type. Each tile's click handler is a
 * DocumentClickListener built from the tile's document and this adapter itself.
 */
package app.document.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.document.util.ViewHelper
import app.ui.AppUtils
import app.ui.binding.ItemTypeDocumentBinding
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.all.document.models.TypeDocument
import com.calsanor.ms.office.document.R

class TypeAdapter(
    var callback: () -> Unit,
    var callbackTypeDocument: (ETypeDocument) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context? = null
    /**
     * Assigning types does not by itself notify the RecyclerView.
     */
    var types: List<TypeDocument> =
        emptyList()

    override fun getItemCount(): Int {
        return types.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val typeHolder = holder as TypeViewHolder
        typeHolder.bind(types[typeHolder.layoutPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        return TypeViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_type_document, parent, false
            )
        )
    }

    inner class TypeViewHolder(private var binding: ItemTypeDocumentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The resizing runs once per holder at creation rather than on every bind.
         */
        init {
            ViewHelper.resizeView(binding.imgIconDocument, 140, 0)
            ViewHelper.resizeView(binding.rlImage, 140, 0)
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(document: TypeDocument) {
            binding.executePendingBindings()
            context?.let {
                AppUtils.loadImage(
                    it,
                    binding.imgIconDocument,
                    ViewHelper.getTypeIcon(document.type)
                )
            }
            // A negative count hides the number. For name "PDF", count 3 shows "PDF (3)", count 0
            // shows "PDF (0)", and -1 shows just "PDF".
            binding.nameText.text = if (document.count >= 0) "${document.name} (${document.count})" else document.name
            // The badge is set in both branches because a recycled holder can still carry it from
            // a QR tile.
            if (document.type == ETypeDocument.QR_CODE) {
                binding.qrBadge.visibility = View.VISIBLE
            } else {
                binding.qrBadge.visibility = View.GONE
            }
            // A new listener is attached on every bind, so a click refers to the document the tile
            // currently shows.
            binding.root.setOnClickListener(DocumentClickListener(0, document, this@TypeAdapter))

        }
    }
}
