/*
 * One notification's fields, all non-null text; rows show the time unchanged.
 */
package bean

data class NotificationInfo(
    val title: String,
    val content: String,
    val packageName: String,
    val time: String
)
