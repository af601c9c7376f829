/*
 * Hosts a full-screen document reader: it checks storage access, works out the file's type from
 * its MIME type and hands the URI to a MainControl built around DocumentMainFrame.
 * FavoriteViewModel LiveData drives the favourite icon, keep-screen-on state and tool visibility
 * through observers registered in onCreate. Toolbar and bottom-bar taps arrive in onClick, which
 * branches into go-to-page dialogs, screen capture, sharing, favouriting and a delete flow.
 * Deleting passes through permission checks and a confirm dialog; when a directory is not
 * writable, a document-tree picker runs and the delete is retried after its grant is stored.
 * Permission results and returns from system settings meet in onRequestPermissionsResult and
 * onResume through pendingPermissionRequest and waitingForManageStorage, which choose between
 * loading the document and resuming the delete, while closing goes through finishDocument and
 * reports EXTRA_DATA_CHANGE in the activity result.
 */
package com.calsanor.all.document.ui.activities.document

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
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
import app.ads.BannerAd
import bazooka.optimizeEcpm.openad.OpenAdEcpm
import listeners.ConfirmCallback
import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.models.MessageEvent
import com.calsanor.all.document.ui.activities.screenshot.CropImageActivity
import com.calsanor.ms.office.document.R
import com.wxiwei.office.pg.control.Presentation
import com.wxiwei.office.ss.control.ExcelView
import com.wxiwei.office.ss.sheetbar.SheetBar
import com.wxiwei.office.system.MainControl
import com.wxiwei.office.wp.control.Word
import app.ui.AlertHelper
import app.ui.PermissionUtils
import app.ui.PrefsUtils
import app.ui.ShareHelper
import app.ui.AppUtils
import app.ui.binding.DocumentReaderBinding
import ui.dialog.ConfirmDialog
import ui.dialog.GoToPageDialog
import ui.dialog.ImageDialog
import app.documents.hide
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.OnViewClickListener
import loadingscreen.LoadingPdfFragment
import common.AppLogger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.reader.DocumentCaptureListener
import app.reader.DocumentMainFrame
import app.reader.DocumentFavoriteIconUpdater
import app.reader.SlideGotoPageHandler
import app.reader.WordGotoPageHandler
import app.reader.DocumentKeepScreenOnUpdater
import app.reader.DocumentToolsVisibilityUpdater
import app.reader.getFileNameCoroutine
import app.document.util.DocumentFileUtils
import app.document.util.FullAdManager
import app.document.util.getFilePath
import app.document.viewmodels.FavoriteViewModel

/**
 * Implements OnViewClickListener for the toolbar and bottom-bar taps routed to onClick, and
 * ImageDialog.DialogActionListener for the captured-image dialog's onCancel and onConfirm.
 */
