package bean

/** One notification collected by NotificationServices: its title, text, package and post time. */
data class NotificationInfo(
    val title: String,
    val content: String,
    val packageName: String,
    val time: String
)
