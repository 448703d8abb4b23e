/*
 * Builds a centered dialog with a title, a slot for caller content and a close button. The init
 * block sets the layout first, so the lazy view lookups find their views. Callers then add content
 * with setCustomView, which also wires the close button.
 */
package com.ralterix.android.tools.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.ralterix.android.tools.base.CustomBaseDialog
import com.ralterix.android.tools.common.clickDelay

class CommonCloseDialog(
    context: Context,
    @StyleRes themeResId: Int = R.style.CommonCloseDialogTheme
) : CustomBaseDialog(context, themeResId) {

    /**
     * Each lookup runs once on first use and may be null, in which case setters do nothing.
     */
    private val containerLayout: ViewGroup? by lazy { findViewById(R.id.ll_ui_container) }

    private val titleView: TextView? by lazy { findViewById(R.id.tv_ui_title) }

    private val closeView: View? by lazy { findViewById(R.id.iv_close) }

    init {
        setContentView(R.layout.ui_common_close_dialog)
        setWindowAnimations(com.ralterix.android.tools.base.R.style.IOSAnimStyle)
        setGravity(Gravity.CENTER)
    }

    fun setCustomView(@LayoutRes layoutRes: Int) {
        // Inflating with the container as parent but not attached gives the view layout params for
        // that container before it is added.
        setCustomView(LayoutInflater.from(context).inflate(layoutRes, containerLayout, false))
        // The close button is only wired once content is set.
        closeView?.clickDelay { dismiss() }
    }

    private fun setCustomView(view: View) {
        containerLayout?.addView(view)
    }

    fun setDialogTitle(title: CharSequence?) {
        titleView?.text = title
    }

    fun setDialogTitle(@StringRes id: Int) {
        setDialogTitle(context.getString(id))
    }

    fun setDialogTitleGone() {
        titleView?.visibility = View.GONE
    }
}
