package entity

/** An installed app as the uninstall lists show it. */
class AppInfoItem(val packageName: String, val name: String, val size: Long)
