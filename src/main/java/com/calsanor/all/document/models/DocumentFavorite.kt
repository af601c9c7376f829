/*
 * Room row in table_favorite keyed by the same file_path column name as table_document; its
 * constructors build a full row, a path-only key, or an empty instance.
 */
package com.calsanor.all.document.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "table_favorite")
class DocumentFavorite {

    @ColumnInfo(name = "file_path")
    @PrimaryKey
    var filePath: String = ""

    @ColumnInfo
    var name: String = ""

    @ColumnInfo(name = "type_document")
    var type: ETypeDocument = ETypeDocument.PDF

    @ColumnInfo
    var icon: Int = 0

    @ColumnInfo(name = "date_time")
    var dateTime: Long = 0L

    constructor(filePath: String, name: String, type: ETypeDocument, icon: Int, dateTime: Long) {
        this.filePath = filePath
        this.name = name
        this.type = type
        this.icon = icon
        this.dateTime = dateTime
    }

    /**
     * Leaves name, type, icon and dateTime at their defaults, so only the key is meaningful.
     */
    constructor(filePath: String) {
        this.filePath = filePath
    }

    constructor()
}
