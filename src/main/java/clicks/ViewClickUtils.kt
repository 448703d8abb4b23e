/*
 * Lets code in package clicks use common.ViewClickUtils directly.
 */
package clicks

typealias ViewClickUtils = common.ViewClickUtils
