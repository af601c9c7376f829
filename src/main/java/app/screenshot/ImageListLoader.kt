/*
 * Loads the image gallery for the viewer in two task-runner phases. onStart scans the document
 * directory into the activity's item list and finds the position of the opened file. onCompleted
 * then connects that list to the pager and the thumbnail strip. Both phases write the activity's
 * fields directly, so onCompleted relies on the items and currentPosition that onStart set. When
 * no image is found, the viewer falls back to showing the single file at filePath.
 */
package app.screenshot

import android.net.Uri
import android.os.Handler
import app.documents.FileConstants
import app.ui.AsyncTaskRunner
import app.ui.DialogCallbackHandler
import com.calsanor.all.document.models.ItemViewInfo
import com.calsanor.all.document.ui.activities.screenshot.ViewImageActivity
import com.davemorrissey.labs.subscaleview.ImageSource
import java.io.File

internal class ImageListLoader(private val activity: ViewImageActivity) : AsyncTaskRunner.TaskListener {
    override fun onStart() {
        val items = ArrayList<ItemViewInfo>()
        val file = File(FileConstants.documentDirectory)
        if (file.exists() && file.isDirectory) {
            // listFiles gives entries in no guaranteed order, so the pager follows the listing
            // order, not names or dates. A null result, as for an unreadable directory, leaves the
            // list empty.
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                val count = files.size
                var index = 0
                while (index < count) {
                    val child = files[index]
                    if (child != null && child.exists() && !child.isDirectory) {
                        var isImage = false
                        if (child.isFile) {
                            val name = child.name
                            // Hidden (dot) names and zero-length files never count as images.
                            if (!name.startsWith(".") && child.length() != 0L) {
                                for (suffix in FileConstants.imageExtensions) {
                                    if (name.endsWith(suffix)) {
                                        isImage = true
                                        break
                                    }
                                }
                            }
                        } else {
                            // An entry that exists but is neither a directory nor a regular file
                            // skips the hidden-name, length and extension checks and is accepted.
                            isImage = true
                        }
                        if (!isImage) {
                            // The index must advance before continue; otherwise the while loop
                            // would test the same entry forever.
                            index += 1
                            continue
                        }
                        items.add(
                            ItemViewInfo(
                                child.name,
                                child.absolutePath,
                                child.absolutePath,
                                child.lastModified(),
                                "Image",
                                child.length()
                            )
                        )
                    }
                    index += 1
                }
            }
        }
        activity.items = items
        if (items.isNotEmpty()) {
            val size = activity.items.size
            // Matching uses endsWith, so a fileName of a.png matches both /docs/a.png and
            // /docs/sa.png. The loop does not stop at a match, so the last match wins. With no
            // match, currentPosition keeps its earlier value.
            for (j in 0 until size) {
                if (activity.items[j].pathFile.endsWith(activity.fileName)) {
                    activity.currentPosition = j
                }
            }
        }
    }

    override fun onCompleted() {
        // An empty list means the pager gets no adapter, and the single image is shown in the
        // zoomable view instead.
        if (activity.items.isNotEmpty()) {
            activity.pagerAdapter = activity.ImagePagerAdapter(activity.getSupportFragmentManager())
            activity.mBinding.imagePager.adapter = activity.pagerAdapter
            activity.mBinding.imagePager.currentItem = activity.currentPosition
            activity.mBinding.imagePager.addOnPageChangeListener(PageChangeListener(activity))
        } else {
            // filePath must be non-null on this path, because the !! throws otherwise.
            activity.mBinding.scaleImage.setImage(ImageSource.uri(
                Uri.fromFile(File(activity.filePath!!))))
        }
        val imageAdapter = activity.imageAdapter
        if (imageAdapter != null) {
            imageAdapter.setItems(activity.items, activity.currentPosition)
        }
        // The Handler is tied to the calling thread's looper. The thumbnail scroll therefore runs
        // about 500 ms later, after the pager and the thumbnail adapter above have been set.
        Handler(DialogCallbackHandler { ViewImageActivity.scrollThumbnails(activity) }).sendEmptyMessageDelayed(0, 500L)
    }

    override fun onCancel() {}
}
