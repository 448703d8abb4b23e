package model

/** A row of the user-tab and settings menus: its title and icon, the title's text size (sp) and whether it shows a switch. */
class MenuItem2(val title: String, val icon: Int, val textSize: Int, val hasSwitch: Boolean)
