// Stand-in for the Umeng analytics SDK's MobclickAgent (analytics host service, served by no
// registry). Each event is recorded in memory, in order, instead of being reported to a server.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    class Event(val id: String, val label: String?)

    private val events = mutableListOf<Event>()

    @JvmStatic
    fun onEvent(context: Context?, eventId: String, label: String?) {
        events.add(Event(eventId, label))
    }
}
