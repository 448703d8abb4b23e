/*
 * Lets code in package util refer to json.GsonProvider under the name ObjectUtils.
 */
package util

typealias ObjectUtils = json.GsonProvider
