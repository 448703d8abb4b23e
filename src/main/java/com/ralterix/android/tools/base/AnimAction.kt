/*
 * Holds the style resource for the bottom window animation.
 */
package com.ralterix.android.tools.base

object AnimAction {
    val ANIM_BOTTOM: Int = R.style.BottomAnimStyle
}
