/*
 * Enumerates document categories; Document and DocumentFavorite store one per row.
 */
package com.calsanor.all.document.models

enum class ETypeDocument {
    ALL, WORD, PDF, EXCEL, POWER_POINT, TXT, SCREEN_SHOOT, DOWNLOAD, QR_CODE, RECENT_FILE, FAVORITE
}
