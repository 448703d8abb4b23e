package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.WXClearActivity
import event.ClearEvent

class EveryBodyWxClearAction(private val fragment: EveryBodyToolsFragment) : () -> Unit {
    override fun invoke() {
        // ClearEvent(4) is posted before the clear screen is started.
        ga.c.b().f(ClearEvent(4))
        fragment.startActivity(Intent(fragment.requireContext(), WXClearActivity::class.java))
    }
}
