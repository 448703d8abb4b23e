/*
 * Posts ClearEvent(4) on the default EventBus first, then starts WXClearActivity with an explicit
 * intent from the fragment's context.
 */
package com.jallenia.clear.ui.fragment

import android.content.Intent
import com.jallenia.clear.ui.activity.WXClearActivity
import event.ClearEvent
import org.greenrobot.eventbus.EventBus

class EveryBodyWxClearAction(private val fragment: EveryBodyToolsFragment) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().post(ClearEvent(4))
        fragment.startActivity(Intent(fragment.requireContext(), WXClearActivity::class.java))
    }
}
