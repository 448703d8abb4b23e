/*
 * Lets code in package clickutil use common.ViewClickUtils directly.
 */
package clickutil

typealias ViewClickUtils = common.ViewClickUtils
