/*
 * Implements the office engine's IMainFrame callbacks for DocumentReaderActivity, so the engine
 * can query display settings and report progress, errors and actions. Most hooks return fixed
 * flags or do nothing. The stateful ones read and write fields on the activity (write-log flag,
 * thumbnail flag, sheet bar, main control), so the activity holds all the shared state. When
 * loading ends, openFileFinish puts the engine's view into the document container and logs the
 * document kind. dispose drops the sheet bar and the main control, so neither should be used after
 * it.
 */
package app.reader

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import com.calsanor.all.document.base.BaseActivityViewDocument
import com.calsanor.all.document.models.LogEvents
import com.calsanor.all.document.ui.activities.document.DocumentReaderActivity
import com.calsanor.ms.office.document.R
import com.wxiwei.office.pg.control.Presentation
import com.wxiwei.office.res.ResKit
import com.wxiwei.office.ss.control.ExcelView
import com.wxiwei.office.system.IMainFrame
import com.wxiwei.office.wp.control.Word
import app.document.util.DocumentFileUtils
import java.io.File

class DocumentMainFrame(private val activity: DocumentReaderActivity) : IMainFrame {
    override fun onEventMethod(
        view: View?,
        motion: MotionEvent?,
        ev: MotionEvent?,
        previousOffset: Float,
        currentOffset: Float,
        flags: Byte
    ): Boolean {
        return false
    }

    override fun getActivity(): Activity {
        return this.activity
    }

    override fun error(errorCode: Int) {
    }

    override fun fullScreen(fullscreen: Boolean) {
    }

    override fun getAppName(): String {
        return activity.resources.getString(R.string.app_name)
    }

    override fun getBottomBarHeight(): Int {
        // Returns the sheet bar's height when the activity has one and 0 otherwise, so documents
        // without a sheet bar get no bottom space.
        return if (activity.sheetBar != null) {
            activity.sheetBar!!.sheetbarHeight
        } else 0
    }

    override fun isShowZoomingMsg(): Boolean {
        return true
    }

    override fun isShowFindDlg(): Boolean {
        return true
    }

    override fun changeZoom() {
    }

    override fun getLocalString(resName: String): String {
        return ResKit.instance().getLocalString(resName)
    }

    override fun getPageListViewMovingPosition(): Byte {
        return 0
    }

    override fun getTXTDefaultEncode(): String {
        return "UTF-8"
    }

    override fun getTopBarHeight(): Int {
        return 0
    }

    override fun openFileFinish() {
        // Clears the container first so a repeated finish does not stack a second document view on
        // the old one.
        activity.mBinding.flDocument.removeAllViews()
        val frame = activity.mainControl?.getView()
        // The engine view fills the container in both directions.
        val lp = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        frame?.layoutParams = lp
        activity.mBinding.flDocument.addView(frame)

        // Only spreadsheet views hide the go-to-page control; other views leave its visibility
        // unchanged.
        if (frame is ExcelView) {
            activity.hideView(activity.mBinding.layoutNavigationBottom.llGoToPage)
        }

        // Logs exactly one view event per opened document; any view that is not ExcelView, Word or
        // Presentation is counted as a text document.
        frame?.let {
            when (it) {
                is ExcelView -> {
                    BaseActivityViewDocument.logEvent(activity, LogEvents.VIEW_DOCUMENT_EXCEL)
                }

                is Word -> {
                    BaseActivityViewDocument.logEvent(activity, LogEvents.VIEW_DOCUMENT_WORD)
                }

                is Presentation -> {
                    BaseActivityViewDocument.logEvent(activity, LogEvents.VIEW_DOCUMENT_PPT)
                }

                else -> {
                    BaseActivityViewDocument.logEvent(activity, LogEvents.VIEW_DOCUMENT_TEXT)
                }
            }
        }

    }

    override fun getWordDefaultView(): Byte {
        return 0
    }

    override fun getViewBackground(): Any? {
        // The engine's page background is the activity's defaultTint, which the Any? return type
        // allows to be null.
        return activity.defaultTint
    }

    override fun isDrawPageNumber(): Boolean {
        return true
    }

    override fun isChangePage(): Boolean {
        return true
    }

    override fun changePage() {
    }

    override fun completeLayout() {

    }

    override fun updateToolsbarStatus() {

    }

    override fun isTouchZoom(): Boolean {
        return true
    }

    override fun isZoomAfterLayoutForWord(): Boolean {
        return true
    }

    override fun isIgnoreOriginalSize(): Boolean {
        return false
    }

    override fun setIgnoreOriginalSize(ignoreOriginalSize: Boolean) {
    }

    override fun isPopUpErrorDlg(): Boolean {
        return true
    }

    override fun isWriteLog(): Boolean {
        // The write-log flag lives on the activity, so this getter and setWriteLog share one
        // value.
        return activity.isWriteLog
    }

    override fun setWriteLog(writeLog: Boolean) {
        activity.isWriteLog = writeLog
    }

    override fun isShowPasswordDlg(): Boolean {
        return true
    }

    override fun isShowTXTEncodeDlg(): Boolean {
        return true
    }

    override fun isShowProgressBar(): Boolean {
        return true
    }

    override fun showProgressBar(show: Boolean) {
        // Progress is shown through the activity's indeterminate progress indicator rather than a
        // view of its own.
        activity.setProgressBarIndeterminateVisibility(show)
    }

    override fun isThumbnail(): Boolean {
        // Thumbnail mode is likewise stored on the activity and mirrored by setThumbnail.
        return activity.isThumbnail
    }

    override fun setThumbnail(thumbnail: Boolean) {
        activity.isThumbnail = thumbnail
    }

    override fun setFindBackForwardState(state: Boolean) {
    }

    override fun doActionEvent(actionID: Int, obj: Any?): Boolean {
        // Moves the sheet bar focus to the sheet index carried by the event
        if (actionID == 1073741828) {
            // If obj is not an Int the cast throws; the exception is printed and passed to the
            // engine's error log, and the action still counts as handled.
            try {
                if (activity.sheetBar != null) {
                    activity.sheetBar?.setFocusSheetButton(obj as Int)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                activity.mainControl?.sysKit?.errorKit?.writerLog(e)
            }
            return true
        }
        // Any other action ID returns false, leaving the event to the engine.
        return false
    }

    override fun getTemporaryDirectory(): File {
        // Temporary files go to the download directory chosen by DocumentFileUtils.
        return DocumentFileUtils.getDownloadDir(activity)
    }

    override fun dispose() {
        // The sheet bar reference is dropped first, then the control is disposed and cleared, so
        // later null checks on either see null.
        activity.sheetBar = null
        activity.mainControl?.dispose()
        activity.mainControl = null
    }

    override fun updateViewImages(shapeList: List<Int>?) {}

}
