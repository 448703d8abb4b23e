/*
 * Click listener for a repayment-type picker and two select-all buttons. Kind 2 shows a wheel
 * picker on a NewLoanActivity and hands the chosen label, together with the TextView in extra, to
 * LoanTypeCallback. Kind 1 (MFQQClearActivity) and every other kind (WXClearActivity) run the same
 * toggle over the activity's item map. If every item with status 0 is already selected, those
 * items are cleared and the start-clear button is hidden. Otherwise they are all selected, their
 * sizes are summed and the button is shown with a debounced handler. Both toggles do nothing while
 * the activity's ad or reward flag is set.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.clear.task.LoanTypeCallback
import app.clear.task.WxClearClickLambda
import app.click.setOnDebouncedClick
import app.dialog.showWheelPickerDialog
import app.format.FileSizeFormatter
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.MFQQClearActivity
import com.jallenia.clear.ui.activity.NewLoanActivity
import com.jallenia.clear.ui.activity.ShowAdClickHandler
import com.jallenia.clear.ui.activity.WXClearActivity
import kotlin.math.max

/**
 * 全选按钮与还款方式选择等的点击监听，kind 决定具体行为。
 */
class MultiClickListener(private val kind: Int, private val target: Any?, private val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            2 -> {
                showWheelPickerDialog(target as NewLoanActivity, listOf("等额本息(每月等额还款)", "等额本金(每月递减还款)"),
                        "还款方式",
                        { LoanTypeCallback(extra as TextView, target)(it as String) })
            }
            1 -> run {
                if (!(target as MFQQClearActivity).adShowing) {
                    val fileMap = target.clearItems
                    val sizeMap = target.selectedSizes
                    // 未清理的条目是否已全部选中
                    var allSelected = true
                    // Only status-0 items are checked, and the first unselected one fixes the flag
                    // at false. Example: statuses 0, 0, 1 with selected 1, 0, 0 give false, so the
                    // else branch selects them all.
                    for ((_, value) in fileMap) {
                        if (allSelected && value.status == 0) {
                            allSelected = allSelected && (value.selected == 1)
                        }
                    }
                    // An empty map, or one with no status-0 items, counts as all selected, so this
                    // branch runs and shows a zero total.
                    if (allSelected) {
                        for ((_, value) in fileMap) {
                            if (value.status == 0) {
                                value.selected = 0
                                // A null itemView only skips the icon update; the selected flag on
                                // the model is still changed.
                                val itemView = value.itemView
                                itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(R.mipmap.icon_auth_unselect)
                            }
                        }
                        target.showTotalSize(0L)
                        target.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                        // The click listener is removed as well as the button hidden, so the
                        // start-clear action cannot fire with nothing selected.
                        target.binding.butStartClearRipple.setOnClickListener(null)
                        target.binding.butStartClearRipple.visibility = View.GONE
                    } else {
                        var total = 0L
                        // Only status-0 keys that appear in sizeMap add to the total. Example: two
                        // such items of 2048 and 1024 bytes, plus one with no size entry, give
                        // 3072.
                        for ((key, value) in fileMap) {
                            if (value.status == 0) {
                                value.selected = 1
                                val itemView = value.itemView
                                itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(R.mipmap.icon_auth_select)
                                if (sizeMap.containsKey(key)) {
                                    total += sizeMap[key]!!
                                }
                            }
                        }
                        FileSizeFormatter.format(0, max(total, 0L))
                        target.showTotalSize(total)
                        target.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_select)
                        // Setting the debounced handler on each select-all replaces the handler
                        // set on the previous click.
                        target.binding.butStartClearRipple.setOnDebouncedClick(500L, ShowAdClickHandler(target))
                        target.binding.butStartClearRipple.visibility = View.VISIBLE
                    }
                }
            }
            else -> run {
                // Same toggle as kind 1, but it runs against WXClearActivity's maps and also
                // updates the body text, the size tip and the start-clear layout.
                if (!(target as WXClearActivity).isRewardShown) {
                    val fileMap = target.clearItemMap
                    val sizeMap = target.itemSizeMap
                    // 未清理的条目是否已全部选中
                    var allSelected = true
                    for ((_, value) in fileMap) {
                        if (allSelected && value.status == 0) {
                            allSelected = allSelected && (value.selected == 1)
                        }
                    }
                    if (allSelected) {
                        for ((_, value) in fileMap) {
                            if (value.status == 0) {
                                value.selected = 0
                                val itemView = value.itemView
                                itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(R.mipmap.icon_auth_unselect)
                            }
                        }
                        target.updateSizeDisplay(0L)
                        target.binding.butSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                        // The body text gets the literal "0MB" here, while tvSelectedSize is set
                        // to "0B".
                        target.binding.tvClearBody.text = String.format(target.getString(R.string.qq_clear_body_4), "0MB")
                        target.binding.layoutSelectedTip.visibility = View.GONE
                        // Ripple is switched off before the button is hidden, which mirrors
                        // startRipple in the select branch.
                        target.binding.butStartClearRipple.isRippling = false
                        target.binding.butStartClearRipple.setOnClickListener(null)
                        target.binding.tvSelectedSize.setText("0B")
                        target.binding.butStartClearRipple.visibility = View.GONE
                        target.binding.layoutStartClear.visibility = View.GONE
                    } else {
                        var total = 0L
                        for ((key, value) in fileMap) {
                            if (value.status == 0) {
                                value.selected = 1
                                val itemView = value.itemView
                                itemView?.findViewById<ImageView>(R.id.but_select)?.setImageResource(R.mipmap.icon_auth_select)
                                if (sizeMap.containsKey(key)) {
                                    total += sizeMap[key]!!
                                }
                            }
                        }
                        // max(total, 0L) keeps a negative sum away from the formatter. The one
                        // formatted string then fills both the body text and tvSelectedSize.
                        val size = FileSizeFormatter.format(0, max(total, 0L))
                        target.updateSizeDisplay(total)
                        target.binding.butSelectAll.setImageResource(R.mipmap.icon_auth_select)
                        target.binding.tvClearBody.text = String.format(target.getString(R.string.qq_clear_body_4), size)
                        // WxClearClickLambda wraps the activity as the debounced start-clear
                        // action.
                        target.binding.butStartClearRipple.setOnDebouncedClick(500L, WxClearClickLambda(target))
                        target.binding.tvSelectedSize.visibility = View.VISIBLE
                        target.binding.tvSelectedSize.setText(size)
                        target.binding.butStartClearRipple.visibility = View.VISIBLE
                        target.binding.layoutStartClear.visibility = View.VISIBLE
                        // The ripple starts only after the button and its layout have been made
                        // visible.
                        target.binding.butStartClearRipple.startRipple()
                    }
                }
            }
        }
    }
}
