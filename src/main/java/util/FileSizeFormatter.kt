/*
 * Renders byte counts as text using binary 1024-sized unit steps.
 */
package util

import java.util.Locale

/** Byte counts as text with 1024-steps, e.g. format(2, 1536) gives "1.50KB". */
object FileSizeFormatter {
    /**
     * The units stop at TB, so larger sizes stay in TB.
     */
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    fun format(decimals: Int, size: Number): String {
        var value = size.toDouble()
        var unit = 0
        // The value is divided while it is 1024 or more; for example, 3145728 divides twice to 3.0
        // and takes MB.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Locale.US keeps a dot as the decimal separator.
        return String.format(Locale.US, "%.${decimals}f%s", value, units[unit])
    }

    fun formatSize(decimals: Int, size: Number): String = format(decimals, size)
}
