/*
 * Gives package utils the name DensityUtils for util.CloseableUtils.
 */
package utils

typealias DensityUtils = util.CloseableUtils
