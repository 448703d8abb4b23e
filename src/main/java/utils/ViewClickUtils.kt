/*
 * Makes common.ViewClickUtils reachable from package utils under the same name.
 */
package utils

typealias ViewClickUtils = common.ViewClickUtils
