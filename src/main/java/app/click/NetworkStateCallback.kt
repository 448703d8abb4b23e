/*
 * Publishes network availability as a shared StateFlow. The flow starts false and is updated by
 * the companion instance's onAvailable and onLost callbacks once that instance is registered with
 * ConnectivityManager.
 */
package app.click

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    companion object {
        val instance = NetworkStateCallback()
        val networkState = MutableStateFlow(false)
    }


    override fun onAvailable(network: Network) {
        networkState.value = true
        LogUtils.debug("CJAdSdk.AdHttp","network onAvailable")
    }

    override fun onLost(network: Network) {
        networkState.value = false
        LogUtils.debug("CJAdSdk.AdHttp","network onLost")
    }

}
