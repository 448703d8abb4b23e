/*
 * Makes util.SettingsStore usable under the name AppPrefs in config.
 */
package config

typealias AppPrefs = util.SettingsStore
