package app.document.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.calsanor.all.document.base.DocumentViewModel
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.all.document.models.Document
import com.calsanor.all.document.models.DocumentFavorite

/**
 * Tracks one current document and keeps its favorite flag in step with documentDao.
 */
class FavoriteViewModel: DocumentViewModel() {

    /// Theo dõi xem document hiện tại có được yêu thích hay không.
    val isFavorite = MutableLiveData(false)

    /// Theo dõi trạng thái của document hiện tại.
    val currentDocument = MutableLiveData<Document>()

    /// Được đặt true khi document hiện tại không còn tồn tại.
    val isMissing = MutableLiveData(false)

    /// Theo dõi khả năng hiển thị.
    val isVisible = MutableLiveData(true)

    /// Theo dõi xem document có bị thay đổi không.
    var changed = false

    /// Whether the reader keeps the screen on.
    val isKeepScreenOn = MutableLiveData(false)

    /**
     * Kiểm tra xem document được chọn còn tồn tại hay không.
     * Nó tìm kiếm tài liệu theo URI của nó trong MediaStore. Nếu tài liệu không tồn tại,
     * nó sẽ bị xóa khỏi danh sách yêu thích trong cơ sở dữ liệu.
     */
    fun addFavoriteIfMissing() {
        // Kiểm tra xem document hiện tại có khác null hay không.
        if (currentDocument.value != null) {
            val contentResolver = GlobalApp.context.contentResolver
            // filePath holds a content URI string, as searchDocument builds it, so it is parsed
            // rather than opened as a file.
            val uri = Uri.parse(currentDocument.value!!.filePath)

            // Truy vấn để kiểm tra xem tài liệu đã tồn tại ở vị trí hiện tại hay chưa.
            val cursor = contentResolver.query(uri, null, null, null, null)

            // Nếu cursor có kết quả, nghĩa là tài liệu đã tồn tại, gán `documentExists = true`, nếu không thì `false`.
            val documentExists = cursor?.let { it.count > 0 } ?: false

            // Đóng cursor sau khi hoàn thành kiểm tra.
            cursor?.close()

            // A null cursor and an empty result both count as the document not existing.
            if (!documentExists) {
                // Xóa tài liệu khỏi cơ sở dữ liệu.
                documentDao.deleteFavorite(DocumentFavorite(currentDocument.value!!.filePath))
                // Uses value =, so this must run on the main thread, together with the query
                // above.
                isMissing.value = true
            }
        }
    }

    /**
     * Chuyển đổi điều kiện yêu thích của tài liệu được chọn.
     * Nếu tài liệu được yêu thích, nó sẽ bị xóa; nếu không, nó sẽ được thêm vào.
     */
    fun toggleFavorite() {
        // Kiểm tra xem tài liệu hiện tại đã được yêu thích hay chưa.
        if (currentDocument.value!!.isFavorite) {
            // Xóa tài liệu khỏi cơ sở dữ liệu.
            documentDao.deleteFavorite(DocumentFavorite(currentDocument.value!!.filePath))
            // The Document inside currentDocument is changed in place, so observers of
            // currentDocument are not notified. Only isFavorite emits.
            currentDocument.value!!.isFavorite = false
            isFavorite.value = false
        } else {
            // Thêm tài liệu vào cơ sở dữ liệu.
            val name = currentDocument.value!!.name ?: ""
            // A null name is stored as an empty string.
            documentDao.insert(
                DocumentFavorite(currentDocument.value!!.filePath, name,
                    currentDocument.value!!.type, currentDocument.value!!.icon, currentDocument.value!!.dateTime)
            )
            currentDocument.value!!.isFavorite = true
            isFavorite.value = true
        }
    }

    /**
     * Drops the current document, after its file was deleted or no longer resolves, from the
     * favourites and the recent list.
     */
    fun removeDocument() {
        // Nothing is removed when no document has been set.
        val doc = currentDocument.value

        if (doc != null) {
            documentDao.deleteFavorite(DocumentFavorite(doc.filePath))
            documentDao.deleteRecentDocument(doc)
        }
    }

    /** Set when the document cannot be printed; print then shows print_file_error. */
    var isPrintDisabled = false

}
