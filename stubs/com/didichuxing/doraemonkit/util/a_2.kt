// Stand-in for DoKit's bundled log utility under its shrunk name (util.a_2, served by no
// registry): c(...) logs at DEBUG, d(config, priority, ...) logs at the given android.util.Log
// priority, c_3.a() gives the log config. LogUtils is its public face.
package com.didichuxing.doraemonkit.util

import android.util.Log

object a_2 {
    object c_3 {
        var globalTag = "DoKit"

        @JvmStatic
        fun a(): c_3 = this
    }

    @JvmStatic
    fun c(vararg contents: Any?) {
        d(c_3.a(), Log.DEBUG, *contents)
    }

    @JvmStatic
    fun d(config: c_3, priority: Int, vararg contents: Any?) {
        // Callers pass the items either spread or as one array; both log the items.
        val items = contents.flatMap { if (it is Array<*>) it.asList() else listOf(it) }
        Log.println(priority, config.globalTag, items.joinToString(" "))
    }
}
