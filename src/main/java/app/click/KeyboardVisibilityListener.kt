/*
 * Detects the on-screen keyboard on each layout pass by comparing the screen height with the
 * bottom of the window's visible frame. It lifts a tip label above the keyboard once per opening
 * and drops the label back to zero margin once the keyboard is closed.
 */
package app.click

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class KeyboardVisibilityListener(
    private val tipView: TextView,
    private val rootView: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val visibleFrame = Rect()
    private var tipShown = false

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleFrame)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // For example, a 2000 px screen with the visible bottom at 1200 gives 800, which is above
        // the 300 px threshold.
        val keyboardHeight = screenHeight - visibleFrame.bottom
        // The keyboard counts as open when it covers more than 15% of the screen.
        if (keyboardHeight > screenHeight * 0.15) {
            // Because tipShown is checked, the margin is set only once per opening. Height changes
            // while the keyboard stays open are not applied.
            if (!tipShown) {
                tipShown = true
                applyBottomMargin(true, tipView, keyboardHeight)
            }
        } else {
            // The zero margin is reapplied on every layout pass while the keyboard is closed.
            tipShown = false
            applyBottomMargin(false, tipView, keyboardHeight)
        }
    }
}
