package com.calsanor.all.document.models

import java.io.Serializable

/** One home tile: a document type, its label and icon, and how many files it has (-1 while unknown). */
data class TypeDocument(
    var name: String = "",
    var type: ETypeDocument = ETypeDocument.ALL,
    var icon: Int = 0,
    var count: Int = -1
) : Serializable
