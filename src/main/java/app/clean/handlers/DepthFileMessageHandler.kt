/*
 * Refreshes the deep-file screen's clear bar and select-all icon when a message with what 1
 * arrives, using the fragment's totalSize and selectedSize. Other messages are ignored.
 */
package app.clean.handlers

import android.os.Handler
import android.os.Message
import android.view.View
import app.util.SizeFormatter
import com.cssg.greenclean.R
import com.jallenia.clear.ui.fragment.DepthFileFragment

class DepthFileMessageHandler(
    private val fragment: DepthFileFragment
) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what == 1) {
                // A positive total shows the bar with the formatted total. A total of zero or less
                // hides the bar and shows the unselected icon.
                if (fragment.totalSize > 0) {
                    if (fragment.binding.clearLayout.getVisibility() != View.VISIBLE) {
                        fragment.binding.clearLayout.setVisibility(View.VISIBLE)
                    }
                    fragment.binding.clearText.setText(
                        String.format(
                            fragment.getString(R.string.dialog_clear_body_9),
                            SizeFormatter.format(0, fragment.totalSize)
                        )
                    )
                    // Select-all holds only when the sizes match exactly: 500 of 500 selected
                    // shows the selected icon, while 300 of 500 does not.
                    fragment.allSelected = fragment.selectedSize == fragment.totalSize
                    if (fragment.allSelected) {
                        fragment.binding.selectAllIcon.setImageResource(R.mipmap.icon_auth_select)
                    } else {
                        fragment.binding.selectAllIcon.setImageResource(R.mipmap.icon_auth_unselect)
                    }
                } else {
                    fragment.binding.selectAllIcon.setImageResource(R.mipmap.icon_auth_unselect)
                    if (fragment.binding.clearLayout.getVisibility() != View.GONE) {
                        fragment.binding.clearLayout.setVisibility(View.GONE)
                    }
                }
            }

        // Returning false leaves the message unhandled, so the Handler's own handleMessage still
        // runs.
        return false
    }
}
