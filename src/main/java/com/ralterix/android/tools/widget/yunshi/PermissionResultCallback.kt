package com.ralterix.android.tools.widget.yunshi

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.ralterix.android.tools.calendar.ListItemClickHandler

/** A tap on a big-file row of SlimmingDownActivity picks or unpicks it, as its check does. */
class PermissionResultCallback(private val activity: SlimmingDownActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        ListItemClickHandler(4, activity).onFileItemToggled(adapter, view, position)
}
