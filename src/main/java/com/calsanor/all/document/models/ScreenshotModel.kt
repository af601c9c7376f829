/*
 * Pairs a screenshot photo's id with its path; Serializable.
 */
package com.calsanor.all.document.models

import java.io.Serializable

data class ScreenshotModel(var idPhoto: Long, var pathPhoto: String) : Serializable
