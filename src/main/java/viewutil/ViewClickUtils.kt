/*
 * Makes common.ViewClickUtils reachable from package viewutil under the same name.
 */
package viewutil

typealias ViewClickUtils = common.ViewClickUtils
