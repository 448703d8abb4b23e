package app.model

/** One row of the SMS list as shown: sender, body and time of day. */
data class SmsItem(val title: String, val content: String, val time: String)
