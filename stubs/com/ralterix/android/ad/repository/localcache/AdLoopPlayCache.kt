// Stand-in for the vendor ad SDK's play-count cache of local reward videos. The cap comes with the
// remote ad config, which is not reachable here, so no cap applies.
package com.ralterix.android.ad.repository.localcache

object AdLoopPlayCache {
    fun canLoadLocalReward(): Boolean = true
}
