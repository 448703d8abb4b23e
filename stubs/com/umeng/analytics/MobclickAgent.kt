// Stand-in for the Umeng analytics SDK's MobclickAgent (analytics host service, served by no
// registry). An event is neither kept nor sent.
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    @JvmStatic
    fun onEvent(context: Context?, eventId: String, label: String?) {}
}
