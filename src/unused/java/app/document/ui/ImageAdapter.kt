package app.document.ui

import a2.d_2
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.calsanor.all.document.models.ItemViewInfo
import com.calsanor.ms.office.document.R
import com.bumptech.glide.a_2
import com.bumptech.glide.b
import com.bumptech.glide.m_2
import h1.f_2
import j1.l_2
import q1.i_2
import q1.k
import q1.p_2
import q1.w_2
import y1.g_2

/**
 * Square image thumbnails. `imageSize` is the side length of each cell and is truncated to an Int
 * when applied.
 */
class ImageAdapter(private val imageSize: Float, private val listener: OnItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var context: Context? = null

    var listData = ArrayList<ItemViewInfo>()

    /**
     * -1 matches no position, so no cell shows the selection overlay.
     */
    private var selectedPosition = -1

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val imageViewHolder = holder as ImageViewHolder
        val book = listData[position]
        // INVISIBLE keeps the overlay's layout space, so cells do not shift when the selection
        // changes.
        if (selectedPosition == holder.getLayoutPosition()) {
            imageViewHolder.selectedView.visibility = View.VISIBLE
        } else imageViewHolder.selectedView.visibility = View.INVISIBLE

        val requestOptions =
            g_2().d(l_2.a)
                .l(k.a, p_2(), true)
                .j()
                .f()
                .e()
                .a(g_2().r(f_2(i_2(), w_2()), true))
        // onCreateViewHolder always runs before the first bind, so context is set here.
        val requestManager = b.d(context!!)
        // The picture comes from the item's pathFile and goes into this holder's imageView.
        m_2<Drawable>(requestManager.c, requestManager, Drawable::class.java, requestManager.d)
            .B(book.pathFile)
            .w(requestOptions)
            .D(a_2<Drawable>().apply { c = d_2<Drawable>() })
            .z(imageViewHolder.imageView)

        holder.itemView.setOnClickListener {
            // The position is captured at bind time.
            listener.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        p1: Int,
    ): RecyclerView.ViewHolder {
        context = viewGroup.context
        val view = LayoutInflater.from(context).inflate(R.layout.item_view_image, viewGroup, false)
        return ImageViewHolder(view)
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.imgViewImage)
        val selectedView: View = itemView.findViewById<View>(R.id.viewSelected)

        init {
            // The cast requires relativeLayout's parent to be a LinearLayout. Any other parent
            // throws ClassCastException.
            val view = itemView.findViewById<RelativeLayout>(R.id.relativeLayout)
            val layoutParams: LinearLayout.LayoutParams =
                view.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = imageSize.toInt()
            // Height copies width so each cell is square. For example, imageSize 120.7 gives 120
            // by 120.
            layoutParams.height = layoutParams.width
            view.layoutParams = layoutParams
        }
    }
}
