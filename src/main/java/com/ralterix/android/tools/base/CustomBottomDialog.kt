/*
 * A bottom-anchored dialog as wide as the screen, with bottom animations, into which callers
 * inflate their own layout inside a fixed container.
 */
package com.ralterix.android.tools.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.ralterix.android.tools.common.DisplayHelper

class CustomBottomDialog(
    context: Context,
    @StyleRes themeResId: Int = R.style.BaseDialogTheme,
) :
    CustomBaseDialog(context, themeResId) {

    /**
     * The lookup is lazy, so it runs only after init has set the content view; if the id is
     * missing the result is null and added views are dropped.
     */
    private val containerLayout: ViewGroup? by lazy {
        findViewById<ViewGroup>(R.id.ll_bottom_container)
    }

    init {
        setContentView(R.layout.dialog_bottom)
        setWindowAnimations(AnimAction.ANIM_BOTTOM)
        setGravity(Gravity.BOTTOM)
        setWidth(DisplayHelper.getScreenWidth(context))
    }

    fun setCustomView(@LayoutRes layout: Int) {
        // Inflating against the container without attaching gives the view the container's layout
        // params before it is added.
        this.setCustomView(LayoutInflater.from(context).inflate(layout, containerLayout, false))
    }

    private fun setCustomView(view: View) {
        containerLayout?.addView(view)
    }

}