class DocumentReaderActivity : BaseActivityViewDocument(), OnViewClickListener,
    ImageDialog.DialogActionListener {
    lateinit var mBinding: DocumentReaderBinding
    /**
     * Created in onCreate before any document is loaded; openDocumentFromIntent calls openFile
     * through it with ?., so a null value here would skip opening without any error.
     */
    var mainControl: MainControl? = null
    var sheetBar: SheetBar? = null
    /**
     * Set by openDocumentFromIntent and read by the delete, share and confirm-delete paths;
     * sharing dereferences it with !!.
     */
    var documentUri: Uri? = null
    var isThumbnail = false
    private var isFromExternal = false
    /**
     * Becomes true once finishDocument's closing animation starts, so later back presses do not
     * start a second close.
     */
    private var closing: Boolean = false
    /**
     * Matched in onActivityResult: a RESULT_OK there shows a success toast, marks data changed and
     * closes the reader.
     */
    private val REQUEST_DELETE_CODE = 1002
    private val REQUEST_STORAGE_PERMISSION_CODE = 1003
    var isWriteLog = true
    val defaultTint: Int? = Color.GRAY

    /**
     * Created on first use and scoped to this activity; holds the current Document plus the
     * isFavorite, isKeepScreenOn and isVisible LiveData observed in onCreate.
     */
    private val viewModel: FavoriteViewModel by lazy {
        ViewModelProvider(this)[FavoriteViewModel::class.java]
    }

    /**
     * Resolves the URI to a file path and decides whether the delete can run now or needs a
     * writable tree first. isChooseSdCard is true from confirmDelete and false after the tree
     * picker returns, where the write check is skipped. The deleting dialog is dismissed on every
     * early exit, because confirmDelete showed it before calling here.
     */
    private fun deleteDocument(isChooseSdCard: Boolean) {
        if (documentUri == null) {
            coroutines.AppUtils.showToast(resources.getString(R.string.file_not_exist))
            dismissDeletingDialog()
            return
        }
        val realPath = getFilePath(this, documentUri!!).toString()
        var filePath = File(realPath)
        // Paths relative to the Download folder are resolved against external storage
        if (filePath.path.startsWith("/Download/")) {
            // Example: realPath "/Download/a.pdf" with external storage at /storage/emulated/0
            // becomes /storage/emulated/0/Download/a.pdf.
            filePath = File(Environment.getExternalStorageDirectory().toString() + realPath)
        }
        val dirDocumentFile = filePath.parentFile
        // A null parent, or one for which isOnExternalStorage returns false, is deleted directly
        // with no write check.
        if (isChooseSdCard) {
            if (dirDocumentFile == null || !DocumentFileUtils.isOnExternalStorage(
                    this,
                    dirDocumentFile
                )
            ) {
                AppLogger.log("devuser", "delete to internal storage")
                deleteFileAndRefresh(filePath, realPath)
            } else {
                var isFullPermission = true
                // The write check runs only for an existing directory; if the parent is missing,
                // isFullPermission stays true and the delete goes ahead.
                if (dirDocumentFile.exists() && dirDocumentFile.isDirectory) {
                    if (!DocumentFileUtils.canWriteToDir(this, dirDocumentFile)) {
                        isFullPermission = false
                    }
                }

                if (!isFullPermission) {
                    // The picker's result returns to documentTreeLauncher, which stores the grant
                    // and calls deleteDocument(false); the loading dialog is closed meanwhile
                    // because the user now has to act.
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
                    documentTreeLauncher.launch(intent)
                    dismissDeletingDialog()
                } else {
                    AppLogger.log("devuser", "delete to sdcard")
                    deleteFileAndRefresh(filePath, realPath)
                }
            }
        } else {
            AppLogger.log("devuser", "delete to sdcard from intent")
            deleteFileAndRefresh(filePath, realPath)
        }
    }

    /**
     * Tries three ways to remove the file: DocumentFileUtils, the MediaStore row whose DATA column
     * equals the absolute path, then File.delete. It then rescans filePath. Success is judged only
     * by file.exists() afterwards. On success, the document is removed from the view model, the
     * caller is told data changed and the reader closes. Otherwise a toast is shown and the reader
     * stays open.
     */
    fun deleteFileAndRefresh(file: File, filePath: String) {
        if (file.exists()) {
            DocumentFileUtils.deleteFile(this@DocumentReaderActivity, file)
            contentResolver.delete(
                MediaStore.Files.getContentUri("external"),
                MediaStore.Files.FileColumns.DATA + "=?", arrayOf<String>(file.absolutePath)
            )
            file.delete()
            AppUtils.scanMediaFile(this, filePath)
            if (!file.exists()) {
                viewModel.removeDocument()
                setDataChanged(true)
                dismissDeletingDialog()
                finishDocument()
            } else {
                coroutines.AppUtils.showToast(resources.getString(R.string.file_not_exist))
            }
        } else {
            coroutines.AppUtils.showToast(resources.getString(R.string.file_not_exist))
        }
        dismissDeletingDialog()
    }

    /**
     * Closes the reader, with an interstitial first. When isFromExternal is false the ad is always
     * attempted and the close is animated; when it is true the ad depends on randomIndex. A
     * confirmed ad preloads the next one before leaving.
     */
    fun finishDocument() {
        if (!isFromExternal) {
            fullAd?.timerExpired = true
            this.setAdTimeout(5000L)
            this.showInterstitialAd(object : ConfirmCallback {
                override fun onResult(confirmed: Boolean) {
                    if (confirmed) this@DocumentReaderActivity.preloadFullAd()
                    OpenAdEcpm.getInstance().reset()
                    // closing is set before the 1000 ms delay, so onBackPressed ignores back
                    // presses while the spinner shows.
                    lifecycleScope.launch(Dispatchers.Main) {
                        closing = true
                        mBinding.mainContainer.let { TransitionManager.beginDelayedTransition(it, null) }
                        mBinding.pbLoading.visibility = View.VISIBLE
                        delay(1000)
                        finish()
                    }
                }
            })
        } else {
            this.setAdTimeout(5000L)
            val action = object : ConfirmCallback {
                override fun onResult(confirmed: Boolean) {
                    if (confirmed) this@DocumentReaderActivity.preloadFullAd()
                    finish()
                }
            }
            // When AppUtils.randomIndex() is not 0, the activity closes at once with no
            // interstitial.
            if (AppUtils.randomIndex() == 0) this.showInterstitialAd(action)
            else action.onResult(false)
        }
    }

    /**
     * The flag is the inverse of the bars' state: true hides both the bottom bar and the toolbar
     * (landscape), and false shows them (portrait).
     */
    private fun setNavigationVisible(visible: Boolean) {
        mBinding.layoutNavigationBottom.lnBottomBar.visibility = if (visible) View.GONE else View.VISIBLE
        mBinding.layoutToolbar.rootLayout.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    /**
     * Decides how the document was launched. ACTION_VIEW opens with isFromExternal false and no
     * Document extra. Any other action first reads EXTRA_DOCUMENT_INTENT into currentDocument,
     * because openDocumentFromIntent uses it to show the favourite button, then opens with
     * isFromExternal true. A null intent closes with data unchanged.
     */
    private fun loadDocumentFromIntent() {
        if (intent != null) {
            val action = intent.action
            val type = intent.type
            if (Intent.ACTION_VIEW == action) {
                // The loading fragment appears only with a network and when REMOVE_ADS is false;
                // onBackPressed removes it and hides flRoot.
                if (AppUtils.isNetworkAvailable(this) && !(PrefsUtils.getBoolean(
                        "REMOVE_ADS",
                        false
                    ))
                ) {
                    mBinding.flRoot.visibility = View.VISIBLE
                    addFragment(LoadingPdfFragment())
                }
                preloadFullAd()
                openDocumentFromIntent(intent, false)
            } else {
                preloadFullAd()

                viewModel.currentDocument.value =
                    intent.getSerializableExtra("EXTRA_DOCUMENT_INTENT") as Document?
                openDocumentFromIntent(intent, true)
            }
        } else {
            setDataChanged(false)
            finishDocument()
        }
    }


    /**
     * Only a non-null URI with a non-blank path reaches the dialog. On confirm, the loading dialog
     * opens and deleteDocument(true) runs on Main; that method is responsible for dismissing the
     * dialog.
     */
    private fun confirmDelete() {
        val action = ConfirmDialog(this) {
            AlertHelper.showLoadingDialog(this, getString(R.string.deleting))
            logEvent(this@DocumentReaderActivity, LogEvents.ACT_DOC_DELETE_DONE)
            lifecycleScope.launch(Dispatchers.Main) {
                deleteDocument(true)
            }
        }
        if (documentUri == null || AppUtils.isBlank(documentUri!!.path)) {
            coroutines.AppUtils.showToast(resources.getString(R.string.file_not_exist))
        } else {
            action.show()
        }
    }

    /**
     * Passes 64 by 64 for every toolbar and bottom-bar icon and 990 by 600 for imgExit to
     * resizeImageView, in height, width order, along with the orientation flag.
     */
    fun resizeToolbarIcons(isLandscape: Boolean) {
        val width = 64
        val height = 64

        mBinding.run {
            resizeImageView(layoutToolbar.ivBackToolbarDocument, height, width, isLandscape)
            resizeImageView(layoutToolbar.ivRemoveAdsToolbarDocument, height, width, isLandscape)
            resizeImageView(layoutToolbar.ivPrintToolbar, height, width, isLandscape)
            resizeImageView(layoutToolbar.ivKeepScreen, height, width, isLandscape)

            resizeImageView(layoutNavigationBottom.ivGoToPage, height, width, isLandscape)
            resizeImageView(layoutNavigationBottom.ivSnapScreen, height, width, isLandscape)
            resizeImageView(layoutNavigationBottom.ivDeleteDocument, height, width, isLandscape)
            resizeImageView(layoutNavigationBottom.ivShareDocument, height, width, isLandscape)
            resizeImageView(layoutNavigationBottom.ivFavorite, height, width, isLandscape)

            resizeImageView(imgExit, 990, 600, isLandscape)
        }

    }


    /**
     * waitingForManageStorage lets onResume re-check access after the user returns from the settings
     * screen. Cancelling the dialog closes the reader.
     */
    fun requestStorageManagerAccess() {
        PermissionUtils.showPermissionSettingsDialog(this, DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
            waitingForManageStorage =
                true
            // The package URI makes the settings screen open on this app's own all-files access
            // entry.
            val intent =
                Intent(
                    Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:$packageName")
                )
            startActivity(intent)
        }, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
            finish()
        })
    }


    /**
     * Records isFromExternal and shows the favourite button only when a Document was set. It then
     * picks the URI, checks that it can be read, maps its MIME type to a type name and opens it in
     * MainControl.
     */
    fun openDocumentFromIntent(intent: Intent, isFromExternal: Boolean) {
        this.isFromExternal = isFromExternal
        if (viewModel.currentDocument.value != null) {
            showView(mBinding.layoutNavigationBottom.llFavorite)
            viewModel.isFavorite.value = viewModel.currentDocument.value?.isFavorite
            viewModel.addFavoriteIfMissing()
        } else {
            hideView(mBinding.layoutNavigationBottom.llFavorite)
        }
        // callingActivity is non-null only when this activity was started for a result, so
        // EXTRA_URI_INTENT is used only for such starts from this same package with isFromExternal
        // true; every other case reads intent.data.
        documentUri =
            if (callingActivity != null && callingActivity!!.packageName == packageName && isFromExternal) {
                intent.getParcelableExtra("EXTRA_URI_INTENT")
            } else {
                intent.data
            }

        // With isFromExternal true, the URI counts as readable only when a query returns a cursor
        // with at least one row; with false, a non-null URI is enough. The cursor is closed either
        // way.
        val isReadable = documentUri != null && (!isFromExternal || contentResolver.query(
            documentUri!!, null, null,
            null, null
        ).let { cursor ->
            val hasRows = cursor != null && cursor.count > 0
            cursor?.close()
            hasRows
        })
        if (!isReadable) {
            // The in-app entry is removed from the view model, and the caller is told to refresh,
            // before the reader closes.
            if (isFromExternal) {
                viewModel.removeDocument()
                setDataChanged(true)
            }
            coroutines.AppUtils.showToast(getString(R.string.txt_show_error))
            finish()
            return
        }

        // Lấy kiểu MIME của tệp tin
        val mimeType =
            if ("content" == documentUri!!.scheme) contentResolver.getType(documentUri!!) else MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(documentUri.toString()).lowercase(Locale.getDefault())
                )

        // Xác định loại tệp tin dựa trên kiểu MIME
        val documentType = when (mimeType) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf") -> "pdf"
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("doc") -> "doc"
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("docx") -> "docx"
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("xls") -> "xls"
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("xlsx") -> "xlsx"
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("ppt") -> "ppt"
            MimeTypeMap.getSingleton().getMimeTypeFromExtension("pptx") -> "pptx"
            else -> "txt"
        }
        // The file name is looked up off the main thread, and the title view is updated back on
        // Main.
        lifecycleScope.launch(Dispatchers.IO) { getFileNameCoroutine() }
        // The name passed is the fixed stem a with the detected type as its extension; the content
        // itself is read from documentUri.
        mainControl?.openFile("", "a.$documentType", documentUri)
    }

    /**
     * Replaces the activity result on each call, so the caller receives in EXTRA_DATA_CHANGE the
     * last value set before finish.
     */
    fun setDataChanged(isDataChanged: Boolean) {
        val intent = Intent()
        intent.putExtra("EXTRA_DATA_CHANGE", isDataChanged)
        setResult(RESULT_OK, intent)
    }

    override fun onClick(v: View?) {
        if (v === mBinding.layoutToolbar.ivBackToolbarDocument) {
            onBackPressed()
        } else if (v === mBinding.layoutToolbar.ivPrintToolbar) {
            try {
                coroutines.AppUtils.showToast(getString(R.string.coming_soon))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (v === mBinding.layoutNavigationBottom.llGoToPage) {
            logEvent(
                this@DocumentReaderActivity, LogEvents.ACT_DOC_GOTO_PAGE
            )
            // check gotopage

            val view = mainControl?.view ?: return
            // Only Word and Presentation views get a dialog, each with its own handler; other view
            // types leave the tap without effect, and a null view returns early.
            when (view) {
                is Word -> {
                    GoToPageDialog(
                        this@DocumentReaderActivity,
                        WordGotoPageHandler(this@DocumentReaderActivity, view)
                    ).show()
                }
                is Presentation -> {
                    GoToPageDialog(
                        this@DocumentReaderActivity,
                        SlideGotoPageHandler(this@DocumentReaderActivity, view)
                    ).show()
                }
            }

        } else if (v === mBinding.layoutNavigationBottom.llSnapScreen) {
            // The capture listener is passed to showInterstitialAd with the same 5000 ms timeout
            // used when closing.
            setAdTimeout(5000L)
            showInterstitialAd(DocumentCaptureListener(this@DocumentReaderActivity))
        } else if (v === mBinding.layoutToolbar.ivKeepScreen) {
            // DocumentKeepScreenOnUpdater observes isKeepScreenOn, so flipping the value is what
            // applies the change.
            val isKeep = viewModel.isKeepScreenOn.value!!
            // isKeepScreenOn must already hold a value, since the !! above throws on null; the
            // toast names the state being switched to.
            if (isKeep) coroutines.AppUtils.showToastRes(R.string.txt_screen_off) else coroutines.AppUtils.showToastRes(
                R.string.txt_screen_on
            )
            viewModel.isKeepScreenOn.value = !isKeep
        } else if (v === mBinding.layoutNavigationBottom.llDeleteDocument) {
            logEvent(
                this@DocumentReaderActivity,
                LogEvents.ACT_DOC_DELETE
            )
            // Android 11 and later need all-files access. Older versions need
            // WRITE_EXTERNAL_STORAGE, and its result comes back to onRequestPermissionsResult with
            // REQUEST_PERMISSION_CODE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    confirmDelete()
                } else {
                    requestStorageManagerAccess()
                }
            } else {
                if (PermissionUtils.hasStoragePermission(this)) {
                    confirmDelete()
                } else {
                    PermissionUtils.requestPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        REQUEST_PERMISSION_CODE
                    )
                }
            }
        } else if (v === mBinding.layoutNavigationBottom.llShareDocument) {
            logEvent(
                this@DocumentReaderActivity,
                LogEvents.ACT_DOC_SHARE
            )
            // Requires documentUri to be set; it is shared with the wildcard MIME type.
            ShareHelper.shareFile("*/*", documentUri!!, this)
        } else if (v === mBinding.layoutNavigationBottom.llFavorite) {
            logEvent(
                this@DocumentReaderActivity,
                LogEvents.ACT_DOC_FAVORITE
            )
            // Data is marked as changed before the toggle, so the result returned on close reports
            // a changed favourite list.
            setDataChanged(true)
            viewModel.toggleFavorite()
        }
    }

    /**
     * Path of the last cropped screenshot; set in onActivityResult for request 1992 and read by
     * the ImageDialog callbacks onCancel and onConfirm.
     */
    var imagePath = ""

    /**
     * Opens the image in an external viewer with a temporary read grant; returns without action
     * when uriOf gives no URI.
     */
    override fun onCancel() {
        val uri: Uri = ShareHelper.uriOf(this, imagePath) ?: return
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.setDataAndType(uri, "image/*")
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    override fun onConfirm() {
        ShareHelper.shareImage(this@DocumentReaderActivity, imagePath)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DELETE_CODE && resultCode == RESULT_OK) {
            coroutines.AppUtils.showToastRes(R.string.file_delete_success)
            setDataChanged(true)
            finishDocument()
        }

        // 1992 is the request code that openCropScreen uses. A missing KEY_VIEW_IMG extra becomes
        // the text "null" through toString. The last ImageDialog argument is true in every
        // orientation except portrait.
        if (requestCode == 1992 && data != null) {
            imagePath = data.getStringExtra("KEY_VIEW_IMG").toString()
            (if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ImageDialog(this, imagePath, this, false)
            } else {
                ImageDialog(this, imagePath, this, true)
            }).show()
        }
    }


    /**
     * Registered in a property initializer, so it exists before the activity is started, as
     * registerForActivityResult requires.
     */
    private val documentTreeLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val treeUri = result.data?.data
        // A cancelled picker, or a result without a URI, does nothing; deleteDocument already
        // closed the loading dialog before launching the picker.
        if (result.resultCode == RESULT_OK && treeUri != null) {
            // The chosen tree is kept (canWriteToDir reads it) with a persistable grant that
            // lasts across restarts; the delete then goes ahead without asking again.
            PrefsUtils.putString("SHARE_PREFS_URI", treeUri.toString())
            contentResolver.takePersistableUriPermission(
                treeUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            // Retries with isChooseSdCard false, which deletes without repeating the write check.
            deleteDocument(false)
        }
    }

    companion object {
        /**
         * Returns the name after the last slash, minus its final extension. For example,
         * /docs/report.final.docx gives report.final, and /docs/README gives README. /dir.v2/file
         * gives file, because a dot before the slash is ignored, and null gives an empty string.
         * The activity argument is not used.
         */
        @JvmStatic
        fun fileBaseName(activity: DocumentReaderActivity, fullFilePath: String?): String {
            var baseName = fullFilePath
            if (baseName == null) {
                baseName = ""
            } else {
                // lastIndexOf gives -1 when there is no slash, so beginLast is at least 0 and the
                // name then starts at index 0.
                val beginLast = baseName.lastIndexOf("/") + 1
                if (beginLast != -1) {
                    val beginIndex = baseName.lastIndexOf(".").takeIf { it >= beginLast } ?: -1
                    if (beginIndex == -1) {
                        baseName = baseName.substring(beginLast)
                    } else {
                        baseName = baseName.substring(beginLast, beginIndex)
                    }
                }
            }
            return baseName
        }

        /**
         * Opens the crop screen for a screenshot file through a FileProvider URI under the
         * authority packageName plus ".provider", and also passes the raw path. It starts only
         * when the intent resolves to a component in this app's package; the result returns to
         * onActivityResult with code 1992.
         */
        @JvmStatic
        fun openCropScreen(activity: DocumentReaderActivity, file: File) {
            val cutImageIntent = Intent(activity, CropImageActivity::class.java)
            val photoURI: Uri =
                FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
            cutImageIntent.data = photoURI
            cutImageIntent.putExtra(
                "PATH_FILE_SCREENSHOT_TEMP",
                file.absolutePath
            )
            if (cutImageIntent.resolveActivity(activity.packageManager).packageName == activity.packageName) {
                activity.startActivityForResult(
                    cutImageIntent,
                    1992
                )
            }
        }

        private const val DEFAULT_CODE = 0
    }

    /**
     * While the loading fragment is current, back goes to the default handling and the fragment
     * container is hidden, so the reader stays open. Otherwise the reader closes through
     * finishDocument, once.
     */
    override fun onBackPressed() {
        if (currentFragment is LoadingPdfFragment) {
            super.onBackPressed()
            mBinding.flRoot.hide()
            return
        }
        if (!closing) {
            finishDocument()
        }
    }

    /**
     * The platform calls this only for configuration changes the activity declares it handles;
     * landscape hides the bars and portrait shows them.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setNavigationVisible(true)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setNavigationVisible(false)
        }
    }


    /**
     * The order of steps matters: the binding exists before any view is touched, the ads exist
     * before preloadFullAd, and mainControl exists before loadDocumentFromIntent, because opening
     * goes through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this@DocumentReaderActivity,
            R.layout.activity_document_reader
        )
        // Requests dark status-bar icons, for a light status-bar background.
        WindowInsetsControllerCompat(window, mBinding.root).isAppearanceLightStatusBars = true

        val fullAdIds = arrayOf(
            "INTERSTITIAL_AD_UNIT_ID_1",
            "INTERSTITIAL_AD_UNIT_ID_2"
        )
        fullAd = FullAdManager(fullAdIds).apply { callback = coroutines.AppUtils() }
        bannerAd = BannerAd.create(
            arrayOf(
                "BANNER_AD_UNIT_ID_1",
                "BANNER_AD_UNIT_ID_2"
            )
        )
        preloadFullAd()
        // The observers are tied to this activity's lifecycle, so the updaters receive values only
        // while the activity is at least started.
        viewModel.isFavorite.observe(this, Observer(DocumentFavoriteIconUpdater(this)))
        viewModel.isKeepScreenOn.observe(this, Observer(DocumentKeepScreenOnUpdater(this)))
        viewModel.isVisible.observe(this, Observer(DocumentToolsVisibilityUpdater(this)))
        closing = false
        mBinding.pbLoading.visibility = View.GONE
        mainControl = MainControl(DocumentMainFrame(this))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                loadDocumentFromIntent()
            } else {
                // Recorded so that onResume, after the user returns from settings, loads the
                // document instead of resuming a delete.
                pendingPermissionRequest = REQUEST_STORAGE_PERMISSION_CODE
                requestStorageManagerAccess()
            }
        } else {
            if (PermissionUtils.hasStoragePermission(this)) {
                loadDocumentFromIntent()
            } else {
                // The result comes back to onRequestPermissionsResult with
                // REQUEST_STORAGE_PERMISSION_CODE, which loads the document when the permission is
                // granted.
                PermissionUtils.requestPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    REQUEST_STORAGE_PERMISSION_CODE
                )
            }
        }

        AppUtils.setPressFeedback(mBinding.layoutToolbar.ivBackToolbarDocument, this@DocumentReaderActivity)
        AppUtils.setPressFeedback(mBinding.layoutToolbar.ivRemoveAdsToolbarDocument, this@DocumentReaderActivity)
        AppUtils.setPressFeedback(mBinding.layoutNavigationBottom.llGoToPage, this@DocumentReaderActivity)
        AppUtils.setPressFeedback(mBinding.layoutNavigationBottom.llSnapScreen, this@DocumentReaderActivity)
        AppUtils.setPressFeedback(mBinding.layoutNavigationBottom.llDeleteDocument, this@DocumentReaderActivity)
        AppUtils.setPressFeedback(mBinding.layoutNavigationBottom.llShareDocument, this@DocumentReaderActivity)
        AppUtils.setPressFeedback(mBinding.layoutNavigationBottom.llFavorite, this@DocumentReaderActivity)

        AppUtils.setPressFeedback(mBinding.layoutToolbar.ivPrintToolbar, this@DocumentReaderActivity)
        AppUtils.setPressFeedback(mBinding.layoutToolbar.ivKeepScreen, this@DocumentReaderActivity)
        // Checked right after loading starts; onClick has no go-to-page handler for ExcelView
        // either.
        if (mainControl?.view is ExcelView) {
            hideView(mBinding.layoutNavigationBottom.llGoToPage)
        }
        val toolbar = mBinding.layoutToolbar
        // isFromExternal is set at this point only if loadDocumentFromIntent already ran above;
        // otherwise it still holds false. Both branches hide remove-ads and print and show snap,
        // and only true shows delete and share.
        if (isFromExternal) {
            hideView(toolbar.ivRemoveAdsToolbarDocument)
            hideView(toolbar.ivPrintToolbar)
            showView(mBinding.layoutNavigationBottom.llDeleteDocument)
            showView(mBinding.layoutNavigationBottom.llShareDocument)
            showView(mBinding.layoutNavigationBottom.llSnapScreen)
        } else {
            hideView(toolbar.ivRemoveAdsToolbarDocument)
            hideView(toolbar.ivPrintToolbar)
            hideView(mBinding.layoutNavigationBottom.llDeleteDocument)
            hideView(mBinding.layoutNavigationBottom.llShareDocument)
            showView(mBinding.layoutNavigationBottom.llSnapScreen)
        }
        showView(mBinding.layoutToolbar.ivKeepScreen)
        // In landscape the bars start hidden, as onConfigurationChanged does on rotation.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            resizeToolbarIcons(false)
        } else {
            resizeToolbarIcons(true)
            setNavigationVisible(true)
        }

        loadBanner(this@DocumentReaderActivity, mBinding.llContainerAds)
    }


    override fun onDestroy() {
        destroyBannerAd()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop while registered.
     * REMOVE_ADS animates away the remove-ads icon and the banner container and frees the banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.messageCode == MessageEvent.REMOVE_ADS) {
            TransitionManager.beginDelayedTransition(mBinding.contentLayout, null)
            hideView(mBinding.layoutToolbar.ivRemoveAdsToolbarDocument)
            hideView(mBinding.llContainerAds)
            destroyBannerAd()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // Constants for permission request codes
    private val REQUEST_PERMISSION_CODE = 2222
    private var pendingPermissionRequest = -1 // Keeps track of the current request

    /**
     * Saves requestCode in pendingPermissionRequest so that onResume below Android 11 can replay
     * it. Each branch re-checks hasStoragePermission instead of reading grantResults, so the
     * replay can pass empty arrays. With no rationale to show, the user is offered app details
     * with waitingForManageStorage set; otherwise a denied dialog is shown with the same request
     * code.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        pendingPermissionRequest = requestCode

        // Permission asked for deleting: when granted, the flow goes straight to the confirm
        // dialog.
        if (requestCode == REQUEST_PERMISSION_CODE) {
            if (PermissionUtils.hasStoragePermission(this)) {
                confirmDelete()
            } else {
                if (!shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after a permanent denial; in that case the settings dialog is offered.
                    PermissionUtils.showPermissionSettingsDialog(this,
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            waitingForManageStorage = true
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                            )
                        }, DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                        })
                } else {
                    PermissionUtils.showPermissionDeniedDialog(
                        this, false, REQUEST_PERMISSION_CODE
                    )
                }
            }
        } else if (requestCode == REQUEST_STORAGE_PERMISSION_CODE) {
            // Permission asked at start for reading: when granted, the document loads.
            if (PermissionUtils.hasStoragePermission(this)) {
                loadDocumentFromIntent()
            } else {
                if (!shouldShowRequestPermissionRationale(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    PermissionUtils.showPermissionSettingsDialog(
                        this,
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            waitingForManageStorage = true
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                            )
                        },
                        DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                            dialog.dismiss()
                        }
                    )
                } else {
                    PermissionUtils.showPermissionDeniedDialog(
                        this, false,
                        REQUEST_STORAGE_PERMISSION_CODE
                    )
                }
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()

        // This only acts once when the user was sent to the all-files access settings. On return, the
        // saved request code decides what happens: REQUEST_STORAGE_PERMISSION_CODE loads the
        // document, and any other value resumes the delete flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (waitingForManageStorage) {
                waitingForManageStorage = false
                // pendingPermissionRequest starts at -1, so the delete branch runs unless onCreate
                // or a permission result set it to REQUEST_STORAGE_PERMISSION_CODE.
                if (pendingPermissionRequest == REQUEST_STORAGE_PERMISSION_CODE) {
                    // Check for storage manager access in Android 11+
                    if (Environment.isExternalStorageManager()) {
                        loadDocumentFromIntent()
                    } else {
                        // Still without access, the dialog is shown again, and it sets
                        // waitingForManageStorage once more if the user goes to settings.
                        requestStorageManagerAccess()
                    }
                } else {
                    // Storage manager access is also needed to delete the document
                    if (Environment.isExternalStorageManager()) {
                        confirmDelete()
                    } else {
                        requestStorageManagerAccess()
                    }
                }
            }
        } else {
            // For Android versions below 11, use the permission callback
            if (waitingForManageStorage) {
                waitingForManageStorage = false
                onRequestPermissionsResult(
                    pendingPermissionRequest,
                    arrayOf(),
                    intArrayOf()
                ) // Trigger manually if needed
            }
        }
    }


}
