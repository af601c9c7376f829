/*
 * Enumerates two ad kinds, NATIVE and BANNER_COLLAPSE, with no fields or behavior.
 */
package com.calsanor.all.document.models

/** Which ad a screen shows. */
enum class TypeADS {
    NATIVE, BANNER_COLLAPSE
}
