package app.clear.model

/** One ranked app: its usage since boot as text and in milliseconds (the bar's value). */
class AppUsageItem(
    val packageName: String,
    val name: String,
    val iconPath: String,
    val lastTime: String,
    val time: String,
    val progress: Long
) {
    val usageMillis: Long get() = progress
}
