package model

/** One tool or cleaner on a home list: icon, title, a tip line and a function label. */
class MainSafeModel(val icon: Int, val title: String, val tips: String = "", val function: String = "")
