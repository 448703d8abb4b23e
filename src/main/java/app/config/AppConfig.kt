/*
 * Makes config.AppConfig usable under the same name in app.config.
 */
package app.config

typealias AppConfig = config.AppConfig
