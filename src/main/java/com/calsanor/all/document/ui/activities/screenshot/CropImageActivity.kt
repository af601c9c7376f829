/*
 * Lets the user crop a screenshot file named in the launching intent, or draw coloured strokes
 * over it, and then save the result. onCreate binds the layout, starts in crop mode and hands
 * toolbar and swatch clicks to listener objects that call back into the public methods here. The
 * cropped bitmap comes back through onImageCropped: in crop mode it is written out on the IO
 * dispatcher, and in paint mode it becomes the picture shown under the strokes. Saving first
 * passes through checkStoragePermission, then an interstitial step in saveCroppedImage. When
 * permission is missing, the flow resumes through onRequestPermissionsResult or onResume, using
 * pendingRequestCode and isPendingPermission.
 */
package com.calsanor.all.document.ui.activities.screenshot

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import androidx.annotation.RequiresApi
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import ads.AdManager
import app.ads.BannerAd
import app.reader.CancelPermissionListener
import app.reader.DismissPermissionListener
import app.reader.OpenSettingsListener
import app.screenshot.ActionClickListener
import app.screenshot.CaptureDoneCallback
import app.screenshot.ClickHandler
import app.screenshot.ColorChangeListener
import app.screenshot.ColorClickListener
import app.screenshot.ScreenshotPictureLoader
import app.screenshot.FavoriteClickListener
import app.screenshot.FinishAction
import app.screenshot.MixedClickListener
import app.screenshot.SaveScreenshotTask
import app.screenshot.SeekBarListener
import app.screenshot.SettingsClickListener
import app.ui.AppUtils
import app.ui.PermissionUtils
import app.ui.PrefsUtils
import app.ui.binding.EditBaseBinding
import common.AppLogger
import com.calsanor.all.document.base.BaseActivityWithoutIAP
import com.calsanor.ms.office.document.R
import com.libs.crop.CropImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import ui.dialog.ConfirmDialog
import ui.dialog.PermissionDialog
import ui.listeners.PermissionDialogListener

