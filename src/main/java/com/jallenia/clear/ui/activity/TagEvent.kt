package com.jallenia.clear.ui.activity

import org.greenrobot.eventbus.EventBus

/** A message that names what is to be refreshed, posted to the screens that subscribe to it. */
class TagEvent(val tag: String) {
    fun send() = EventBus.getDefault().post(this)
}

fun at(tag: String) = TagEvent(tag)
