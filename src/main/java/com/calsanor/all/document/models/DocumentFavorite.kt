package com.calsanor.all.document.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Stored separately from Document and keyed by filePath, so each path holds at most one favourite
 * row.
 */
@Entity
class DocumentFavorite {

    @ColumnInfo
    @PrimaryKey
    var filePath: String = ""

    @ColumnInfo
    var name: String = ""

    @ColumnInfo
    var type: ETypeDocument = ETypeDocument.PDF

    @ColumnInfo
    var icon: Int = 0

    @ColumnInfo
    var dateTime: Long = 0L

    constructor(filePath: String, name: String, type: ETypeDocument, icon: Int, dateTime: Long) {
        this.filePath = filePath
        this.name = name
        this.type = type
        this.icon = icon
        this.dateTime = dateTime
    }

    /**
     * Room can build rows through this constructor and then set each field.
     */
    constructor()
}
