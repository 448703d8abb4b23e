/*
 * Lets code in package p2 refer to config.AppConfig as AppConfig.
 */
package p2

typealias AppConfig = config.AppConfig
