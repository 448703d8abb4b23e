/*
 * Lets the analytics constants be referred to as UmengEventConfig; it is AppConfig.
 */
package config

typealias UmengEventConfig = AppConfig
