/*
 * Lets code in package sizeutil refer to util.FileSizeFormatter as FileSizeFormatter.
 */
package sizeutil

typealias FileSizeFormatter = util.FileSizeFormatter
