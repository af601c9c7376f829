/*
 * Shows a set of images as swipeable full-screen pages together with a horizontal thumbnail strip,
 * and lets the user delete the shown image. onCreate sets up the strip, ads and buttons. When the
 * intent carries PATH_FILE_SCREENSHOT, it records that path and name and hands the activity to
 * ImageListLoader on AsyncTaskRunner. items, currentPosition and both adapters are public, so
 * helpers that receive the activity, such as DeleteImageAction, read and change them, and items
 * must stay in step with both adapters. The back key and the back button both leave through
 * showInterstitialIfAllowed with a CancelCallback.
 */
package com.calsanor.all.document.ui.activities.screenshot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.calsanor.all.document.base.BaseActivityWithoutIAP
import com.calsanor.all.document.models.ItemViewInfo
import com.calsanor.ms.office.document.R
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.document.ui.ImageAdapter
import app.ui.binding.ImageViewerBindingBase
import app.ads.BannerAd
import app.ui.AppUtils
import app.ui.AsyncTaskRunner
import listener.OnViewClickListener
import app.ui.PrefsUtils
import app.screenshot.ImageListLoader
import app.screenshot.CancelCallback
import app.screenshot.PageSelectListener
import ui.dialog.ConfirmDialog
import java.io.File

class ViewImageActivity : BaseActivityWithoutIAP(), OnViewClickListener {

    lateinit var mBinding: ImageViewerBindingBase
    var imageAdapter: ImageAdapter? = null
    var filePath: String? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Index into items of the shown picture, also used as the thumbnail selection. It is reset to
     * DEFAULT_INDEX when the list becomes empty.
     */
    var currentPosition = DEFAULT_INDEX
    lateinit var fileName: String
    /**
     * May be null; DeleteImageAction then skips the pager refresh.
     */
    var pagerAdapter: ImagePagerAdapter? = null
    /**
     * Replaced with a fresh list in onCreate when a path extra is present. The pager and the
     * thumbnail adapter both read this list.
     */
    var items = ArrayList<ItemViewInfo>()

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_delete_screenshot -> {
                // Nothing happens on an empty list or when the file at currentPosition no longer
                // exists on disk.
                if (items.isNotEmpty()) {
                    val file = File(items[currentPosition].pathFile)
                    if (file.exists()) {
                        val intent = Intent()
                        intent.putExtra("EXTRA_DATA_CHANGE", true)
                        // The result is set before the dialog is shown, so the caller receives
                        // EXTRA_DATA_CHANGE whether or not the user goes on to confirm.
                        setResult(Activity.RESULT_OK, intent)
                        ConfirmDialog(this, DeleteImageAction(this, file)).show()
                    }
                }
            }

