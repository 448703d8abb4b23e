/*
 * Updates the clear bar and select-all icon of a DepthImageFragment when a message with what == 1
 * arrives, reading the fragment's selectedSize and totalSize. A non-zero selection shows the bar
 * with the formatted size and sets isAllSelected. An empty selection hides the bar and shows the
 * unselected icon.
 */
package app.clean.handlers

import android.os.Handler
import android.os.Message
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.clear.ui.fragment.DepthImageFragment
import utils.FileSizeFormatter

class DepthImageHandler(private val fragment: DepthImageFragment) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                if (fragment.selectedSize > 0) {
                    if (fragment.binding.llClear.visibility != View.VISIBLE) fragment.binding.llClear.visibility =
                        View.VISIBLE
                    val size = FileSizeFormatter.formatSize(0, fragment.selectedSize)
                    fragment.binding.tvSelectedSize.text =
                        String.format(fragment.getString(R.string.dialog_clear_body_9), size)
                    // All-selected means the selected bytes equal the total. A total of 300 with
                    // 300 selected gives the select icon, and 200 selected gives the unselect one.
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
        // Returning false lets the Handler's own handleMessage run after this callback. Other what
        // values skip the when block.
        return false
    }

}
