package app.adapter

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.wx.wheelview.adapter.BaseWheelAdapter

/** One centred text row per wheel entry. */
class WheelAdapter(private val activity: Activity) : BaseWheelAdapter<Any?>() {
    override fun bindView(position: Int, convertView: View?, parent: ViewGroup): View =
        ((convertView as? TextView) ?: TextView(activity).apply {
            gravity = Gravity.CENTER
            minHeight = (40 * activity.resources.displayMetrics.density).toInt()
        }).apply { text = mList[position]?.toString() }
}
