package com.calsanor.all.document.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * filePath is the primary key, so there is one row per path. sizeFile and isFavorite are never
 * stored.
 */
@Entity
data class Document(
    @PrimaryKey @ColumnInfo var filePath: String = "",
    @ColumnInfo var name: String? = "",
    @ColumnInfo var type: ETypeDocument = ETypeDocument.PDF,
    @ColumnInfo var icon: Int = 0,
    @ColumnInfo var dateTime: Long = 0,
    @ColumnInfo var timeOpen: Long = 0,
    @Ignore var sizeFile: Long = 0,
    @Ignore var isFavorite: Boolean = false
) : Serializable
