package model

/** A tool tile: its icon and its title, which also picks the tool it opens. */
class ToolItem(val icon: Int, val title: String)
