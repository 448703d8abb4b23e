/*
 * Makes config.AppConfig usable under the same name in app.util.
 */
package app.util

typealias AppConfig = config.AppConfig
