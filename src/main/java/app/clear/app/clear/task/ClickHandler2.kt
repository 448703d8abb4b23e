package app.clear.task

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cssg.greenclean.R
import com.jallenia.clear.adapter.VideoAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.QQClearActivity
import com.ralterix.android.ad.repository.model.FeedBean
import model.ClearItem

/**
 * type fixes what target and extra must be: 0 QQClearActivity with ClearItem, 1 Dialog with an
 * optional callback, 2 FileBean with VideoAdapter, others FeedBean with Context.
 */
class ClickHandler2(type: Int, target: Any, extra: Any?) : View.OnClickListener {
    private val type: Int
    private val target: Any
    private val extra: Any?

    private fun onClick0(view: View) {
        when (type) {
            0 -> {
                val activity = target as QQClearActivity
                // Toggles are ignored once hasShownAd is set.
                if (!activity.hasShownAd) {
                    val item = extra as ClearItem
                    // Only state 1 counts as selected. Any other value flips to 1.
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
                // The dialog is dismissed before the callback runs. A null callback only
                // dismisses.
                dialog.dismiss()
                val callback = extra as (() -> Unit)?
                callback?.invoke()
            }
            2 -> {
                val fileBean = target as FileBean
                val videoAdapter = extra as VideoAdapter
                fileBean.selected = !fileBean.selected
                // The view's selected state follows the bean after the toggle, before the listener
                // is told.
                view.setSelected(fileBean.selected)
                if (videoAdapter.getListener() != null) {
                    videoAdapter.getListener()?.onSelected(fileBean)
                }
            }
            else -> {
                val item = target as FeedBean
                val context = extra as Context
                // A null or empty jumpUrl does nothing. A null jumpType is passed as an empty
                // string.
                if (!item.jumpUrl.isNullOrEmpty()) {
                    a9.q0_2.h(
                        context,
                        item.jumpType ?: "",
                        item.jumpUrl ?: ""
                    )
                }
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
