// Stand-in for DoKit's util.LogUtils (served by no registry): logs through android.util.Log,
// by way of its shrunk twin a_2.
package com.didichuxing.doraemonkit.util

import android.util.Log

object LogUtils {
    @JvmStatic
    fun d(vararg contents: Any?) = a_2.d(a_2.c_3.a(), Log.DEBUG, *contents)

    @JvmStatic
    fun e(vararg contents: Any?) = a_2.d(a_2.c_3.a(), Log.ERROR, *contents)
}
