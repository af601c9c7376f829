/*
 * Carries a message code with optional long and string payloads; codes come from the companion
 * constants.
 */
package com.calsanor.all.document.models

open class MessageEvent() {
    var messageCode: Int = 0
    var longVal: Long = 0
    var stringVal: String = ""

    constructor(messageCode: Int) : this() {
        this.messageCode = messageCode
    }

    constructor(messageCode: Int, longVal: Long, stringVal: String) : this() {
        this.messageCode = messageCode
        this.longVal = longVal
        this.stringVal = stringVal
    }

    /**
     * Codes run 1 to 4; the no-arg constructor's code 0 matches none.
     */
    companion object {
        const val BACK_FROM_SEARCH = 1
        const val BACK_FROM_DOCUMENT = 2
        const val REMOVE_ADS = 3
        const val BACK_FROM_VIEW = 4
    }
}
