package com.calsanor.all.document.ui.activities.document

import adcallbacks.AdCloseListener
import app.ads.BannerAd
import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StrictMode
import android.print.PrintAttributes
import android.print.PrintManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import callbacks.ControlsHideCallback
import callbacks.ControlsShowCallback
import callbacks.DismissCallback
import callbacks.DocumentTreeResultCallback
import callbacks.FavoriteObserver
import callbacks.GoToPageCallback
import callbacks.KeepScreenObserver
import callbacks.LoadDocumentTask
import callbacks.LoadStateObserver
import callbacks.OpenSettingsCallback
import callbacks.PdfViewListener
import callbacks.PermissionDeniedCallback
import callbacks.PermissionDialogCallback
import callbacks.SnapScreenCallback
import click.PdfViewClickListener
import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import com.calsanor.ms.office.document.R
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.util.FitPolicy
import databinding.ActivityPdfReaderBinding
import dialogs.ControlsHelper
import dialogs.DeleteConfirmDialog
import dialogs.GoToPageDialog
import dialogs.ScreenshotBottomSheet
import extensions.gone
import fragments.NativeAdFragment
import helpers.AdsState
import app.document.util.DocumentFileUtils
import helpers.InterstitialHelper
import helpers.getFilePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnViewClickListener
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pdf.PdfViewHandler
import print.PdfDocumentAdapter
import app.ui.AlertHelper
import utils.AlertRunnable
import app.ui.AppUtils
import app.ui.PermissionUtils
import app.ui.PrefsUtils
import utils.ShareHelper
import viewmodel.PdfReaderViewModel
import java.io.File

