package app.document.viewmodels

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.document.util.DocumentFileUtils
import com.calsanor.all.document.app.DocumentRoomDatabase
import com.calsanor.all.document.base.GlobalApp
import com.calsanor.all.document.models.Document
import java.io.File

// Task để tìm kiếm tài liệu theo từ khóa trong MediaStore của Android
fun SearchViewModel.searchDocument() {
    // postValue works from any thread, which suits this function because it runs the blocking
    // MediaStore query itself.
    searching.postValue(true)

    // Lấy ContentResolver từ GlobalApp để truy vấn MediaStore
    val contentResolver = GlobalApp.context.contentResolver

    // Giá trị truy vấn được truyền vào từ ViewModel
    val query = query

    // URI của media chứa tài liệu trên bộ nhớ ngoài
    val contentUri: Uri = MediaStore.Files.getContentUri("external")

    // Mảng các cột mà chúng ta muốn truy vấn trong MediaStore
    val projections = arrayOf(
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns._ID,
    )

    // Điều kiện tìm kiếm sử dụng LIKE trong câu truy vấn SQL (?)
    val selection = "${MediaStore.Files.FileColumns.TITLE} like ? "

    // Các tham số tìm kiếm với dấu % để tìm kiếm chuỗi chứa query
    val selectionArgs = arrayOf("%$query%")

    // Sắp xếp kết quả theo ngày sửa đổi giảm dần
    val sortOrder = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"

    // Danh sách tài liệu trả về kết quả
    val documentResults = mutableListOf<Document>()

    // The DAO is queried once per supported row below to mark favorites.
    val documentDao = DocumentRoomDatabase.getDatabase(GlobalApp.context).documentDao()
    // Thực hiện truy vấn tìm kiếm file trong MediaStore
    contentResolver.query(contentUri, projections, selection, selectionArgs, sortOrder)?.use { cursor ->
        val count = cursor.count

        // Xác định các cột trong con trỏ (cursor) để truy xuất thông tin
        val columnData = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)
        // getColumnIndex returns -1 for a missing column. Only the title and display name indexes
        // are checked for -1 below; a row without a path is skipped.
        val columnTitle = cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
        val columnDisplayName = cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
        val columnDateModified = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
        val columnMimeType = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
        val columnSize = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
        val columnID = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)

        // Kiểm tra nếu có kết quả trả về và di chuyển con trỏ đến dòng đầu tiên
        if (count > 0 && cursor.moveToFirst()) {
            // The do-while reads the current row before advancing, so it relies on moveToFirst
            // having succeeded.
            do {
                val filePath = cursor.getString(columnData)

                // Kiểm tra nếu file hợp lệ và được hỗ trợ bởi ứng dụng
                if (filePath != null && DocumentFileUtils.isSupportedDocument(File(filePath))) {
                    // The last dot-separated piece is taken as the extension, so "/a/b.report.pdf"
                    // gives ".pdf".
                    val pathParts = filePath.split(".")
                    // Chuyển đổi phần mở rộng thành loại tài liệu
                    val documentType = DocumentFileUtils.getTypeFromExtension("." + pathParts[pathParts.size - 1])

                    // Tạo URI mới để đại diện cho tài liệu trong MediaStore
                    val id = cursor.getLong(columnID)
                    val uriId = ContentUris.withAppendedId(contentUri, id)
                    // Kiểm tra nếu tài liệu đã được đánh dấu là yêu thích
                    val existedFavoriteDocument = documentDao.getFavorite(uriId.toString())

                    // Xác định tên của tài liệu, ưu tiên DISPLAY_NAME, sau đó là TITLE, cuối cùng là chuỗi rỗng nếu không có
                    val documentName = when {
                        // The name falls back from DISPLAY_NAME to TITLE to an empty string, so it
                        // is never null.
                        columnDisplayName != -1 && cursor.getString(columnDisplayName) != null -> cursor.getString(columnDisplayName)
                        columnTitle != -1 && cursor.getString(columnTitle) != null -> cursor.getString(columnTitle)
                        else -> ""
                    }

                    // filePath holds the content URI string, not the filesystem path read from
                    // DATA.
                    val documentFav = Document(
                        filePath = uriId.toString(),                              // Lưu URI ID dưới dạng chuỗi
                        name = documentName,                                      // Tên tài liệu
                        type = documentType,                                      // Loại tài liệu (PDF, Word, Excel)
                        icon = DocumentFileUtils.getTypeIcon(documentType),       // Biểu tượng theo loại tài liệu
                        dateTime = cursor.getLong(columnDateModified),            // Ngày sửa đổi của tài liệu
                        sizeFile = cursor.getLong(columnSize),                        // Kích thước của tài liệu
                        isFavorite = existedFavoriteDocument != null              // Kiểm tra xem tài liệu có phải là yêu thích hay không
                    )

                    // Thêm tài liệu vào danh sách kết quả
                    documentResults.add(documentFav)
                }
            } while (cursor.moveToNext()) // Tiến hành đọc dòng tiếp theo
        }
        cursor.close() // Đóng con trỏ sau khi sử dụng xong
    }

    // Gán danh sách tài liệu vào ViewModel và thông báo kết quả tìm kiếm
    documents.postValue(documentResults)
    // Results are posted before searching turns false, so both updates reach the main thread in
    // that order.
    searching.postValue(false)
}
