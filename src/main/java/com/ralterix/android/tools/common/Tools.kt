package com.ralterix.android.tools.common

import android.app.Application

/**
 * The tool library's globals, given once by App at start.
 */
object Tools {
    var token: String = ""

    fun init(
        app: Application,
        token: String,
        versionName: String,
        channel: String,
        appId: String,
        appKey: String
    ) {
        this.token = token
    }
}
