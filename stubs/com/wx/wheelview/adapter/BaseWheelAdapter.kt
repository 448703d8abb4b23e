// Stand-in for WheelView's (com.wx.wheelview, not on Maven Central) list adapter base: holds the
// wheel's data and makes one row view per entry.
package com.wx.wheelview.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

abstract class BaseWheelAdapter<T> : BaseAdapter() {
    protected var mList: List<T> = emptyList()

    fun setData(list: List<T>) {
        mList = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = mList.size
    override fun getItem(position: Int): T = mList[position]
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = bindView(position, convertView, parent)

    protected abstract fun bindView(position: Int, convertView: View?, parent: ViewGroup): View
}
