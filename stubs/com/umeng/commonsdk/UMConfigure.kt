// Stand-in for the Umeng common SDK's UMConfigure (analytics host service, served by no registry).
// It keeps the app key and channel it is pre-initialised with; nothing is sent anywhere.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    var appKey: String? = null
        private set
    var channel: String? = null
        private set

    @JvmStatic
    fun preInit(context: Context?, appKey: String?, channel: String?) {
        this.appKey = appKey
        this.channel = channel
    }
}
