/*
 * Wraps a single folder name in a mutable data class.
 */
package com.calsanor.all.document.models

data class DirFolder(var name: String)