class PdfReaderActivity : BaseActivityViewDocument(), OnPageChangeListener, OnViewClickListener,
    ScreenshotBottomSheet.Listener {

    lateinit var binding: ActivityPdfReaderBinding

    /**
     * Runs on every construction, before onCreate, so each new instance starts from a reset
     * AdsState.
     */
    init {
        AdsState.reset()
    }

    fun deleteDocument(toSdcard: Boolean) {
        val urv = documentUri
        if (urv != null) {
            val path = getFilePath(this, urv).toString()
            var file = File(path)
            val p = file.path

            // getFilePath can return a path relative to external storage. For example,
            // "/Download/a.pdf" becomes "<external storage root>/Download/a.pdf" before any
            // existence or delete check.
            if (p.startsWith("/Download/")) {
                file = File(Environment.getExternalStorageDirectory().toString() + path)
            }

            val fileDocument = file.parentFile
            // With toSdcard false, the SD card and write-access checks are skipped and the file is
            // deleted directly.
            if (toSdcard) {
                if (fileDocument != null && DocumentFileUtils.isOnExtSdCard(this, fileDocument)) {
                    var start = true
                    if (fileDocument.exists() && fileDocument.isDirectory) {
                        // Without write access to the SD card folder nothing is deleted here. The
                        // user is asked to pick a document tree, and the result goes to
                        // DocumentTreeResultCallback, so the loading indicator is dismissed now.
                        if (!DocumentFileUtils.canWrite(this, fileDocument)) {
                            start = false
                            //here need request permission
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            documentTreeLauncher.launch(intent)
                            dismissLoading()
                        }
                    }

                    if (start) {
                        Logger.debug("jordanp", "delete to sdcard")
                        deleteFile(file, path)
                    }
                } else {
                    Logger.debug("jordanp", "delete to internal storage")
                    deleteFile(file, path)
                }

            } else {
                Logger.debug("jordanp", "delete to sdcard from intent")
                deleteFile(file, path)
            }

        } else {
            c0_2.s(getResources().getString(R.string.file_not_exist))
            dismissLoading()
        }

    }


    /**
     * Holds the screenshot path returned by the crop screen, used by onShareImage and onViewImage.
     */
    var imagePath: String = ""
    // Nhận kết quả từ người dùng và xử lý quyền
    private val documentTreeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DocumentTreeResultCallback(this)
        )


    /**
     * Deletion is tried in order: DocumentFileUtils, then the MediaStore row whose DATA column
     * equals the absolute path, then File.delete if the file is still there. Success is judged
     * only by the file no longer existing afterwards. dismissLoading runs on every path, including
     * after a successful finishPdf.
     */
    private fun deleteFile(file: File, path: String) {
        if (file.exists()) {
            //use normal method to delete file
            DocumentFileUtils.deleteFile(this, file)
            //check delete by contentResolver
            val where = MediaStore.MediaColumns.DATA + "=?"
            val selectionArgs = arrayOf(file.absolutePath)
            val contentResolver: ContentResolver = contentResolver
            val filesUri = MediaStore.Files.getContentUri("external")
            contentResolver.delete(filesUri, where, selectionArgs)

            if (file.exists()) {
                file.delete()
            }
            // Runs whether or not any of the deletion attempts removed the file.
            AppUtils.notifyFileDeleted(this, path)


            if (!file.exists()) {
                viewModel.removeDocument()
                setResultChanged(true)
                dismissLoading()
                finishPdf()
            } else {
                c0_2.s(getResources().getString(R.string.file_not_exist))
            }
        } else {
            c0_2.s(getResources().getString(R.string.file_not_exist))
        }

        dismissLoading()
    }

    private var documentUri: Uri? = null
    private val TAG = "PdfReaderActivity"
    private var controlsHelper: ControlsHelper? = null
    var isExternalOpen = false
    private var isClosing = false

    /**
     * Worked example: "/a/b/report.v2.pdf" gives "report", because the first dot after the last
     * slash ends the name. "/a/b/readme" gives "readme", and null gives "". With no slash at all,
     * lastIndexOf returns -1 and the +1 makes the scan start at index 0.
     */
    fun getFileNameWithoutExtension(path: String?): String {
        if (path == null) {
            return ""
        }
        var fileNameWithoutExtension = path

        val startIndex = path.lastIndexOf("/") + 1
        if (startIndex != -1) {
            val dotIndex = path.indexOf(".", startIndex)
            fileNameWithoutExtension = if (dotIndex == -1) {
                path.substring(startIndex)
            } else {
                path.substring(startIndex, dotIndex)
            }
        }

        return fileNameWithoutExtension
    }

    fun openCropImage(file: File) {
        val cropImg = Intent(this, CropImageActivity::class.java)
        val uri: Uri = FileProvider.getUriForFile(this, packageName + ".provider", file)
        cropImg.data = uri
        cropImg.putExtra("PATH_FILE_SCREENSHOT_TEMP", file.absolutePath)
        // The crop screen is started only when the activity that resolves the intent belongs to
        // this package.
        if (cropImg.resolveActivity(packageManager).packageName == packageName) {
            startActivityForResult(cropImg, 1992)
        }
    }

    private val viewModel by lazy { ViewModelProvider(this)[PdfReaderViewModel::class.java] }

    fun getViewModel(): PdfReaderViewModel {
        return viewModel
    }

    private val REQUEST_DELETE_DOCUMENT = 1002
    private val REQUEST_PERMISSION_OPEN = 1003
    private val REQUEST_PERMISSION_DELETE = 2223
    /**
     * When isExternalOpen is false, an interstitial is always attempted, then the exit layout is
     * shown for 1 second before finish. When it is true, an interstitial is tried only while
     * AppUtils.getShowCount() is 0. Otherwise the callback runs at once with false and the
     * activity finishes immediately.
     */
    private fun finishPdf() {
        Log.i("alexk", "finishPdf: $isExternalOpen $isTaskRoot")
        if (!isExternalOpen) {
            interstitialHelper?.finishing = true
            showAdLoading(5000L)
            showInterstitial(object : AdCloseListener {
                override fun onClose(isLoaded: Boolean) {
                    if (isLoaded) {
                        onInterstitialShown()
                    }
                    OpenAdEcpm.e().c()
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Set before the 1-second delay, so onBackPressed does not start a second
                        // close while the exit layout is showing.
                        isClosing = true
                        TransitionManager.beginDelayedTransition(binding.layoutRoot, null)
                        binding.layoutExit.visibility = View.VISIBLE
                        delay(1000)
                        finish()
                    }
                }
            })
        } else {
            showAdLoading(5000L)
            val callback = object : AdCloseListener {
                override fun onClose(isLoaded: Boolean) {
                    if (isLoaded) {
                        onInterstitialShown()
                    }
                    finish()
                }
            }
            if (AppUtils.getShowCount() == 0) {
                showInterstitial(callback)
            } else {
                callback.onClose(false)
            }
        }
    }

    private fun updateToolbarVisibility(visible: Boolean) {
        // true (landscape) hides the top and bottom spacer views; false shows them.
        binding.layoutNavigationBottomPdf.viewBottomSpace.visibility = if (visible) View.GONE else View.VISIBLE
        binding.layoutToolbar.viewTopSpace.visibility = if (visible) View.GONE else View.VISIBLE


    }


    /**
     * l3 is true only when handleIntent got a non-ACTION_VIEW intent, and it becomes
     * isExternalOpen. The favorite button is shown only when the view model already holds a
     * Document. Every branch either starts loading and returns, or shows an error and finishes.
     */
    private fun loadDocument(intent: Intent, l3: Boolean) {

        isExternalOpen = l3
        if (viewModel.document.value != null) {
            showView(binding.layoutNavigationBottomPdf.llFavorite)
            viewModel.isFavorite.k(viewModel.document.value?.isFavorite)
            viewModel.updateRecent()

        } else {
            hideView(binding.layoutNavigationBottomPdf.llFavorite)
        }
        // callingActivity is non-null only when this activity was started for a result. The
        // EXTRA_URI_INTENT extra is read only when that caller is in this same package and l3 is
        // set. In every other case the intent data is used.
        val uri = if (callingActivity != null && callingActivity!!.packageName == packageName && l3) {
            intent.getParcelableExtra<Uri>("EXTRA_URI_INTENT")
        } else {
            intent.data
        }
        documentUri = uri
        var start = true
        if (uri != null) {
            // For l3, a null or empty query result means the uri no longer resolves. The document
            // is then dropped from the view model and the result is flagged as changed before the
            // error and finish below.
            if (l3) {
                val contentResolver: ContentResolver = contentResolver
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor == null || cursor.count <= 0) {
                    start = false
                }
                cursor?.close()
            }

            if (start) {
// File đã tồn tại
                lifecycleScope.launch(Dispatchers.IO, block = LoadDocumentTask(this, null))
                val configurator = binding.pdfView.fromUri(documentUri)
                configurator.c = PdfViewListener(this, 0)
                configurator.pageFitPolicy(FitPolicy.WIDTH)
                configurator.g = PdfViewHandler(this)
                configurator.onPageChange(this)
                configurator.load()
                return
            }


        }

        if (l3) {
            viewModel.removeDocument()
            setResultChanged(true)
        }
        c0_2.s(getString(R.string.txt_show_error))
        finish()
    }

    /**
     * Tải lên tài liệu mới từ Intent
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // Constants
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * While a NativeAdFragment is current, back pops it and hides its container instead of
     * leaving. Otherwise the close sequence starts only once.
     */
    override fun onBackPressed() {

        if (getCurrentFragment() is NativeAdFragment) {
            super.onBackPressed()
            binding.flRoot.gone()
        } else {
            if (!isClosing) {
                finishPdf()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Thực hiện các thao tác khi chuyển sang chế độ ngang
                updateToolbarVisibility(true)
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // Thực hiện các thao tác khi chuyển sang chế độ dọc
                updateToolbarVisibility(false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_reader)
        WindowInsetsControllerCompat(window, binding.root).c(true)
        val helper = InterstitialHelper(arrayOf("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2"))
        interstitialHelper = helper
        helper.listener = c0_2()
        bannerAd = BannerAd.create(arrayOf("YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4"))
        initAds()
        viewModel.isFavorite.observe(this, Observer(FavoriteObserver(this)))
        viewModel.loadState.observe(this, Observer(LoadStateObserver(this)))
        viewModel.isKeepScreen.observe(this, Observer(KeepScreenObserver(this)))
        controlsHelper = ControlsHelper(this, ControlsShowCallback(this), ControlsHideCallback(this))
        // From Android R on, opening needs all-files access; below R it needs
        // WRITE_EXTERNAL_STORAGE. When access is missing, REQUEST_PERMISSION_OPEN is recorded so
        // onResume or onRequestPermissionsResult can resume opening.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                handleIntent(intent)
            } else {
                pendingPermissionRequest = REQUEST_PERMISSION_OPEN
                requestAllFilesAccess()
            }
        } else if (PermissionUtils.hasStoragePermission(this)) {
            handleIntent(intent)
        } else {
            PermissionUtils.requestPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                REQUEST_PERMISSION_OPEN
            )
        }
        AppUtils.setOnViewClick(binding.layoutToolbar.ivBackToolbarDocument, this)
        AppUtils.setOnViewClick(binding.layoutToolbar.ivRemoveAdsToolbarDocument, this)
        AppUtils.setOnViewClick(binding.layoutNavigationBottomPdf.llGoToPage, this)
        AppUtils.setOnViewClick(binding.layoutNavigationBottomPdf.llSnapScreen, this)
        AppUtils.setOnViewClick(binding.layoutNavigationBottomPdf.llDeleteDocument, this)
        AppUtils.setOnViewClick(binding.layoutNavigationBottomPdf.llShareDocument, this)
        AppUtils.setOnViewClick(binding.layoutNavigationBottomPdf.llFavorite, this)
        AppUtils.setOnViewClick(binding.layoutToolbar.ivPrintToolbar, this)
        AppUtils.setOnViewClick(binding.layoutToolbar.ivKeepScreen, this)
        BaseActivityViewDocument.logEvent(this, LogEvents.VIEW_DOCUMENT_PDF)
        val toolbar = binding.layoutToolbar
        val navigation = binding.layoutNavigationBottomPdf
        // isExternalOpen is set by handleIntent above. If permission was still missing, it is
        // still false here and the second layout applies.
        if (isExternalOpen) {
            hideView(toolbar.ivRemoveAdsToolbarDocument)
            showView(toolbar.ivPrintToolbar)
            showView(toolbar.ivKeepScreen)
            showView(navigation.llDeleteDocument)
            showView(navigation.llShareDocument)
            showView(navigation.llSnapScreen)
            showView(navigation.llFavorite)
        } else {
            hideView(toolbar.ivRemoveAdsToolbarDocument)
            showView(toolbar.ivPrintToolbar)
            showView(toolbar.ivKeepScreen)
            hideView(navigation.llDeleteDocument)
            hideView(navigation.llShareDocument)
            showView(navigation.llSnapScreen)
        }
        // Landscape also hides the spacers at startup. onConfigurationChanged only toggles the
        // spacers and does not resize icons.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateIconSize(false)
        } else {
            updateIconSize(true)
            updateToolbarVisibility(true)
        }
        BaseActivityViewDocument.loadBanner(this, binding.llContainerAds)
        binding.pdfView.setOnClickListener(PdfViewClickListener(this, 2))
    }

    // Scales the toolbar and navigation icons for the current orientation
    private fun updateIconSize(isLandscape: Boolean) {
        resizeView(binding.layoutToolbar.ivBackToolbarDocument, 64, 64, isLandscape)
        resizeView(binding.layoutToolbar.ivRemoveAdsToolbarDocument, 64, 64, isLandscape)
        resizeView(binding.layoutToolbar.ivPrintToolbar, 64, 64, isLandscape)
        resizeView(binding.layoutToolbar.ivKeepScreen, 64, 64, isLandscape)
        resizeView(binding.layoutNavigationBottomPdf.ivGoToPage, 64, 64, isLandscape)
        resizeView(binding.layoutNavigationBottomPdf.ivSnapScreen, 64, 64, isLandscape)
        resizeView(binding.layoutNavigationBottomPdf.ivDeleteDocument, 64, 64, isLandscape)
        resizeView(binding.layoutNavigationBottomPdf.ivShareDocument, 64, 64, isLandscape)
        resizeView(binding.layoutNavigationBottomPdf.ivFavorite, 64, 64, isLandscape)
        resizeView(binding.imgExit, 990, 600, isLandscape)
    }

    private fun handleIntent(intent: Intent?) {
        // Clears the closing state from any earlier close, so a document delivered through
        // onNewIntent can be closed again.
        isClosing = false
        binding.layoutExit.visibility = View.GONE
        intent?.let {
            val action = it.action
            it.type
            if (Intent.ACTION_VIEW == action) {
                // The native ad fragment is added only when the network is available and
                // REMOVE_ADS is not set.
                if (AppUtils.isNetworkAvailable(this) && !PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                    binding.flRoot.visibility = View.VISIBLE
                    addFragment(NativeAdFragment())
                }
                loadDocument(intent, false)
                loadInterstitial()
            } else {
                loadInterstitial()
                // The Document must be stored before loadDocument, which reads viewModel.document
                // to decide whether to show the favorite button.
                viewModel.document.k(intent.getSerializableExtra("EXTRA_DOCUMENT_INTENT") as Document?)
                loadDocument(intent, true)
            }
        } ?: finish()
    }

    private fun requestAllFilesAccess() {
        PermissionUtils.showPermissionDialog(
            this,
            PermissionDialogCallback(this, 1),
            PermissionDeniedCallback(this)
        )
    }


    private fun confirmDelete() {
        val uri = documentUri
        // Deletion is offered only for a non-null uri whose path AppUtils.isFileMissing does not
        // report as missing.
        if (uri != null && !AppUtils.isFileMissing(uri.path)) {
            DeleteConfirmDialog(this) {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_DELETE_DONE)
                val alertHelper = AlertHelper.getInstance()
                val message = getString(R.string.deleting)
                if (!isFinishing) {
                    // The deleting alert is posted only while the activity is not finishing.
                    runOnUiThread(AlertRunnable(0, alertHelper, this, message))
                }
                lifecycleScope.launch(Dispatchers.Main, block = DeleteDocumentTask(this, null))
            }.show()
        } else {
            c0_2.s(getResources().getString(R.string.file_not_exist))
        }
    }

    /**
     * The result is always RESULT_OK with EXTRA_DATA_CHANGE true, and a later call replaces any
     * earlier result.
     */
    private fun setResultChanged(changed : Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_DATA_CHANGE", true)
        setResult(RESULT_OK, resultIntent)
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_toolbar_document -> {
                onBackPressed()
            }

            R.id.iv_print_toolbar -> {
                // Any failure in building or starting the print job is caught and only logged,
                // including a null documentUri.
                if (!viewModel.isPrintDisabled) {
                    try {
                        BaseActivityViewDocument.logEvent(this, LogEvents.ACT_PDF_PRINT)
                        val printManager =
                            getSystemService(Context.PRINT_SERVICE) as PrintManager
                        val jobName = "${getString(R.string.app_name)} Document"
                        val adapter = PdfDocumentAdapter(this, documentUri!!)
                        printManager.print(jobName, adapter, PrintAttributes.Builder().build())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    c0_2.r(R.string.print_file_error)
                }
            }

            R.id.iv_keep_screen -> {
                // isKeepScreen must already hold a value. The message describes the state being
                // switched to, and the flag is then toggled.
                val isKeepingScreen = viewModel.isKeepScreen.value!!
                if (isKeepingScreen) {
                    c0_2.r(R.string.txt_screen_off)
                } else {
                    c0_2.r(R.string.txt_screen_on)
                }
                viewModel.isKeepScreen.k(!viewModel.isKeepScreen.value!!)
            }

            R.id.ll_go_to_page -> {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_GOTO_PAGE)
                val dialog = GoToPageDialog(this, GoToPageCallback(this))
                dialog.show()
            }

            R.id.ll_snap_screen -> {
                showAdLoading(5000L)
                showInterstitial(SnapScreenCallback(this))
            }

            R.id.ll_delete_document -> {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_DELETE)
                // pendingPermissionRequest is not set on this path. onResume treats any value
                // other than REQUEST_PERMISSION_OPEN as a delete request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        confirmDelete()
                    } else {
                        requestAllFilesAccess()
                    }
                } else {
                    if (PermissionUtils.hasStoragePermission(this@PdfReaderActivity)) {
                        confirmDelete()
                    } else {
                        PermissionUtils.requestPermission(
                            this@PdfReaderActivity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            REQUEST_PERMISSION_DELETE
                        )
                    }
                }
            }

            R.id.ll_share_document -> {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_SHARE)
                Log.i(TAG, "sharePdf: $documentUri")
                ShareHelper.getInstance()
                ShareHelper.shareFile("application/pdf", documentUri, this@PdfReaderActivity)
            }

            R.id.ll_favorite -> {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_FAVORITE)
                setResultChanged(true)
                viewModel.toggleFavorite()
            }
        }
    }

    override fun onPageChanged(currentPage: Int, totalPages: Int) {
        // Pages are zero-based, so page 0 of 12 shows "1 / 12".
        binding.tvPage.text = String.format("%s / %s", currentPage + 1, totalPages)
    }



    override fun onShareImage() {
        ShareHelper.shareImage(this@PdfReaderActivity, imagePath)
    }

    override fun onViewImage() {
// Open the image in a viewer
        val imagePath = imagePath
        val imageFile = File(imagePath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val uri = Uri.fromFile(imageFile)
        val viewIntent = Intent(Intent.ACTION_VIEW, uri)
        viewIntent.setDataAndType(uri, "image/*")
        startActivity(viewIntent)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code is kept so that onResume can replay this handler below Android R.
        pendingPermissionRequest = requestCode
        if (requestCode == REQUEST_PERMISSION_DELETE) {
            if (PermissionUtils.hasStoragePermission(this)) {
                confirmDelete()
            } else {
                // A false rationale result after a denial leads to the settings dialog instead of
                // asking again.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.showPermissionDialog(
                        this@PdfReaderActivity,
                        OpenSettingsCallback(this, this),
                        DismissCallback()
                    )
                } else {
                    PermissionUtils.requestStoragePermission(this, false, REQUEST_PERMISSION_DELETE)
                }
            }
        } else if (requestCode == REQUEST_PERMISSION_OPEN) {
            if (PermissionUtils.hasStoragePermission(this)) {
                handleIntent(intent)
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.showPermissionDialog(
                        this@PdfReaderActivity,
                        OpenSettingsCallback(this, this),
                        DismissCallback()
                    )
                } else {
                    PermissionUtils.requestStoragePermission(this, false, REQUEST_PERMISSION_OPEN)
                }
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DELETE_DOCUMENT && resultCode == RESULT_OK) {
            c0_2.s(getString(R.string.file_delete_success))
            setResultChanged(true)
            finishPdf()
        }

        // 1992 is the request code used by openCropImage. A missing KEY_VIEW_IMG extra becomes the
        // string "null". Orientation sets the bottom sheet's last flag.
        if (requestCode == 1992 && data != null) {
            imagePath = data.getStringExtra("KEY_VIEW_IMG").toString()
            val bottomSheetScreenshot =
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ScreenshotBottomSheet(this, imagePath, this, false)
                } else {
                    ScreenshotBottomSheet(this, imagePath, this, true)
                }
            bottomSheetScreenshot.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Events reach onMessageEvent only between onStart and onStop; any posted while the
        // activity is stopped are not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        destroyAds()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Code 3 hides the remove-ads button and the banner container and releases the ads.
        if (event.messageCode == 3) {
            TransitionManager.beginDelayedTransition(binding.layoutContent, null)
            hideView(binding.layoutToolbar.ivRemoveAdsToolbarDocument)
            hideView(binding.llContainerAds)
            destroyAds()
        }
    }


    // Biến để kiểm tra xem quyền MANAGE_EXTERNAL_STORAGE đã được yêu cầu hay chưa
    var pendingPermission = false
    /**
     * -1 means no open or delete request is waiting on permission.
     */
    private var pendingPermissionRequest = -1

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()

        // From R on, after returning from the all-files settings screen, access is checked again
        // and either the open or the delete is resumed. If access is still missing, the dialog is
        // shown again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (pendingPermission) {
                // Kiểm tra xem quyền đã được cấp hay chưa
                if (pendingPermissionRequest == REQUEST_PERMISSION_OPEN) {
                    if (Environment.isExternalStorageManager()) {
                        // Quyền đã được cấp, tiếp tục xử lý
                        handleIntent(intent)
                    } else {
                        // Quyền chưa được cấp, hiển thị thông báo hoặc hành động phù hợp nếu cần
                        requestAllFilesAccess()
                    }
                } else {
                    if (Environment.isExternalStorageManager()) {
                        // Quyền đã được cấp, tiếp tục xử lý
                        confirmDelete()
                    } else {
                        // Quyền chưa được cấp, hiển thị thông báo hoặc hành động phù hợp nếu cần
                        requestAllFilesAccess()
                    }
                }
            }
        } else {
            // Below R, the result handler is replayed with empty arrays. That handler reads only
            // hasStoragePermission, so the empty grants do not matter.
            if (pendingPermission) {
                onRequestPermissionsResult(
                    pendingPermissionRequest,
                    arrayOf(),
                    IntArray(0)
                )
            }
        }

    }
}