            R.id.iv_back_screenshot -> showInterstitialIfAllowed(CancelCallback(this))
        }
    }

    override fun onBackPressed() = showInterstitialIfAllowed(CancelCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_image)
        initFullAd("YOUR_FULL_AD_UNIT_ID_1", "YOUR_FULL_AD_UNIT_ID_2")
        bannerAd = BannerAd.create(arrayOf("YOUR_BANNER_AD_UNIT_ID_1", "YOUR_BANNER_AD_UNIT_ID_2"))
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Each thumbnail is a fifth of the screen width; for example, 1080 px gives 216f, so about
        // five fit across.
        val itemSize = AppUtils.getDisplayMetrics().widthPixels / 5f
        val pageSelectListener = PageSelectListener(this)
        imageAdapter = ImageAdapter(itemSize, pageSelectListener)
        mBinding.imageList.layoutManager = layoutManager
        mBinding.imageList.adapter = imageAdapter
        resizeImage(this, mBinding.ivBackScreenshot, 64)
        resizeImage(this, mBinding.ivDeleteScreenshot, 64)
        // Registers this activity as the listener, so both buttons reach onClick.
        AppUtils.setPressFeedback(mBinding.ivBackScreenshot, this)
        AppUtils.setPressFeedback(mBinding.ivDeleteScreenshot, this)
        intent?.let {
            if (it.hasExtra("PATH_FILE_SCREENSHOT")) {
                filePath = it.getStringExtra("PATH_FILE_SCREENSHOT")
                fileName = File(filePath!!).name
                items = ArrayList()
                AsyncTaskRunner.getInstance().executeAsync(ImageListLoader(this))
            }
        }
        loadBanner(this, mBinding.adsLayout)
    }

    override fun onDestroy() {
        // The banner is destroyed only when the REMOVE_ADS preference is false (the default).
        if (!PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            bannerAd?.destroyAd()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        // Keeps the selected thumbnail visible with some neighbours around it
        fun scrollThumbnails(activity: ViewImageActivity) {
            // With 2 or fewer items nothing scrolls, and the list's visibility is left unchanged.
            if (activity.items.size > 2) {
                if (activity.currentPosition >= 2 && activity.currentPosition <= activity.items.size - 2) {
                    if (activity.items.size <= 5) {
                        activity.mBinding.imageList.scrollToPosition(activity.currentPosition)
                    } else {
                        val lastVisibleItemPosition =
                            activity.layoutManager!!.findLastVisibleItemPosition()
                        // Example with 10 items and currentPosition 5: if the last visible
                        // position is 6, then 6 <= 7 and the list scrolls to 7, revealing two
                        // items after the selection. If it is 9, the list scrolls to 3, two before
                        // it. At currentPosition 8 (size - 2) the target is 9, the last index.
                        if (lastVisibleItemPosition <= activity.currentPosition + 2) {
                            if (activity.currentPosition == activity.items.size - 2) {
                                activity.mBinding.imageList
                                    .scrollToPosition(activity.currentPosition + 1)
                            } else {
                                activity.mBinding.imageList
                                    .scrollToPosition(activity.currentPosition + 2)
                            }
                        } else {
                            activity.mBinding.imageList.scrollToPosition(activity.currentPosition - 2)
                        }
                    }
                } else {
                    // Positions 0, 1 and the last index are scrolled to directly.
                    activity.mBinding.imageList.scrollToPosition(activity.currentPosition)
                }
                activity.mBinding.imageList.visibility = View.VISIBLE
            }

        }
    }

    inner class ImagePagerAdapter(manager: FragmentManager?) :
        FragmentStatePagerAdapter(manager!!) {

        /**
         * One page per item; an empty list gives 0 pages.
         */
        override fun getCount() = if (items.isNotEmpty()) items.size else 0

        /**
         * A new fragment is built per position, taking its file from the item path at that index.
         */
        override fun getItem(position: Int): Fragment {
            val file = File(items[position].pathFile)

            return ImageFragment().apply {
                imageFile = file
            }
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged recreate every page, so a deleted image's page
         * is not kept at a shifted index.
         */
        override fun getItemPosition(`object`: Any) = POSITION_NONE

    }

    class ImageFragment : Fragment() {

        /** Kept in the arguments, so a page that the pager restores still knows its picture. */
        var imageFile: File?
            get() = arguments?.getString("imageFile")?.let { File(it) }
            set(value) { arguments = Bundle().apply { putString("imageFile", value?.path) } }
        var imageView: SubsamplingScaleImageView? = null

        companion object {
            const val DEFAULT_PAGE = 0
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ) = inflater.inflate(R.layout.fragment_view_image, container, false)


        /**
         * The image is loaded only after the view exists. Its orientation follows the file's EXIF
         * data, and nothing is shown when the arguments hold no path.
         */
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            imageView = view.findViewById(R.id.scale_image_fragment)
            imageView?.orientation = SubsamplingScaleImageView.ORIENTATION_USE_EXIF
            if (imageFile != null && imageView != null) {
                imageView?.setImage(ImageSource.uri(imageFile!!.absolutePath))
            }
        }

    }
}
