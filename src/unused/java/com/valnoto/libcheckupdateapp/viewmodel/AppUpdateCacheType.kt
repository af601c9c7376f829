package com.valnoto.libcheckupdateapp.viewmodel

import com.google.gson.reflect.TypeToken

import k2.AppUpdateDto

// Gson type token for reading the cached app list
class AppUpdateCacheType : TypeToken<List<AppUpdateDto.AppItem>>()
