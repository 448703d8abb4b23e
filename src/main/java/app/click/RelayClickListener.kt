package app.click

import android.view.View

/** Kind 0 relays the tap to target, so target's own click listener runs. */
class RelayClickListener(
    private val kind: Int,
    private val target: View
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) target.performClick()
    }
}
