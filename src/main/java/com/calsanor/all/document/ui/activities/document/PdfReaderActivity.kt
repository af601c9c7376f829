/*
 * Shows a PDF from an intent uri in a PDF view and offers print, keep-screen-on, go to page,
 * screenshot, delete, share and favorite actions from a toolbar and a bottom bar. onCreate builds
 * the binding, ads and view-model observers, then checks storage access. Once access exists,
 * handleIntent passes to loadDocument, which configures and loads the PDF view. Permission answers
 * come back through onRequestPermissionsResult or onResume, and pendingPermissionRequest decides
 * whether opening or deleting resumes. A delete runs confirmDelete, deleteDocument, deleteFile and
 * then finishPdf, and setResultChanged tells the caller that its list changed.
 */
package com.calsanor.all.document.ui.activities.document

import listeners.ConfirmCallback
import app.ads.BannerAd
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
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
import app.reader.CancelPermissionListener
import app.reader.DismissPermissionListener
import app.reader.DocumentTreeResultCallback
import app.reader.FavoriteIconUpdater
import app.reader.KeepScreenOnUpdater
import app.reader.OnErrorListener
import app.reader.OnLoadCompleteListener
import app.reader.OpenSettingsListener
import app.reader.PdfCaptureListener
import app.reader.PdfFileNameCoroutine
import app.reader.PdfGotoPageHandler
import app.reader.ToolsVisibilityUpdater
import app.screenshot.ColorClickListener
import ui.listeners.PermissionDialogListener
import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import com.calsanor.ms.office.document.R
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import android.view.MotionEvent
import com.github.barteksc.pdfviewer.util.FitPolicy
import app.ui.binding.PdfViewerBaseBinding
import ui.dialog.ConfirmDialog
import ui.dialog.GoToPageDialog
import ui.dialog.ImageDialog
import ui.dialog.PasswordDialog
import app.documents.hide
import loadingscreen.LoadingPdfFragment
import app.document.util.DocumentFileUtils
import app.document.util.FullAdManager
import app.document.util.getFilePath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnViewClickListener
import common.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import print.PdfDocumentAdapter
import app.ui.AlertHelper
import app.ui.AppUtils
import app.ui.PermissionUtils
import app.ui.PrefsUtils
import app.ui.ShareHelper
import app.document.viewmodels.FavoriteViewModel
import java.io.File

/**
 * The activity registers itself as the PDF view's page-change and tap listener, as the click
 * target given to setPressFeedback, and as the action listener of ImageDialog.
 */
