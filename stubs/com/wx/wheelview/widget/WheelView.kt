// Stand-in for WheelView (com.wx.wheelview, not on Maven Central), under the names the app calls
// (h is its Skin, i its WheelViewStyle): a list of the wheel's entries where a tap selects one;
// the selected row shows in the style's selected colour and size.
package com.wx.wheelview.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ListView
import android.widget.TextView
import com.wx.wheelview.adapter.BaseWheelAdapter

class WheelView<T>(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs) {
    enum class h { Holo }

    /** a background, b text colour, c selected text colour, d text size, e selected text size, f text alpha. */
    class i {
        @JvmField var a = Color.TRANSPARENT
        @JvmField var b = Color.GRAY
        @JvmField var c = Color.BLACK
        @JvmField var d = 13
        @JvmField var e = 14
        @JvmField var f = 1f
    }

    var currentPosition = 0
        private set
    private var wheelAdapter: BaseWheelAdapter<T>? = null
    private var style = i()

    init {
        setOnItemClickListener { _, _, position, _ ->
            currentPosition = position
            paintRows()
        }
        setOnHierarchyChangeListener(object : OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: android.view.View?, child: android.view.View?) = paintRows()
            override fun onChildViewRemoved(parent: android.view.View?, child: android.view.View?) {}
        })
    }

    fun setWheelAdapter(adapter: BaseWheelAdapter<T>) {
        wheelAdapter = adapter
        this.adapter = adapter
    }

    fun setSkin(skin: h) {
        if (skin == h.Holo) divider = null
    }

    fun setWheelData(data: List<T>) {
        currentPosition = 0
        wheelAdapter?.setData(data)
    }

    fun setStyle(style: i) {
        this.style = style
        setBackgroundColor(style.a)
        paintRows()
    }

    private fun paintRows() {
        for (index in 0 until childCount) {
            val row = getChildAt(index) as? TextView ?: continue
            val selected = firstVisiblePosition + index == currentPosition
            row.setTextColor(if (selected) style.c else style.b)
            row.textSize = (if (selected) style.e else style.d).toFloat()
            row.alpha = if (selected) 1f else style.f
        }
    }
}
