package model

/** An installed app as the uninstall list shows it: its name and package. */
class MapUtils(val name: String, val packageName: String)
