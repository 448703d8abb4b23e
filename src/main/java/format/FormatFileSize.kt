/*
 * Passes decimals and size unchanged to util.FileSizeFormatter.format and returns its text.
 */
package format

fun formatFileSize(decimals: Int, size: Number): String = util.FileSizeFormatter.format(decimals, size)
