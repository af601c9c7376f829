/*
 * Stateless helpers for layouts and list rows. The size constants use decimal units, so 1 MB is
 * 1,000,000 bytes rather than a power of 1024.
 */
package app.document.util

import android.annotation.SuppressLint
import android.view.View
import kotlin.random.Random
import app.ui.AppUtils
import com.calsanor.all.document.models.ETypeDocument
import com.calsanor.ms.office.document.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object ViewHelper {
    const val MB = 1_000_000L
    const val GB = 1_000_000_000L
    const val TB = 1_000_000_000_000L


    fun resizeView(view: View, viewWidth: Int, viewHeight: Int) {
        // Width scales from a 1080-pixel design width, e.g. 540 on a 1440-pixel screen gives
        // 720; height keeps the viewWidth:viewHeight ratio, or equals width when viewHeight is
        // 0.
        val w = AppUtils.getDisplayMetrics().widthPixels * viewWidth / 1080
        val h = if (viewHeight == 0) w else viewHeight * w / viewWidth
        val layoutParams = view.layoutParams
        layoutParams.width = w
        // Only the layout params are changed. A viewWidth of 0 with a non-zero viewHeight makes
        // the height division throw.
        layoutParams.height = h
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTimestamp(timestamp: Long): String {
        // "hh" is 12-hour time with no AM/PM marker.
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm")
        simpleDateFormat.timeZone = TimeZone.getDefault()

        val actualDate = Date()
        // A 10-digit value is taken as seconds and multiplied by 1000; any other length is
        // used as milliseconds.
        if (timestamp.toString().length == 10) {
            // Second
            actualDate.time = timestamp * 1000
        } else {
            actualDate.time = timestamp
        }

        return simpleDateFormat.format(actualDate)
    }

    fun getTypeIcon(type: ETypeDocument): Int {
        // Every type not listed here falls back to the TXT icon.
        return when (type) {
            ETypeDocument.PDF -> R.drawable.ic_type_pdf_new
            ETypeDocument.WORD -> R.drawable.ic_type_doc_new
            ETypeDocument.EXCEL -> R.drawable.ic_type_excel_new
            ETypeDocument.POWER_POINT -> R.drawable.ic_type_ppt_new
            ETypeDocument.TXT -> R.drawable.ic_type_txt_new
            ETypeDocument.ALL -> R.drawable.ic_type_all_new
            else -> R.drawable.ic_type_txt_new
        }
    }

    /**
     * Two calls in the same millisecond differ only by the random part.
     */
    fun generateId(): String {
        // Current millis followed by a random int, which can be negative, so the id may
        // contain '-'.
        return System.currentTimeMillis().toString() + Random.nextInt()
    }
}
