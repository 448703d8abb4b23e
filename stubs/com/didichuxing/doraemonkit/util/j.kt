// Stand-in for DoKit's Utils under its shrunk name (util.j, served by no registry):
// b(app) = init, a() = getApp.
package com.didichuxing.doraemonkit.util

import android.app.Application

object j {
    private lateinit var app: Application

    @JvmStatic
    fun b(application: Application) {
        app = application
    }

    @JvmStatic
    fun a(): Application = app
}
