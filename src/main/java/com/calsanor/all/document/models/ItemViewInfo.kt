/*
 * Immutable, Serializable snapshot of one file: name, folder, path, modification time, type and
 * size.
 */
package com.calsanor.all.document.models

import java.io.Serializable

data class ItemViewInfo(
    val name: String,
    val pathFolder: String,
    val pathFile: String,
    val lastModified: Long,
    val type: String,
    val size: Long
) : Serializable
