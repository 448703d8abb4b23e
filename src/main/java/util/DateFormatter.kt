package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    fun ofPattern(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern, Locale.getDefault())

    /** A time in ms since the epoch, in the pattern given. */
    fun format(time: Long, pattern: String): String = ofPattern(pattern).format(Date(time))
}
