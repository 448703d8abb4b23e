/*
 * Makes util.CloseableUtils usable from the common package under the same name.
 */
package common

typealias CloseableUtils = util.CloseableUtils
