/*
 * Switches a view between VISIBLE and GONE; GONE frees the view's layout space.
 */
package app.ext

import android.view.View

object ViewVisibilityHelper {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
