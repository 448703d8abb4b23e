/*
 * Keeps the view pager in step with the tab layout and restyles each tab's custom view. Selecting
 * a tab switches the page, darkens the label and shows the underline. Deselecting it restores the
 * lighter label colour and hides the underline.
 */
package app.clear.task

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.VideoActivity
import com.google.android.material.tabs.TabLayout

/** 视频页标签切换：同步切换页面并更新标签文字颜色和下划线。 */
class VideoTabSelectListener(private val activity: VideoActivity) :
    com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    /**
     * Reselecting the current tab does nothing.
     */
    override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {}

    override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
        val position = tab.position
        tab.customView?.isSelected = true
        activity.requireBinding().viewPager.currentItem = position
        tab.customView?.findViewById<TextView>(R.id.tv_des)?.setTextColor(
            Color.parseColor("#FF333333")
        )
        tab.customView?.findViewById<View>(R.id.view_line)?.setVisibility(View.VISIBLE)
    }

    override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
        tab.customView?.isSelected = false
        tab.customView?.findViewById<TextView>(R.id.tv_des)?.isSelected = false
        tab.customView?.findViewById<TextView>(R.id.tv_des)?.setTextColor(
            Color.parseColor("#FF999999")
        )
        // INVISIBLE rather than GONE keeps the line's space, so the tab's layout does not shift
        // between states.
        tab.customView?.findViewById<View>(R.id.view_line)?.setVisibility(View.INVISIBLE)
    }
}
