/*
 * Forwards any view click to MFQQClearActivity.showClearAd and ignores the clicked view.
 */
package com.jallenia.clear.ui.activity

import android.view.View

class ShowAdClickHandler(private val activity: MFQQClearActivity) : Function1<View,Unit>{
    override fun invoke(p1: View) {
        activity.showClearAd()
    }
}
