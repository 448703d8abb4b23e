package com.ralterix.android.tools.base

import android.app.Dialog
import android.content.Context
import androidx.annotation.StyleRes

/** The tool library's dialog: window animation, gravity and width set by its subclasses. */
open class CustomBaseDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {

    fun setWindowAnimations(@StyleRes id: Int) {
        window?.setWindowAnimations(id)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }

    fun setWidth(width: Int) {
        window?.attributes = window?.attributes?.also { it.width = width }
    }
}
