// Stand-in for DoKit's util.ToastUtils under its shrunk member names (served by no registry):
// b(text) shows a short toast, c(text) a long one, on the Application of util.j.
package com.didichuxing.doraemonkit.util

import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun b(text: CharSequence?) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun c(text: CharSequence?) = show(text, Toast.LENGTH_LONG)

    private fun show(text: CharSequence?, duration: Int) {
        Toast.makeText(j.a(), text, duration).show()
    }
}