class PdfReaderActivity : BaseActivityViewDocument(), OnPageChangeListener, OnViewClickListener,
    ImageDialog.DialogActionListener, OnTapListener {

    /**
     * Assigned first thing in onCreate. Every view access in this class goes through it, so it
     * must not be touched before onCreate.
     */
    lateinit var binding: PdfViewerBaseBinding

    /**
     * Runs when the instance is constructed, before onCreate, so the shared OpenAdEcpm instance is
     * reset for each new reader.
     */
    init {
        OpenAdEcpm.getInstance().reset()
    }

    /**
     * Turns documentUri into a File and picks a delete route. With toSdcard, a parent folder that
     * is on external storage, exists and is not writable starts the document-tree picker and skips
     * the delete in this call. Every other case deletes at once. confirmDelete always passes true.
     */
    fun deleteDocument(toSdcard: Boolean) {
        val uri = documentUri
        if (uri != null) {
            val path = getFilePath(this, uri).toString()
            var file = File(path)

            // A path like "/Download/a.pdf" is treated as relative and gets the external storage
            // root in front of it, giving "<root>/Download/a.pdf".
            if (file.path.startsWith("/Download/")) {
                file = File(Environment.getExternalStorageDirectory().toString() + path)
            }

            val fileDocument = file.parentFile
            if (toSdcard) {
                if (fileDocument != null && DocumentFileUtils.isOnExternalStorage(this, fileDocument)) {
                    var start = true
                    if (fileDocument.exists() && fileDocument.isDirectory) {
                        if (!DocumentFileUtils.canWriteToDir(this, fileDocument)) {
                            // Deletion does not run in this call, so the loading dialog shown by
                            // confirmDelete is closed here.
                            start = false
                            //here need request permission
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                            documentTreeLauncher.launch(intent)
                            dismissDeletingDialog()
                        }
                    }

                    if (start) {
                        AppLogger.debug("jordanp", "delete to sdcard")
                        deleteFile(file, path)
                    }
                } else {
                    AppLogger.debug("jordanp", "delete to internal storage")
                    deleteFile(file, path)
                }

            } else {
                AppLogger.debug("jordanp", "delete to sdcard from intent")
                deleteFile(file, path)
            }

        } else {
            // With no uri there is nothing to delete, so the loading dialog is closed after the
            // toast.
            coroutines.AppUtils.showToast(getResources().getString(R.string.file_not_exist))
            dismissDeletingDialog()
        }

    }


    /**
     * Set in onActivityResult from the crop screen's result and read by onConfirm and onCancel. It
     * stays empty until a screenshot comes back.
     */
    var imagePath: String = ""

    /** Open while a locked PDF waits for its password (see app.reader.OnErrorListener). */
    var passwordDialog: PasswordDialog? = null

    /** Not consumed: the tap reaches pdfView's click listener, which shows or hides the tools. */
    override fun onTap(e: MotionEvent?): Boolean = false
    // Nhận kết quả từ người dùng và xử lý quyền
    private val documentTreeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            DocumentTreeResultCallback(this)
        )


    /**
     * Tries three deletes in turn: DocumentFileUtils, a MediaStore row delete, then File.delete if
     * the file is still there. Success is judged only by the file being gone afterwards. On
     * success the document leaves the view model, the result is flagged as changed and the close
     * sequence starts.
     */
    private fun deleteFile(file: File, path: String) {
        if (file.exists()) {
            //use normal method to delete file
            DocumentFileUtils.deleteFile(this, file)
            //check delete by contentResolver
            val where = MediaStore.MediaColumns.DATA + "=?"
            // The selection matches MediaStore rows whose DATA column equals the file's absolute
            // path on the "external" volume.
            val selectionArgs = arrayOf(file.absolutePath)
            val filesUri = MediaStore.Files.getContentUri("external")
            contentResolver.delete(filesUri, where, selectionArgs)

            if (file.exists()) {
                file.delete()
            }
            // The scan gets the original path, not the absolute one, so the media index catches up
            // with the delete.
            AppUtils.scanMediaFile(this, path)


            // Only existence after all three attempts counts. A delete call that returned without
            // error but left the file in place still shows the toast.
            if (!file.exists()) {
                viewModel.removeDocument()
                setResultChanged(true)
                dismissDeletingDialog()
                finishPdf()
            } else {
                coroutines.AppUtils.showToast(getResources().getString(R.string.file_not_exist))
            }
        } else {
            coroutines.AppUtils.showToast(getResources().getString(R.string.file_not_exist))
        }

        // Runs on every path, including after finishPdf has started.
        dismissDeletingDialog()
    }

    /**
     * Set by loadDocument even when loading then fails. Delete, print and share read it.
     */
    var documentUri: Uri? = null
    private val TAG = "PdfReaderActivity"
    /**
     * Set in loadDocument. onCreate reads it after the permission check, so it reflects the intent
     * only when handleIntent ran inside onCreate. Otherwise it is still false there.
     */
    var isExternalOpen = false
    /**
     * Guards onBackPressed against starting a second close. handleIntent clears it.
     */
    private var isClosing = false

    /**
     * Worked example: "/a/b/report.v2.pdf" gives "report.v2", because the last dot after the last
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
            // takeIf drops a dot that lies before the name, so "/a.b/readme" gives "readme" rather
            // than cutting at the folder's dot.
            val dotIndex = path.lastIndexOf(".").takeIf { it >= startIndex } ?: -1
            fileNameWithoutExtension = if (dotIndex == -1) {
                path.substring(startIndex)
            } else {
                path.substring(startIndex, dotIndex)
            }
        }

        return fileNameWithoutExtension
    }

    /**
     * Builds a content uri for the file through the FileProvider authority packageName +
     * ".provider" and passes the absolute path as an extra. It starts the crop screen for result
     * 1992 only when the intent resolves inside this package. The result is handled in
     * onActivityResult.
     */
    fun openCropImage(file: File) {
        val cropImg = Intent(this, CropImageActivity::class.java)
        val uri: Uri = FileProvider.getUriForFile(this, packageName + ".provider", file)
        cropImg.data = uri
        cropImg.putExtra("PATH_FILE_SCREENSHOT_TEMP", file.absolutePath)
        if (cropImg.resolveActivity(packageManager).packageName == packageName) {
            startActivityForResult(cropImg, 1992)
        }
    }

    /**
     * Created on first access and scoped to this activity, so the observers in onCreate and the
     * click handlers share one instance.
     */
    val viewModel by lazy { ViewModelProvider(this)[FavoriteViewModel::class.java] }

    /**
     * Checked in onActivityResult. On success it starts the same close sequence as a delete done
     * here.
     */
    private val REQUEST_DELETE_DOCUMENT = 1002
    /**
     * Used as a runtime permission request code and stored in pendingPermissionRequest, so
     * onResume and onRequestPermissionsResult know to resume opening.
     */
    private val REQUEST_PERMISSION_OPEN = 1003
    /**
     * Same role as REQUEST_PERMISSION_OPEN, but it resumes the delete flow through confirmDelete.
     */
    private val REQUEST_PERMISSION_DELETE = 2223
    /**
     * Two exits. An in-app open always asks for an interstitial, then resets OpenAdEcpm, shows the
     * exit layout with a transition and finishes after 1000 ms. An external open finishes straight
     * from the ad callback. Both give the ad 5000 ms and preload the next one only when one was
     * shown as loaded.
     */
    private fun finishPdf() {
        Log.i("alexk", "finishPdf: $isExternalOpen $isTaskRoot")
        if (!isExternalOpen) {
            fullAd?.timerExpired = true
            setAdTimeout(5000L)
            showInterstitialAd(object : ConfirmCallback {
                override fun onResult(isLoaded: Boolean) {
                    if (isLoaded) {
                        preloadFullAd()
                    }
                    OpenAdEcpm.getInstance().reset()
                    lifecycleScope.launch(Dispatchers.Main) {
                        // Set only once the ad callback has returned. This way back presses during
                        // the one-second exit delay do not start another close.
                        isClosing = true
                        TransitionManager.beginDelayedTransition(binding.layoutRoot, null)
                        binding.layoutExit.visibility = View.VISIBLE
                        // Keeps the exit layout on screen for one second before the activity
                        // finishes.
                        delay(1000)
                        finish()
                    }
                }
            })
        } else {
            setAdTimeout(5000L)
            val callback = object : ConfirmCallback {
                override fun onResult(isLoaded: Boolean) {
                    if (isLoaded) {
                        preloadFullAd()
                    }
                    finish()
                }
            }
            // The interstitial is shown only when AppUtils.randomIndex() returns 0. Any other
            // value calls the callback with false, which finishes at once without preloading.
            if (AppUtils.randomIndex() == 0) {
                showInterstitialAd(callback)
            } else {
                callback.onResult(false)
            }
        }
    }



    /**
     * isExternal is true only when handleIntent got a non-ACTION_VIEW intent, and it becomes
     * isExternalOpen. The favorite button is shown only when the view model already holds a
     * Document. Every branch either starts loading and returns, or shows an error and finishes.
     */
    private fun loadDocument(intent: Intent, isExternal: Boolean) {

        isExternalOpen = isExternal
        if (viewModel.currentDocument.value != null) {
            showView(binding.layoutNavigationBottomPdf.llFavorite)
            // Copies the document's stored favorite flag into the observed LiveData, so
            // FavoriteIconUpdater draws the right icon before any toggle.
            viewModel.isFavorite.value = viewModel.currentDocument.value?.isFavorite
            viewModel.addFavoriteIfMissing()

        } else {
            hideView(binding.layoutNavigationBottomPdf.llFavorite)
        }
        // callingActivity is non-null only when this activity was started for a result. The
        // EXTRA_URI_INTENT extra is read only when that caller is in this same package and
        // isExternal is set. In every other case the intent data is used.
        val uri = if (callingActivity != null && callingActivity!!.packageName == packageName && isExternal) {
            intent.getParcelableExtra<Uri>("EXTRA_URI_INTENT")
        } else {
            intent.data
        }
        // Stored before validation, so later actions see this uri even on the error path below.
        documentUri = uri
        var start = true
        if (uri != null) {
            // For isExternal, a null or empty query result means the uri no longer resolves. The
            // document is then dropped from the view model and the result is flagged as changed
            // before the error and finish below.
            if (isExternal) {
                // A query with no projection or selection. Only the row count matters, and it is
                // closed right after.
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor == null || cursor.count <= 0) {
                    start = false
                }
                cursor?.close()
            }

            if (start) {
// File đã tồn tại
                lifecycleScope.launch(Dispatchers.IO) { PdfFileNameCoroutine(this@PdfReaderActivity).getFileName() }
                // The configurator collects the load, error, tap and page-change callbacks.
                // Nothing renders until load() is called.
                val configurator = binding.pdfView.fromUri(documentUri)
                configurator.onLoad(OnLoadCompleteListener(this, 0))
                // WIDTH scales each page to the view's width, so long pages scroll vertically.
                configurator.pageFitPolicy(FitPolicy.WIDTH)
                configurator.onError(OnErrorListener(this))
                configurator.onTap(this)
                configurator.onPageChange(this)
                configurator.load()
                // Returning here skips the error path below, which is reached only when the uri is
                // null or the query found no row.
                return
            }


        }

        if (isExternal) {
            // Only in-app opens carry a document in the view model, so only they drop it and flag
            // the change for the caller.
            viewModel.removeDocument()
            setResultChanged(true)
        }
        coroutines.AppUtils.showToast(getString(R.string.txt_show_error))
        finish()
    }

    /**
     * Tải lên tài liệu mới từ Intent
     */
    override fun onNewIntent(intent: Intent) {
        // Reuses this instance for a new document. handleIntent clears the closing state and the
        // exit layout first.
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    // Constants
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * While a LoadingPdfFragment is current, back pops it and hides its container instead of
     * leaving. Otherwise the close sequence starts only once.
     */
    override fun onBackPressed() {

        // The loading fragment is treated as a layer over the reader. Back removes it, and flRoot,
        // which handleIntent made visible for it, is hidden again.
        if (currentFragment is LoadingPdfFragment) {
            super.onBackPressed()
            binding.flRoot.hide()
        } else {
            // finishPdf starts at most once per close, because isClosing stays true until
            // handleIntent runs again.
            if (!isClosing) {
                finishPdf()
            }
        }
    }

    /**
     * Called only when orientation changes are handled by the activity itself. Both branches leave
     * the views as they are, so icon sizes stay as onCreate set them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Thực hiện các thao tác khi chuyển sang chế độ ngang
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // Thực hiện các thao tác khi chuyển sang chế độ dọc
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below, since the observers, the permission path
        // and the view setup all reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_reader)
        // A light status bar makes the system draw dark status icons over the light toolbar.
        WindowInsetsControllerCompat(window, binding.root).isAppearanceLightStatusBars = true
        val helper = FullAdManager(arrayOf("YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2"))
        // fullAd is set before preloadFullAd, which runs two lines below.
        fullAd = helper
        helper.callback = coroutines.AppUtils()
        bannerAd = BannerAd.create(arrayOf("YOUR_AD_UNIT_ID_3", "YOUR_AD_UNIT_ID_4"))
        preloadFullAd()
        // The three observers follow this activity's lifecycle, so LiveData updates reach the
        // views only while it is started.
        viewModel.isFavorite.observe(this, Observer(FavoriteIconUpdater(this)))
        viewModel.isVisible.observe(this, Observer(ToolsVisibilityUpdater(this)))
        viewModel.isKeepScreenOn.observe(this, Observer(KeepScreenOnUpdater(this)))
        // From R on, opening needs all-files access. Earlier versions need the runtime
        // WRITE_EXTERNAL_STORAGE permission. In both cases the open is deferred until access
        // arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                handleIntent(intent)
            } else {
                // Recorded before the settings dialog, so onResume knows to resume opening rather
                // than deleting.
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
        AppUtils.setPressFeedback(binding.layoutToolbar.ivBackToolbarDocument, this)
        AppUtils.setPressFeedback(binding.layoutToolbar.ivRemoveAdsToolbarDocument, this)
        AppUtils.setPressFeedback(binding.layoutNavigationBottomPdf.llGoToPage, this)
        AppUtils.setPressFeedback(binding.layoutNavigationBottomPdf.llSnapScreen, this)
        AppUtils.setPressFeedback(binding.layoutNavigationBottomPdf.llDeleteDocument, this)
        AppUtils.setPressFeedback(binding.layoutNavigationBottomPdf.llShareDocument, this)
        AppUtils.setPressFeedback(binding.layoutNavigationBottomPdf.llFavorite, this)
        AppUtils.setPressFeedback(binding.layoutToolbar.ivPrintToolbar, this)
        AppUtils.setPressFeedback(binding.layoutToolbar.ivKeepScreen, this)
        BaseActivityViewDocument.logEvent(this, LogEvents.VIEW_DOCUMENT_PDF)
        val toolbar = binding.layoutToolbar
        val navigation = binding.layoutNavigationBottomPdf
        // Both branches hide the remove-ads button and show print, keep-screen-on and snapshot.
        // Only the external branch shows delete, share and favorite. The other branch leaves
        // favorite as loadDocument set it.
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
        // Portrait passes false and any other orientation passes true.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            updateIconSize(false)
        } else {
            updateIconSize(true)
        }
        // The banner loads into llContainerAds. onMessageEvent hides that container and releases
        // the banner when ads are removed.
        BaseActivityViewDocument.loadBanner(this, binding.llContainerAds)
        binding.pdfView.setOnClickListener(ColorClickListener(this, 2))
    }

    // Scales the toolbar and navigation icons for the current orientation
    private fun updateIconSize(isLandscape: Boolean) {
        resizeImageView(binding.layoutToolbar.ivBackToolbarDocument, 64, 64, isLandscape)
        resizeImageView(binding.layoutToolbar.ivRemoveAdsToolbarDocument, 64, 64, isLandscape)
        resizeImageView(binding.layoutToolbar.ivPrintToolbar, 64, 64, isLandscape)
        resizeImageView(binding.layoutToolbar.ivKeepScreen, 64, 64, isLandscape)
        resizeImageView(binding.layoutNavigationBottomPdf.ivGoToPage, 64, 64, isLandscape)
        resizeImageView(binding.layoutNavigationBottomPdf.ivSnapScreen, 64, 64, isLandscape)
        resizeImageView(binding.layoutNavigationBottomPdf.ivDeleteDocument, 64, 64, isLandscape)
        resizeImageView(binding.layoutNavigationBottomPdf.ivShareDocument, 64, 64, isLandscape)
        resizeImageView(binding.layoutNavigationBottomPdf.ivFavorite, 64, 64, isLandscape)
        // The exit image uses 990 by 600 as its base size, while every icon above uses 64 by 64.
        resizeImageView(binding.imgExit, 990, 600, isLandscape)
    }

    /**
     * Any intent, including one from onNewIntent, first cancels a close in progress by clearing
     * isClosing and hiding the exit layout. ACTION_VIEW counts as an outside open. Every other
     * action counts as an in-app open carrying a Document extra. A null intent finishes the
     * activity.
     */
    private fun handleIntent(intent: Intent?) {
        isClosing = false
        binding.layoutExit.visibility = View.GONE
        intent?.let {
            val action = it.action
            if (Intent.ACTION_VIEW == action) {
                // The loading fragment is added only when the network is available and
                // REMOVE_ADS is not set.
                if (AppUtils.isNetworkAvailable(this) && !PrefsUtils.getBoolean("REMOVE_ADS", false)) {
                    binding.flRoot.visibility = View.VISIBLE
                    addFragment(LoadingPdfFragment())
                }
                loadDocument(intent, false)
                preloadFullAd()
            } else {
                preloadFullAd()
                // Must come before loadDocument, which reads currentDocument to decide whether
                // favorite is shown. A missing extra gives null.
                viewModel.currentDocument.value = intent.getSerializableExtra("EXTRA_DOCUMENT_INTENT") as Document?
                loadDocument(intent, true)
            }
        } ?: finish()
    }

    /**
     * Shows the settings-prompt dialog. onResume acts on the return only when
     * waitingForManageStorage is set.
     */
    private fun requestAllFilesAccess() {
        PermissionUtils.showPermissionSettingsDialog(
            this,
            PermissionDialogListener(this, 1),
            DismissPermissionListener(this, 1)
        )
    }


    /**
     * On confirm, logs the event, shows the loading dialog unless the activity is finishing, then
     * runs deleteDocument(true) on the main dispatcher. deleteFile or deleteDocument closes that
     * dialog again.
     */
    private fun confirmDelete() {
        val uri = documentUri
        // Deletion is offered only for a non-null uri whose path is not blank.
        if (uri != null && !AppUtils.isBlank(uri.path)) {
            ConfirmDialog(this) {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_DELETE_DONE)
                val message = getString(R.string.deleting)
                if (!isFinishing) {
                    runOnUiThread { AlertHelper.showLoadingDialog(this, message) }
                }
                lifecycleScope.launch(Dispatchers.Main) { deleteDocument(true) }
            }.show()
        } else {
            coroutines.AppUtils.showToast(getResources().getString(R.string.file_not_exist))
        }
    }

    /**
     * The result is always RESULT_OK with EXTRA_DATA_CHANGE set to changed, and a later call
     * replaces any earlier result.
     */
    private fun setResultChanged(changed : Boolean) {
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_DATA_CHANGE", changed)
        setResult(RESULT_OK, resultIntent)
    }

    /**
     * Dispatches on the view id. Ids with no branch are ignored, as is a null view.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_toolbar_document -> {
                onBackPressed()
            }

            R.id.iv_print_toolbar -> {
                // The catch below also covers a null documentUri, whose !! throws. Such a failure
                // only prints a stack trace.
                if (!viewModel.isPrintDisabled) {
                    try {
                        BaseActivityViewDocument.logEvent(this, LogEvents.ACT_PDF_PRINT)
                        val printManager =
                            getSystemService(Context.PRINT_SERVICE) as PrintManager
                        // For example, an app name of "Reader" gives the job name "Reader
                        // Document".
                        val jobName = "${getString(R.string.app_name)} Document"
                        val adapter = PdfDocumentAdapter(this, documentUri!!)
                        // Default print attributes leave paper size and layout to the system print
                        // dialog.
                        printManager.print(jobName, adapter, PrintAttributes.Builder().build())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    coroutines.AppUtils.showToastRes(R.string.print_file_error)
                }
            }

            R.id.iv_keep_screen -> {
                // isKeepScreenOn must already hold a value. The message describes the state being
                // switched to, and the flag is then toggled.
                val isKeepingScreen = viewModel.isKeepScreenOn.value!!
                if (isKeepingScreen) {
                    coroutines.AppUtils.showToastRes(R.string.txt_screen_off)
                } else {
                    coroutines.AppUtils.showToastRes(R.string.txt_screen_on)
                }
                // Writing the toggled value notifies KeepScreenOnUpdater through the observer
                // registered in onCreate.
                viewModel.isKeepScreenOn.value = !viewModel.isKeepScreenOn.value!!
            }

            R.id.ll_go_to_page -> {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_GOTO_PAGE)
                // PdfGotoPageHandler gets the page the user enters in the dialog.
                val dialog = GoToPageDialog(this, PdfGotoPageHandler(this))
                dialog.show()
            }

            R.id.ll_snap_screen -> {
                // The screenshot runs through PdfCaptureListener once the interstitial callback
                // fires, with the ad given 5000 ms.
                setAdTimeout(5000L)
                showInterstitialAd(PdfCaptureListener(this))
            }

            R.id.ll_delete_document -> {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_DELETE)
                // Same access gate as onCreate. Before R the request code is
                // REQUEST_PERMISSION_DELETE. From R on pendingPermissionRequest is left unchanged,
                // and onResume resumes the delete for any value other than
                // REQUEST_PERMISSION_OPEN.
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
                // ?: return leaves the click handler without sharing when no uri was loaded.
                ShareHelper.shareFile("application/pdf", documentUri ?: return, this@PdfReaderActivity)
            }

            R.id.ll_favorite -> {
                BaseActivityViewDocument.logEvent(this, LogEvents.ACT_DOC_FAVORITE)
                // The result is flagged before the toggle, so the caller reloads even if the user
                // toggles back.
                setResultChanged(true)
                viewModel.toggleFavorite()
            }
        }
    }

    override fun onPageChanged(currentPage: Int, totalPages: Int) {
        // currentPage starts at 0, so the first page of 12 shows "1 / 12".
        binding.tvPage.text = String.format("%s / %s", currentPage + 1, totalPages)
    }



    /**
     * The ImageDialog confirm action shares the screenshot at imagePath.
     */
    override fun onConfirm() {
        ShareHelper.shareImage(this@PdfReaderActivity, imagePath)
    }

    /**
     * The ImageDialog cancel action opens the screenshot in an outside viewer.
     */
    override fun onCancel() {
// Open the image in a viewer
        val uri = ShareHelper.uriOf(this, imagePath) ?: return
        // If uriOf returns null nothing opens. The read grant lets the viewer read the content
        // uri.
        val viewIntent = Intent(Intent.ACTION_VIEW, uri)
        viewIntent.setDataAndType(uri, "image/*")
        viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(viewIntent)
    }

    /**
     * Records the request code so onResume can replay this handler. Each branch re-checks the
     * permission itself instead of reading grantResults, so the empty arrays from onResume still
     * work.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pendingPermissionRequest = requestCode
        if (requestCode == REQUEST_PERMISSION_DELETE) {
            if (PermissionUtils.hasStoragePermission(this)) {
                confirmDelete()
            } else {
                // A false rationale after a denial means the system will not ask again, so only
                // the settings screen can grant it. Otherwise the denial dialog offers another
                // request.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.showPermissionSettingsDialog(
                        this@PdfReaderActivity,
                        OpenSettingsListener(this, this, 1),
                        CancelPermissionListener(1)
                    )
                } else {
                    PermissionUtils.showPermissionDeniedDialog(this, false, REQUEST_PERMISSION_DELETE)
                }
            }
        } else if (requestCode == REQUEST_PERMISSION_OPEN) {
            if (PermissionUtils.hasStoragePermission(this)) {
                handleIntent(intent)
            } else {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    PermissionUtils.showPermissionSettingsDialog(
                        this@PdfReaderActivity,
                        OpenSettingsListener(this, this, 1),
                        CancelPermissionListener(1)
                    )
                } else {
                    PermissionUtils.showPermissionDeniedDialog(this, false, REQUEST_PERMISSION_OPEN)
                }
            }
        }
    }

    /**
     * Handles two results: a delete done by another screen, and the crop screen's result for
     * request code 1992.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DELETE_DOCUMENT && resultCode == RESULT_OK) {
            coroutines.AppUtils.showToast(getString(R.string.file_delete_success))
            setResultChanged(true)
            finishPdf()
        }

        if (requestCode == 1992 && data != null) {
            // A missing extra becomes the string "null", because toString is called on a nullable
            // String.
            imagePath = data.getStringExtra("KEY_VIEW_IMG").toString()
            val bottomSheetScreenshot =
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    ImageDialog(this, imagePath, this, false)
                } else {
                    ImageDialog(this, imagePath, this, true)
                }
            bottomSheetScreenshot.show()
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so REMOVE_ADS events reach onMessageEvent
        // only while the activity is visible.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // The banner is released before super.onDestroy.
        destroyBannerAd()
        super.onDestroy()
    }

    /**
     * MAIN delivery lets the handler touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // REMOVE_ADS hides the remove-ads button and the banner container and releases the ads.
        if (event.messageCode == MessageEvent.REMOVE_ADS) {
            TransitionManager.beginDelayedTransition(binding.layoutRoot, null)
            hideView(binding.layoutToolbar.ivRemoveAdsToolbarDocument)
            hideView(binding.llContainerAds)
            destroyBannerAd()
        }
    }


    // Biến để kiểm tra xem quyền MANAGE_EXTERNAL_STORAGE đã được yêu cầu hay chưa
    private var pendingPermissionRequest = -1

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        // Resumes whatever the settings screen interrupted. This is the only place
        // waitingForManageStorage is read.
        super.onResume()

        // From R on, once after returning from the all-files settings screen, access is checked again
        // and either the open or the delete is resumed. If access is still missing, the dialog is
        // shown again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (waitingForManageStorage) {
                // Cleared before acting, so a later resume without a settings round trip does
                // nothing.
                waitingForManageStorage = false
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
                    // Any pending value other than REQUEST_PERMISSION_OPEN resumes the delete.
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
            if (waitingForManageStorage) {
                waitingForManageStorage = false
                // Before R, the stored request code is replayed through onRequestPermissionsResult
                // with empty arrays, which re-checks the permission and resumes opening or
                // deleting.
                onRequestPermissionsResult(
                    pendingPermissionRequest,
                    arrayOf(),
                    IntArray(0)
                )
            }
        }

    }
}
