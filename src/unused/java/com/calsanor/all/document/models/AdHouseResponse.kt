/*
 * Gson wrapper reading the ad_items array; getData returns null when absent.
 */
package com.calsanor.all.document.models

import com.google.gson.annotations.SerializedName

class AdHouseResponse {
    @SerializedName("ad_items")
    private var data: List<AdHouse>? = null
    fun getData() = data


}
