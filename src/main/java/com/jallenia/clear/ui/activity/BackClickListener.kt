package com.jallenia.clear.ui.activity

import android.view.View

/**
 * The shrinker's merged click listener (kind, target). Kind 4: the whitelist screen's back closes
 * it; kind 6: WXClearActivity's title button goes back as the system back does (its exit dialog).
 */
class BackClickListener(@JvmField val a: Int, @JvmField val b: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (a) {
            4 -> (b as BatteryOptimizeAppListActivity).finish()
            else -> (b as WXClearActivity).onBackPressed()
        }
    }
}
