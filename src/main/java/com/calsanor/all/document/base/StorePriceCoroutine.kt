/*
 * Writes a non-null price to GlobalApp.instance.loadedPrice on a new IO coroutine after storePrice
 * returns; a null price changes nothing.
 */
package com.calsanor.all.document.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StorePriceCoroutine(private val price: String?) {
    fun storePrice() {
        CoroutineScope(Dispatchers.IO).launch {
            price?.let { GlobalApp.instance.loadedPrice = it }
        }
    }
}
