/*
 * Hides a view with GONE, so it also frees its layout space.
 */
package common

import android.view.View

fun View.hide() {
    visibility = View.GONE
}
