/*
 * Makes util.CloseableUtils reachable from package utils under the same name.
 */
package utils

typealias CloseableUtils = util.CloseableUtils
