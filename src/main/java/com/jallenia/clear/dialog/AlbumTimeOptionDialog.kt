/*
 * Shows a dialog of six time-range options, each a ShapeTextView, and reports the picked range
 * through OnTimeOptionListener. onCreate looks up the views and starts with the all-time option as
 * the selection. Each tap restyles the old and new options with selectOption, records the new view
 * and index, calls the matching listener method and dismisses. Tapping the option that is already
 * selected does nothing.
 */
package com.jallenia.clear.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.app.AppCompatDialog

import com.allen.library.shape.ShapeTextView
import com.cssg.greenclean.R

import common.clickWithTrigger

class AlbumTimeOptionDialog(context: Context, themeResId: Int) :
    AppCompatDialog(context, themeResId) {

    /**
     * One method per option; the listener is told only when the selection changes.
     */
    interface OnTimeOptionListener {
        fun onAllTime()
        fun onOneMonth()
        fun onHalfYear()
        fun onOneYear()
        fun onTwoYear()
        fun onTwoYearAgo()
    }

    /**
     * May stay null; the selection still changes and the dialog still dismisses.
     */
    var listener: OnTimeOptionListener? = null

    private var tvAllTime: ShapeTextView? = null
    private var tvOneMonth: ShapeTextView? = null
    private var tvHalfYear: ShapeTextView? = null
    private var tvOneYear: ShapeTextView? = null
    private var tvTwoYear: ShapeTextView? = null
    private var tvTwoYearAgo: ShapeTextView? = null


    /**
     * 记录当前选中位置
     */
    private var selectedIndex = 0
    /**
     * Kept in step with selectedIndex; index 0 matches tvAllTime, which onCreate sets here.
     */
    private var selectedView: ShapeTextView? = null

    /**
     * 恢复之前选中项的样式，并高亮新的选中项
     */
    private fun selectOption(view: ShapeTextView?) {
        // Must run before selectedView is reassigned, because it reads selectedView as the old
        // choice. The old choice gets the grey values and grey text, the new one the blue values.
        selectedView?.shapeBuilder?.apply {
            d = Color.parseColor("#F7F7F7")
            b = Color.parseColor("#F7F7F7")
        }?.c(selectedView)
        selectedView?.setTextColor(Color.parseColor("#ABABAC"))

        view?.shapeBuilder?.apply {
            d = Color.parseColor("#3910FF")
            b = Color.parseColor("#EAECFC")
        }?.c(view)

        view?.setTextColor(Color.parseColor("#3910FF"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tvAllTime = findViewById<ShapeTextView>(R.id.tv_all_time)
        tvOneMonth = findViewById(R.id.tv_one_month)
        tvHalfYear = findViewById(R.id.tv_half_year)
        tvOneYear = findViewById(R.id.tv_one_year)
        tvTwoYear = findViewById(R.id.tv_two_year)
        tvTwoYearAgo = findViewById(R.id.tv_two_year_ago)

        // Starts in step with selectedIndex 0, so the first tap on another option restyles
        // tvAllTime as unselected.
        selectedView = tvAllTime

        // Every handler follows the same order. For example, tapping tvHalfYear at the start
        // restyles tvAllTime grey, sets index 2, calls onHalfYear and dismisses, while a tap on
        // tvAllTime is ignored.
        tvAllTime?.clickWithTrigger(2000L) {
            if (selectedIndex != 0){
                selectOption(tvAllTime)
                selectedView = tvAllTime
                selectedIndex = 0
                listener?.onAllTime()
                dismiss()
            }
        }
        tvOneMonth?.clickWithTrigger(2000L) {
            if (selectedIndex != 1){
                selectOption(tvOneMonth)
                selectedView = tvOneMonth
                selectedIndex = 1
                listener?.onOneMonth()
                dismiss()
            }
        }
        tvHalfYear?.clickWithTrigger(2000L) {
            if (selectedIndex != 2){
                selectOption(tvHalfYear)
                selectedView = tvHalfYear
                selectedIndex = 2
                listener?.onHalfYear()
                dismiss()
            }
        }
        tvOneYear?.clickWithTrigger(2000L) {
            if (selectedIndex != 3){
                selectOption(tvOneYear)
                selectedView = tvOneYear
                selectedIndex = 3
                listener?.onOneYear()
                dismiss()
            }
        }
        tvTwoYear?.clickWithTrigger(2000L) {
            if (selectedIndex != 4){
                selectOption(tvTwoYear)
                selectedView = tvTwoYear
                selectedIndex = 4
                listener?.onTwoYear()
                dismiss()
            }
        }
        tvTwoYearAgo?.clickWithTrigger(2000L) {
            if (selectedIndex != 5){
                selectOption(tvTwoYearAgo)
                selectedView = tvTwoYearAgo
                selectedIndex = 5
                listener?.onTwoYearAgo()
                dismiss()
            }
        }
    }
}
