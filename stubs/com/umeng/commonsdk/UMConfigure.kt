// Stand-in for the Umeng common SDK's UMConfigure (analytics host service, served by no registry).
// Nothing is sent anywhere.
package com.umeng.commonsdk

import android.content.Context

object UMConfigure {
    @JvmStatic
    fun preInit(context: Context?, appKey: String?, channel: String?) {}
}
