/*
 * Names mediautil.TimeFormatter as TimeUtils for code in package utils.
 */
package utils

typealias TimeUtils = mediautil.TimeFormatter
