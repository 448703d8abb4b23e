package com.ralterix.android.tools.common

import android.app.Application

/**
 * The tool library's globals, given once by App at start.
 */
object Tools {
    lateinit var app: Application
    var token: String = ""
    var versionName: String = ""
    var channel: String = ""
    var appId: String = ""
    var appKey: String = ""

    fun init(
        app: Application,
        token: String,
        versionName: String,
        channel: String,
        appId: String,
        appKey: String
    ) {
        this.app = app
        this.token = token
        this.versionName = versionName
        this.channel = channel
        this.appId = appId
        this.appKey = appKey
    }
}
