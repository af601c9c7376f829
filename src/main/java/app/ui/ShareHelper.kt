/*
 * Builds share intents. uriOf turns a path into a shareable URI, shareFile wraps it in an
 * ACTION_SEND chooser along with a store link, and shareImage joins the two for JPEGs. The link
 * text is built on the first buildText call and cached in text until reset clears it.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** Shares files and pictures through the system chooser, with a line about the app. */
object ShareHelper {
    private var text: String? = null

    /**
     * Lets Java callers reach the object through getInstance().
     */
    @JvmStatic
    fun getInstance() = this

    /** Forgets the cached share text, so the next one is built again. */
    @JvmStatic
    fun reset() {
        text = null
    }

    @JvmStatic
    fun buildText(context: Context): String =
        text ?: "https://play.google.com/store/apps/details?id=${context.packageName}".also { text = it }

    /** A content URI as it is; a file path through the app's FileProvider, or null when the file is gone. */
    @JvmStatic
    fun uriOf(context: Context, filePath: String): Uri? {
        // Content URIs pass through unchanged and are not checked for existence.
        if (filePath.startsWith("content://")) return Uri.parse(filePath)
        val file = File(filePath)
        // The authority is the package name plus ".provider", which must match the FileProvider
        // the app declares, or getUriForFile throws.
        return if (file.exists()) FileProvider.getUriForFile(context, "${context.packageName}.provider", file) else null
    }

    @JvmStatic
    fun shareFile(mimeType: String?, uri: Uri, activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        // A null MIME type falls back to any type.
        intent.type = mimeType ?: "*/*"
        intent.putExtra(Intent.EXTRA_TEXT, buildText(activity))
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // The read grant lets the app that receives the share open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, "share"))
    }

    @JvmStatic
    fun shareImage(activity: Activity, path: String) {
        // A file path that no longer exists ends the share without any message.
        val uri = uriOf(activity, path) ?: return
        shareFile("image/jpeg", uri, activity)
    }
}
