/*
 * Handles a click according to type. Type 0 toggles a ClearItem's selection on QQClearActivity and
 * swaps the clicked ImageView's icon, type 1 dismisses a dialog and then runs an optional
 * callback, and any other type does nothing. The fields are set once in init.
 */
package app.clear.task

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.QQClearActivity
import model.ClearItem

/**
 * type fixes what target and extra must be: 0 QQClearActivity with ClearItem, 1 Dialog with an
 * optional callback.
 */
class ClickHandler2(type: Int, target: Any, extra: Any?) : View.OnClickListener {
    private val type: Int
    private val target: Any
    private val extra: Any?

    private fun onClick0(view: View) {
        when (type) {
            0 -> {
                val activity = target as QQClearActivity
                // Once the activity has shown its ad, clicks leave every selection unchanged.
                if (!activity.hasShownAd) {
                    val item = extra as ClearItem
                    // Only state 1 counts as selected; any other value, such as 0 or 2, is
                    // switched to 1.
                    if (item.state == 1) {
                        item.state = 0
                        (view as ImageView).setImageResource(R.mipmap.icon_auth_unselect)
                    } else {
                        item.state = 1
                        (view as ImageView).setImageResource(R.mipmap.icon_auth_select)
                    }
                    activity.refreshClearState()
                }
            }
            1 -> {
                val dialog = target as Dialog
                dialog.dismiss()
                // A null extra is allowed: the dialog is still dismissed and no callback runs.
                val callback = extra as (() -> Unit)?
                callback?.invoke()
            }
        }
    }

    init {
        this.type = type
        this.target = target
        this.extra = extra
    }

    override fun onClick(view: View) {
        this.onClick0(view)
    }
}
