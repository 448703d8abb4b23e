// Stand-in for the vendor ad SDK's configuration value (com.ralterix.android.ad, shrunk into package
// adconfig): the ad ids, switches, app info, HTTP client, reporter and extras that App hands to AdSdk.
package adconfig

class AdConfig(
    val adIds: AdIds,
    val adSwitches: Any?,
    val appInfo: AppInfo,
    val httpClient: Any?,
    val reporter: Any?,
    extras: Any?
) {
    val umengAppKey: String get() = adIds.umengAppKey
}

/** The ad and analytics ids of this app. */
class AdIds(
    val umengAppKey: String,
    val rewardCodeId: String,
    val interstitialCodeId: String,
    val splashCodeId: String,
    val feedCodeId: String
)

/** What the SDK knows of the host app; the channel goes to Umeng. */
class AppInfo(val channel: String)
