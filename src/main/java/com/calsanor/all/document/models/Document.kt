/*
 * Room row in table_document describing one document, keyed by file path and Java-Serializable.
 */
package com.calsanor.all.document.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "table_document")
data class Document(
    @PrimaryKey @ColumnInfo(name = "file_path") var filePath: String = "",
    @ColumnInfo var name: String? = "",
    @ColumnInfo(name = "type_document") var type: ETypeDocument = ETypeDocument.PDF,
    @ColumnInfo var icon: Int = 0,
    @ColumnInfo(name = "date_time") var dateTime: Long = 0,
    @ColumnInfo(name = "time_open") var timeOpen: Long = 0,
    @Ignore var sizeFile: Long = 0,
    @Ignore var isFavorite: Boolean = false
) : Serializable
