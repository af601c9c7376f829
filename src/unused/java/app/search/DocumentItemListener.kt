package app.search

import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.billing.BillingEventFactory
import app.document.listeners.DocumentActionListener
import app.ui.ShareHelper
import com.calsanor.all.document.models.DocumentFavorite
import java.io.File

class DocumentItemListener(private val activity:  FragmentActivity, private val fragment: SearchFragment):DocumentActionListener {
    override fun onShare(position: Int, view: ImageView) {
        // The position indexes the current documents list, so it must be in range and the list
        // non-null.
        val document = fragment.viewModel.documents.value!![position]
        val context = fragment.activity ?:return
        val file = File(document.filePath)
        if (file.exists()) {
            // The authority "<package>.provider" must match a FileProvider declared for this app.
            val fileUri = FileProvider.getUriForFile(
                context,
                "${context.applicationContext.packageName}.provider",
                file
            )
            ShareHelper.getInstance()
            val extension = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
            // The extension comes from the content URI. With no known extension the mime type
            // stays null.
            val mimeType = if (extension != null) {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else null
            ShareHelper.reset()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = mimeType
            intent.putExtra(Intent.EXTRA_TEXT, ShareHelper.buildText(context))
            intent.putExtra(Intent.EXTRA_STREAM, fileUri)
            context.startActivity(Intent.createChooser(intent, "share"))
        }
    }

    override fun onItemClick(position: Int) {
        // Negative positions, such as -1 for an item no longer in the list, are ignored.
        if (position >= 0) {
            BillingEventFactory.setClickRecently(activity)
            fragment.setTimeout(5000L)
            fragment.showInterstitial(OpenDocumentCallback(fragment,position,activity))
        }
    }

    override fun onToggleFavorite(position: Int) {
        val viewModel = fragment.viewModel
        val documents = viewModel.documents.value!!
        val document = documents[position]
        if (document.isFavorite)
            // Removal matches by file path only. Insert stores an empty name when the document has
            // none.
            viewModel.documentDao
                .remove(
                    DocumentFavorite(
                        document.filePath
                    )
                )
        else {
            viewModel.documentDao.insert(
                DocumentFavorite(
                    document.filePath,
                    document.name ?: "",
                    document.type,
                    document.icon,
                    document.dateTime
                )
            )
        }
        // A new list is assigned so observers are notified. The copy is shallow, so the flag also
        // flips on the item held by the old list. setValue requires the main thread.
        val docs = ArrayList(viewModel.documents.value!!)
        docs[position].isFavorite = !document.isFavorite
        viewModel.documents.value = docs
    }

}
