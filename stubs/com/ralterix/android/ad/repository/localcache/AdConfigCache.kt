// Stand-in for the vendor ad SDK's cache of the remote ad config: black mode (local ads only) and
// the business name shown in the agreement. The config server is not reachable here, so nothing
// fills it and it keeps the defaults: SDK ads, no business name.
package com.ralterix.android.ad.repository.localcache

object AdConfigCache {
    @get:JvmName("businessIdValue")
    val businessId: String get() = getBusinessId()

    fun getBusinessId(): String = ""

    fun isBlack(): Boolean = false
}
