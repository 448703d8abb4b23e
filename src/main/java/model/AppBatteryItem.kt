package model

/** An app on the battery-optimisation whitelist screen; selected marks it as exempt (ignored). */
class AppBatteryItem(
    val name: String,
    val icon: String,
    val packageName: String,
    var selected: Boolean
)
