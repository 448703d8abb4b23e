/*
 * Lets code in package json name GsonProvider as JsonUtils too.
 */
package json

typealias JsonUtils = GsonProvider
