// Stand-in for the vendor ad SDK's ad analytics reporter: the reports go to the vendor's server,
// which is not reachable here, so they are written to the log.
package com.ralterix.android.ad.reporter

import app.click.LogUtils

object AdReporter {
    enum class Event { AdLoaded, AdShowed, AdError }

    enum class Format { RewardVideo }


    fun formatEcpm(ecpm: String?): String = ecpm ?: "0"

    fun reportEcpm(sdkName: String, format: Format, ecpm: String) {
        LogUtils.debug("CJAdSdk.Report", "ecpm $sdkName $format $ecpm")
    }

    fun report(requestId: String, event: Event, sdkName: String = "", format: Format, ecpm: String = "", code: String = "") {
        LogUtils.debug("CJAdSdk.Report", "$requestId $event $sdkName $format ecpm $ecpm code $code")
    }
}
