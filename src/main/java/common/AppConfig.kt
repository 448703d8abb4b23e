/*
 * Makes config.AppConfig, the build constants, usable from the common package.
 */
package common

typealias AppConfig = config.AppConfig
