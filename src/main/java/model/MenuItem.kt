package model

/** One line of a home card's flipping menu: icon, text, two flags and an action name. */
class MenuItem(val icon: Int, val title: String, val isHot: Boolean, val isNew: Boolean, val action: String)
