/*
 * Holds shared lists of document and image file extensions and the folder path used for reading
 * documents.
 */
package app.documents

import android.os.Environment

object FileConstants {

    @JvmField
    val documentExtensions = listOf(
            ".pdf",
            ".doc",
            ".docx",
            ".xls",
            ".xlsx",
            ".ppt",
            ".pptx",
            ".txt")

    @JvmField
    val documentDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/DocumentReader/"

    /**
     * Each image extension appears in both upper and lower case, while the document extensions are
     * lowercase only.
     */
    @JvmField
    val imageExtensions = arrayOf(".PNG", ".JPEG", ".jpg", ".png", ".jpeg", ".JPG", ".GIF", ".gif")
}
