/*
 * Shows square image thumbnails loaded from ItemViewInfo paths, with one selected item
 * highlighted. setItems swaps in the list and the selection together, then redraws every row. Taps
 * are reported to the listener by index.
 */
package app.document.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.AppUtils
import com.calsanor.all.document.models.ItemViewInfo
import com.calsanor.ms.office.document.R

class ImageAdapter(private val imageSize: Float, val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context? = null

    var listData = ArrayList<ItemViewInfo>()

    /**
     * -1 means no item is highlighted, since no layout position is negative.
     */
    var selectedPosition = -1

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /** Shows items, with the one at selected highlighted. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun setItems(items: ArrayList<ItemViewInfo>, selected: Int) {
        // The passed list is kept by reference rather than copied. The full notify redraws every
        // row, so both the old and the new highlight update.
        listData = items
        selectedPosition = selected
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = holder as ImageViewHolder
        val item = listData[position]
        if (selectedPosition == holder.getLayoutPosition()) {
            imageViewHolder.selectedView.visibility = View.VISIBLE
        } else imageViewHolder.selectedView.visibility = View.INVISIBLE

        // context is non-null here because onCreateViewHolder sets it before any holder is bound.
        AppUtils.loadImageInto(context!!, imageViewHolder.imageView, item.pathFile)

        holder.itemView.setOnClickListener {
            // Reports the position given to this bind call.
            listener.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        context = viewGroup.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_image, viewGroup, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.imgViewImage)!!
        val selectedView: View = itemView.findViewById<View>(R.id.viewSelected)!!

        init {
            val view = itemView.findViewById<RelativeLayout>(R.id.relativeLayout)!!
            // The cast requires relativeLayout's parent in item_view_image to be a LinearLayout.
            // imageSize is truncated, so 120.8 gives a 120 by 120 square.
            val layoutParams: LinearLayout.LayoutParams =
                view.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = imageSize.toInt()
            layoutParams.height = layoutParams.width
            view.layoutParams = layoutParams
        }
    }
}
