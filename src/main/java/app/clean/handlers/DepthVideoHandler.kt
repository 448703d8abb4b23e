/*
 * Reacts to a message with what == 1 by syncing a DepthVideoFragment's clear bar and select-all
 * icon with its selectedSize and totalSize. With bytes selected, the bar shows their formatted
 * size and isAllSelected is recomputed. With nothing selected, the bar is hidden and the icon
 * reset.
 */
package app.clean.handlers

import android.os.Handler
import android.os.Message
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.fragment.DepthVideoFragment
import utils.FileSizeFormatter

class DepthVideoHandler(private val fragment: DepthVideoFragment) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                if (fragment.selectedSize > 0) {
                    if (fragment.binding.llClear.visibility != View.VISIBLE) fragment.binding.llClear.visibility =
                        View.VISIBLE
                    val size = FileSizeFormatter.formatSize(0, fragment.selectedSize)
                    fragment.binding.tvSelectedSize.text =
                        String.format(fragment.getString(R.string.dialog_clear_body_9), size)
                    // With a total of 800, selecting 800 marks all selected, while 500 does not.
                    // isAllSelected is left unchanged in the empty branch below.
                    fragment.isAllSelected = fragment.totalSize == fragment.selectedSize
                    if (fragment.isAllSelected) {
                        fragment.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_select)
                    } else {
                        fragment.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                    }
                } else {
                    fragment.binding.ivSelectAll.setImageResource(R.mipmap.icon_auth_unselect)
                    if (fragment.binding.llClear.visibility != View.GONE) fragment.binding.llClear.visibility =
                        View.GONE
                }
            }
        }
        // Returning false leaves the message to the Handler's own handleMessage as well.
        return false
    }

}
