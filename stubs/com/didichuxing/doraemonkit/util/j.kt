// Stand-in for DoKit's Utils under its shrunk name (util.j, served by no registry):
// b(app) = init, a() = getApp. Before init, a() takes the process's current Application.
package com.didichuxing.doraemonkit.util

import android.app.Application

object j {
    private var app: Application? = null

    @JvmStatic
    fun b(application: Application) {
        app = application
    }

    @JvmStatic
    fun a(): Application = app ?: (Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application).also { app = it }
}
