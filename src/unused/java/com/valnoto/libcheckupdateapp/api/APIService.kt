/*
 * Retrofit interface whose two calls request the same endpoint, differing only in the response
 * type parsed from it.
 */
package com.valnoto.libcheckupdateapp.api

import com.privoza.networklibs.core.network.NetResponse

import k2.AdScriptDto
import k2.AppUpdateDto

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Query

interface APIService {

    /**
     * Retrofit leaves out a null query value, so a null appId sends no code parameter.
     */
    @GET("api/get-api")
    fun getAdFlowScriptFirstTime(
        @Query("action") action: String,
        @Query("code") appId: String?
    ): Call<NetResponse<AdScriptDto.Data>>

    /**
     * Only the caller's action value tells this request apart from getAdFlowScriptFirstTime.
     */
    @GET("api/get-api")
    fun getAppUpdateInfo(
        @Query("action") action: String,
        @Query("code") appId: String?
    ): Call<NetResponse<AppUpdateDto.AppUpdateInfo>>

}
