/*
 * Base for data-binding dialogs: a subclass names its layout and fills in initViews, and the final
 * onCreate inflates the layout into mBinding, drops the title, makes the window background
 * transparent, sets the content and then calls initViews. The two helpers resize views in place
 * relative to the display width.
 */
package app.billing

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.AppUtils
import com.calsanor.ms.office.document.R

abstract class BindingDialog<VB : ViewDataBinding>(@JvmField var mContext: Context) : Dialog(mContext, R.style.ThemeDialog) {
    /**
     * Assigned only in onCreate, so reading it before then throws, because it is lateinit.
     */
    lateinit var mBinding: VB

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    fun resizeView(view: View, widthDp: Int, heightDp: Int) {
        // Scales against a 1080-pixel-wide reference and keeps the widthDp:heightDp ratio, while a
        // heightDp of zero gives a square. On a 720-pixel display, 540 by 270 becomes 360 by 180.
        val resizeWidth = AppUtils.getDisplayMetrics().widthPixels * widthDp / 1080
        val resizeHeight = if (heightDp == 0) resizeWidth else heightDp * resizeWidth / widthDp
        view.layoutParams.width = resizeWidth
        view.layoutParams.height = resizeHeight
    }

    fun scaleImage(image: ImageView, widthDp: Int, heightDp: Int, isDialog: Boolean) {
        // Same scaling as resizeView, but dialogs use a 1920 reference, so 960 on a 1080-pixel
        // display gives 540.
        val w = if (isDialog) 1920 else 1080
        val scl = AppUtils.getDisplayMetrics().widthPixels * widthDp / w
        val h = if (heightDp == 0) scl else heightDp * scl / widthDp
        image.layoutParams.width = scl
        image.layoutParams.height = h
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(), null, false)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(mBinding.root)
        initViews()
    }
}
