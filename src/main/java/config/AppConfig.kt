package config

/**
 * Build constants of the app. The channel is also the analytics label; the SDK ids and keys are
 * left empty (none is issued for this build).
 */
object AppConfig {
    const val channel = "001"
    const val U_CHANNEL = channel
    const val eventLabel = channel
    const val eventParams = channel
    const val eventExtra = channel
    const val appName = "绿色清理"

    /** Replaced by the installed package's versionName at App start. */
    var versionName: String = "1.0.0"
    const val versionExtra = "release"
    const val buildInfo = ""

    const val appId = ""
    const val appKey = ""
    const val key = ""
    const val projectId = ""
    const val appClient = "android"
    const val wechatAppId = ""
    val adExtras: Map<String, String> = emptyMap()
}
