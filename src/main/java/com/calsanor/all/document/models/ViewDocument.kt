package com.calsanor.all.document.models

/** A document as a list row shows it. */
data class ViewDocument(
    var filePath: String = "",
    var name: String? = "",
    var type: ETypeDocument = ETypeDocument.PDF,
    var icon: Int = 0,
    var dateTime: Long = 0,
    var timeOpen: Long = 0,
    var sizeFile: Long = 0,
    var isFavorite: Boolean = false
)
