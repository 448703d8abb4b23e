package mediautil

import java.util.Locale
import util.DateFormatter

object TimeFormatter {
    /** A duration in ms as "m:ss", or "h:mm:ss" from an hour on. */
    fun format(duration: Long): String {
        val seconds = duration / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%d:%02d", m, s)
    }

    fun formatDuration(duration: Long): String = format(duration)

    /** A moment in ms since the epoch. */
    fun formatTime(time: Long): String = DateFormatter.format(time, "yyyy-MM-dd HH:mm:ss")
}
