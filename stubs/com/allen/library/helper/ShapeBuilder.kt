// Stand-in for SuperTextView's ShapeBuilder (com.allen.library, JitPack only), under the shrunk member
// names the app calls: b = solid colour, d = stroke colour, p/r = gradient start/end colour, c(view) applies.
package com.allen.library.helper

import android.graphics.drawable.GradientDrawable
import android.view.View

class ShapeBuilder {
    var b: Int = 0
    var d: Int = 0
    var p: Int = 0
    var r: Int = 0

    fun c(view: View?) {
        val drawable = GradientDrawable()
        if (p != 0 || r != 0) {
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            drawable.colors = intArrayOf(p, r)
        } else {
            drawable.setColor(b)
        }
        if (d != 0) {
            drawable.setStroke(1, d)
        }
        view?.background = drawable
    }
}