class CropImageActivity : BaseActivityWithoutIAP(),
    CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnGetCroppedImageCompleteListener {

    /**
     * Assigned at the start of onCreate, so any method here that runs before that point throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: EditBaseBinding


    companion object {
        const val REQUEST_NONE: Int = 0
    }

    var zoomLevel: Float = 0f
    /**
     * Last result handed to onImageCropped; it stays null until a crop finishes, and can be set
     * back to null if the crop returned none.
     */
    var bitmap: Bitmap? = null

    var permissionDialog: PermissionDialog? = null
    /**
     * onResume checks permission again only while this is true.
     */
    @JvmField var isPendingPermission = false // Để kiểm tra xem có đang chờ cấp quyền không
    var selectedColor: Int = Color.BLACK  // To store the selected color
    /**
     * Changed only by setPaintMode, and read by onImageCropped to choose between saving the crop
     * and displaying it.
     */
    var isCropMode: Boolean = true  // Biến theo dõi chế độ Crop hoặc Paint

    var savedPath: String = ""

    /**
     * The two request codes tell onRequestPermissionsResult which flow to continue.
     * pendingRequestCode stays -1 until the first result arrives, and in that state the when block
     * below matches nothing.
     */
    val REQUEST_DIALOG: Int = 2225
    val REQUEST_SAVE: Int = 2226
    var pendingRequestCode: Int = -1


    /**
     * Failures are only logged, and only when there is an error object and debug logging is on;
     * the screen stays open with no image.
     */
    override fun onImageLoadFailed(error: Exception?) {
        if (error != null) {
            val message = "Failed to downloadFrameFromURL image by URI error = $error"
            if (AppLogger.debugEnabled) {
                AppLogger.d("BAZOOKA", message)
            }
        }
    }

    /**
     * When a crop finishes, isCropMode decides whether the image is saved or displayed.
     */
    override fun onImageCropped(bitmap: Bitmap?) {
        this.bitmap = bitmap
        if (isCropMode) {
            // The task is launched in lifecycleScope, so it belongs to this activity's lifecycle;
            // a null bitmap is passed on as it is.
            lifecycleScope.launch(Dispatchers.IO) { SaveScreenshotTask(this@CropImageActivity, bitmap).run() }
        } else {
            // Khi đang ở chế độ paint, không lưu ảnh vào file mà hiển thị lên màn hình
            bitmap?.let {
                this.bitmap = it
                mBinding.scaleImage.setImageBitmap(it)  // Đưa ảnh lên ImageView
            }
        }
    }

    /**
     * Leaves at once only when the crop frame was never moved and nothing was drawn; otherwise the
     * confirm dialog's positive action finishes the activity.
     */
    override fun onBackPressed() {
        if (!mBinding.cropImageView.cropChanged && !mBinding.customPaintView.hasDrawn) {
            finish()
        } else {
            ConfirmDialog(
                this,
                { finish() },
                R.string.dialog_discard_changer_detail
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_screenshot)
        mBinding.apply {

            WindowInsetsControllerCompat(window, root).isAppearanceLightStatusBars = true

            // Starts in crop mode: the crop view is visible, and the paint view and width bar are
            // hidden.
            setPaintMode(false)

            initFullAd(
                "YOUR_AD_UNIT_ID_1",
                "YOUR_AD_UNIT_ID_2",
            )
            bannerAd = BannerAd.create(
                arrayOf(
                    "YOUR_AD_UNIT_ID_3",
                    "YOUR_AD_UNIT_ID_4",
                )
            )
            cropImageView.setOnSetImageUriCompleteListener(this@CropImageActivity)
            cropImageView.setOnGetCroppedImageCompleteListener(this@CropImageActivity)

            // Initialize Pencil width (brush width) and Eraser width
            seekBar.setOnSeekBarChangeListener(SeekBarListener(this@CropImageActivity))
            customPaintView.setColor(selectedColor)
            customPaintView.setWidthPencil(seekBar.progress.toFloat())  // Initial pencil width
            customPaintView.setWidthEraser(seekBar.progress.toFloat())  // Initial eraser width

            intent?.apply {
                // Without this extra there is nothing to edit, so the activity finishes; if the
                // extra is present but null, the !! throws.
                if (hasExtra("PATH_FILE_SCREENSHOT_TEMP")) {
                    val originalPath = getStringExtra("PATH_FILE_SCREENSHOT_TEMP")!!
                    val imageUri: Uri = Uri.fromFile(File(originalPath))

                    // This scope has its own Job, so lifecycleScope cancellation does not cancel
                    // it.
                    CoroutineScope(Job() + Dispatchers.Main).launch {
                        ScreenshotPictureLoader(this@CropImageActivity, originalPath).run()
                    }
                    // Loads the same file into the crop view asynchronously; a failure ends up in
                    // onImageLoadFailed through the listener registered above.
                    cropImageView.setImageUriAsync(imageUri)
                    // Free-form rectangular crop with guidelines only while touching, no automatic
                    // zoom, and zoom capped at 4x.
                    cropImageView.apply {
                        scaleType = CropImageView.ScaleType.FIT_CENTER
                        cropShape = CropImageView.CropShape.RECTANGLE
                        guidelines = CropImageView.Guidelines.ON_TOUCH
                        isFixedAspectRatio = false
                        isShowCropOverlay = true
                        isShowProgressBar = true
                        isAutoZoomEnabled = false
                        maxZoom = 4
                    }
                } else finish()
            }

            // Shown from onRequestPermissionsResult once storage permission is granted for
            // REQUEST_DIALOG.
            permissionDialog = PermissionDialog(this@CropImageActivity, FinishAction(this@CropImageActivity))
        }


        mBinding.toolbarEditBinding.apply {
            // Toolbar icons are sized to 64 and colour swatches to 80.
            resizeImage(this@CropImageActivity, ivBack, 64)
            resizeImage(this@CropImageActivity, ivCrop, 64)
            resizeImage(this@CropImageActivity, ivPencil, 64)
            resizeImage(this@CropImageActivity, ivEraser, 64)

            mBinding.navigationEditBinding.apply {
                resizeImage(this@CropImageActivity, ivBlack, 80)
                resizeImage(this@CropImageActivity, ivRed, 80)
                resizeImage(this@CropImageActivity, ivYellow, 80)
                resizeImage(this@CropImageActivity, ivBlue, 80)
                resizeImage(this@CropImageActivity, ivGreen, 80)
                resizeImage(this@CropImageActivity, ivCustom, 80)
            }

            // The integer argument separates the cases handled by one listener class: this
            // ActionClickListener gets 0 for back, 1 for done and 2 for the green swatch.
            btnBack.setOnClickListener(ActionClickListener(this@CropImageActivity, 0))
            btnCrop.setOnClickListener(SettingsClickListener(0, this@CropImageActivity, this))
            btnPencil.setOnClickListener(app.document.ui.PositionClickListener(1, this@CropImageActivity, this))
            btnEraser.setOnClickListener(app.document.ui.ActionClickListener(2, this@CropImageActivity, this))
            btnDone.setOnClickListener(ActionClickListener(this@CropImageActivity, 1))

            // ColorClickListener is built with 1 for black and 0 for the custom swatch.
            mBinding.navigationEditBinding.llColorBlack.setOnClickListener(ColorClickListener(this@CropImageActivity, 1))
            mBinding.navigationEditBinding.llColorRed.setOnClickListener(MixedClickListener(this@CropImageActivity, 0))
            mBinding.navigationEditBinding.llColorYellow.setOnClickListener(FavoriteClickListener(this@CropImageActivity, 0))
            mBinding.navigationEditBinding.llColorBlue.setOnClickListener(ClickHandler(this@CropImageActivity, 0))
            mBinding.navigationEditBinding.llColorGreen.setOnClickListener(ActionClickListener(this@CropImageActivity, 2))

            mBinding.navigationEditBinding.llColorCustom.setOnClickListener(ColorClickListener(this@CropImageActivity, 0))
        }
        loadBanner(this, mBinding.lnAds)
    }

    /**
     * The crop callbacks are detached before super.onDestroy so the view cannot call back into a
     * destroyed activity; the banner is destroyed only while the REMOVE_ADS preference is false.
     */
    override fun onDestroy() {
        mBinding.cropImageView.setOnSetImageUriCompleteListener(null)
        mBinding.cropImageView.setOnGetCroppedImageCompleteListener(null)
        if (!PrefsUtils.getBoolean("REMOVE_ADS", false)) {
            if (bannerAd != null) {
                bannerAd?.destroyAd()
            }
        }
        super.onDestroy()
    }


    /**
     * Each branch decides from hasStoragePermission rather than grantResults, which is why
     * onResume can replay a request with empty arrays. If permission is granted, the flow
     * continues. If the rationale flag is false, only the settings screen can grant it. Otherwise
     * the denied dialog can ask again with the same code.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pendingRequestCode = requestCode
        when (requestCode) {
            REQUEST_DIALOG -> if (PermissionUtils.hasStoragePermission(this)) {
                permissionDialog?.show()
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.showPermissionSettingsDialog(this, OpenSettingsListener(this, this, 1), CancelPermissionListener(1))
                } else {
                    PermissionUtils.showPermissionDeniedDialog(this, false, REQUEST_DIALOG)
                }
            }

            REQUEST_SAVE -> if (PermissionUtils.hasStoragePermission(this)) {
                saveCroppedImage()
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.showPermissionSettingsDialog(this, OpenSettingsListener(this, this, 1), CancelPermissionListener(1))
                } else {
                    PermissionUtils.showPermissionDeniedDialog(this, false, REQUEST_SAVE)
                }
            }
        }
    }

    /**
     * On API 30 and above, permission means all-files access: the settings dialog is shown again
     * while a request is pending and access is still missing. Below 30, the last request code is
     * replayed through onRequestPermissionsResult.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isPendingPermission && !Environment.isExternalStorageManager()) {
                PermissionUtils.showPermissionSettingsDialog(this, PermissionDialogListener(this, 2), DismissPermissionListener(this, 2))
            }
        } else {
            // Nếu thiết bị nhỏ hơn API 30, kiểm tra quyền với requestCode và grantResults rỗng
            if (isPendingPermission) {
                onRequestPermissionsResult(pendingRequestCode, emptyArray(), intArrayOf())
            }
        }
    }

    fun resetToolIcons() {
        mBinding.toolbarEditBinding.apply {
            ivCrop.setImageResource(R.drawable.ic_crop) // Icon mặc định cho Crop
            ivPencil.setImageResource(R.drawable.ic_pencil) // Icon mặc định cho Pencil
            ivEraser.setImageResource(R.drawable.ic_eraser) // Icon mặc định cho Eraser
        }
    }

    /**
     * Entry point for saving. API 30 and above needs all-files access granted in settings; below
     * that, a runtime WRITE_EXTERNAL_STORAGE request is made with REQUEST_SAVE and continues in
     * onRequestPermissionsResult.
     */
    fun checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) saveCroppedImage()
            else {
                PermissionUtils.showPermissionSettingsDialog(this, PermissionDialogListener(this, 2), DismissPermissionListener(this, 2))
            }
        } else {
            if (PermissionUtils.hasStoragePermission(this)) saveCroppedImage()
            else {
                PermissionUtils.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_SAVE)
            }
        }
    }

    /**
     * This method writes no file itself: it only prepares and requests the interstitial.
     */
    fun saveCroppedImage() {
        /*SHOW FULL QC*/
        if (fullAd != null) {
            // Cooldown of 5000 ms, which is 5 seconds, set on the ad timer before trying to show
            // the full-screen ad.
            AdManager.getInstance().reloadTimer = 5000L
        }
        // CaptureDoneCallback takes over once the interstitial step is done.
        showInterstitialIfAllowed(CaptureDoneCallback(this))
    }

    /**
     * Passing true opens the colour bar and leaves selectedColor as it is until
     * ColorChangeListener reports a colour. Passing false with a colour resource resolves it, sets
     * it as the paint colour and hides the bar. For example, (false, ivRed, a red colour, its
     * selected drawable) selects red and highlights only ivRed.
     */
    fun updateColorPanel(isGone: Boolean, view: ImageView, drawableColor: Int?, drawable: Int) {
        if (!isGone && drawableColor != null) {
            selectedColor = AppUtils.getColorCompat(this, drawableColor)
            mBinding.customPaintView.setColor(selectedColor)
        }

        // Animate the view transitions
        TransitionManager.beginDelayedTransition(mBinding.rootLayout)

        if (isGone) {
            val colorSeekBar = mBinding.navigationEditBinding.colorSeekBar
            colorSeekBar.visibility = View.VISIBLE
            // Set the listener for the ColorSeekBar
            colorSeekBar.setOnColorChangeListener(ColorChangeListener(this))
        } else {
            mBinding.navigationEditBinding.colorSeekBar.visibility = View.GONE
        }

        // Update the icon for the selected color
        mBinding.navigationEditBinding.apply {
            // All six swatches are reset before the chosen view gets its drawable, so only one
            // shows as selected.
            ivBlack.setImageResource(R.drawable.ic_color_black)
            ivRed.setImageResource(R.drawable.ic_color_red)
            ivYellow.setImageResource(R.drawable.ic_color_yellow)
            ivBlue.setImageResource(R.drawable.ic_color_blue)
            ivGreen.setImageResource(R.drawable.ic_color_green)
            ivCustom.setImageResource(R.drawable.ic_color_custom)
            view.setImageResource(drawable)
        }
    }


    /**
     * The crop request is asynchronous, but isCropMode is set to false straight after it. So when
     * onImageCropped runs, the result is shown in scaleImage instead of being saved. If the frame
     * never moved, no crop is requested and scaleImage keeps its current picture.
     */
    fun setPaintMode(isEnabled: Boolean) {
        TransitionManager.beginDelayedTransition(mBinding.rootLayout)
        if (isEnabled) {
            // The chosen crop is applied first, so the strokes go on the cropped picture.
            if (isCropMode && mBinding.cropImageView.cropChanged) mBinding.cropImageView.getCroppedImageAsync()
            isCropMode = false
            mBinding.cropImageView.visibility = View.GONE // Ẩn phần crop
            mBinding.customPaintView.visibility = View.VISIBLE // Hiện phần paint
            mBinding.clSeekBar.visibility = View.VISIBLE
        } else {
            isCropMode = true
            mBinding.cropImageView.visibility = View.VISIBLE // Hiện phần crop
            mBinding.customPaintView.visibility = View.GONE // Ẩn phần paint
            mBinding.clSeekBar.visibility = View.GONE
        }
    }

    var strokeWidth = 0f

    /** The colour bar of the custom swatch is the only panel that opens over the picture. */
    val isToolPanelOpen: Boolean
        get() = mBinding.navigationEditBinding.colorSeekBar.visibility == View.VISIBLE

    /**
     * Hides only the colour bar; it does not change selectedColor or the mode.
     */
    fun closeToolPanel() {
        mBinding.navigationEditBinding.colorSeekBar.visibility = View.GONE
    }

    /** source with the painted strokes drawn on it, mapped from the view to the picture's pixels. */
    fun withStrokes(source: Bitmap?): Bitmap? {
        // Works on a mutable ARGB_8888 copy, so source is left unchanged. A null source gives
        // null, and a view with no strokes gives a plain copy.
        val result = source?.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        val strokes = mBinding.customPaintView.paintBit ?: return result
        val viewToImage = Matrix()
        // The inverse of the displayed image matrix maps view coordinates to bitmap pixels. If the
        // picture is shown at scale 0.5, the inverse scales by 2, so a stroke at view x 100 lands
        // on pixel 200. If the matrix cannot be inverted, viewToImage stays the identity.
        mBinding.scaleImage.imageMatrix.invert(viewToImage)
        Canvas(result).drawBitmap(strokes, viewToImage, null)
        return result
    }
}
