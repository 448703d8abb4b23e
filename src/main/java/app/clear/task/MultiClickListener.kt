/*
 * Dispatches clicks by kind, and only CLEAR_ALL does anything: it toggles select-all on a
 * QQClearActivity. It first checks whether every clearable entry (status 0) in clearItems is
 * selected. It then either selects them all, sums their sizes from itemSizes and shows the
 * start-clear controls, or deselects them all and hides those controls. Row icons, select states
 * and header views change together, so they stay consistent.
 */
package app.clear.task

import android.view.View
import android.widget.ImageView
import com.cssg.greenclean.R
import com.jallenia.clear.adapter.DepthFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.ui.activity.QQClearActivity
import app.beltafen.FileDeleter
import app.beltafen.FileSizeFormatter
import app.ui.util.ViewClickUtils

class MultiClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        with (kind) {
            when ((this)) {
                CLEAR_ALL -> run { val activity = (target as QQClearActivity)
                    // Clicks are ignored while a clear is running, so the selection cannot change
                    // mid-clear.
                    if (!activity.isClearing) {
                        // Selection is cleared only when every eligible item is already selected
                        var allSelected = true
                        // Once one clearable entry is found unselected, the flag stays false.
                        // Entries with any other status never affect it. With no status-0 entries
                        // the flag stays true, so the deselect branch runs.
                        for (entry in activity.clearItems.entries) {
                            if (allSelected && entry.value.status == 0) allSelected = entry.value.selectState == 1
                        }
                        if (!allSelected) {
                            var total = 0L
                            for (entry in activity.clearItems.entries) {
                                if (entry.value.status == 0) {
                                    entry.value.selectState = 1
                                    entry.value.itemView?.findViewById<ImageView>(R.id.but_select)
                                        ?.setImageResource(R.mipmap.icon_auth_select)
                                    // Only keys present in itemSizes add to the total. For
                                    // example, sizes 300 and 200 plus one key with no size give
                                    // 500.
                                    if (activity.itemSizes.containsKey(entry.key)) {
                                        total += activity.itemSizes[entry.key]!!
                                    }
                                }
                            }
                            // The displayed text clamps a negative total to 0, while
                            // updateSizeText still receives the raw total.
                            val sizeText = FileSizeFormatter.format(0, maxOf(total, 0L))
                            activity.updateSizeText(total)
                            activity.binding.butSelectAll.setImageResource(R.mipmap.icon_auth_select)
                            activity.binding.tvStartClear.text =
                                String.format(activity.getString(R.string.qq_clear_body_4), sizeText)
                            // The start button gets a click handler with a 500 ms debounce. The
                            // deselect branch removes it again, so clearing can start only while
                            // something is selected.
                            ViewClickUtils.setDebounceClick(activity.binding.butStartClearRipple, 500L, QQClearSwitchLambda(0, activity))
                            activity.binding.tvSelectedSize.visibility = View.VISIBLE
                            activity.binding.tvSelectedSize.text = sizeText
                            activity.binding.butStartClearRipple.visibility = View.VISIBLE
                            activity.binding.qqAdInfoContent.visibility = View.VISIBLE
                            activity.binding.butStartClearRipple.startRipple()
                        } else {
                            for (entry in activity.clearItems.entries) {
                                if (entry.value.status == 0) {
                                    entry.value.selectState = 0
                                    entry.value.itemView?.findViewById<ImageView>(R.id.but_select)
                                        ?.setImageResource(R.mipmap.icon_auth_unselect)
                                }
                            }
                            activity.updateSizeText(0L)
                            activity.binding.butSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                            activity.binding.tvStartClear.text =
                                String.format(activity.getString(R.string.qq_clear_body_4), "0MB")
                            activity.binding.tvSelectedSize.visibility = View.GONE
                            // The ripple is stopped and its listener removed before the button is
                            // hidden.
                            activity.binding.butStartClearRipple.isRunning = false
                            activity.binding.butStartClearRipple.setOnClickListener(null)
                            activity.binding.tvSelectedSize.text = "0B"
                            activity.binding.butStartClearRipple.visibility = View.GONE
                            activity.binding.qqAdInfoContent.visibility = View.GONE
                        }
                    } }
            }
        }
    }

    /**
     * onClick matches only CLEAR_ALL; the other constants reach no branch.
     */
    companion object {
        const val CLEAR_ALL = 0
        const val DELETE_ONE = 1
        const val THUMB_CLICK = 2
        const val AD_CLICK = 3
    }
}
