/*
 * Shows how many characters are left of 50 in a tip label after each edit. The before-change and
 * on-change hooks do nothing.
 */
package app.click

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

// Shows how many of the 50 allowed characters are still left.
class CharCountWatcher(private val tipView: TextView) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            // For example, 12 typed characters give "38". Text longer than 50 characters gives a
            // negative number.
            val remaining = (50 - editable.length).toString()
            tipView.text = remaining
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
