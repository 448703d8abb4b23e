/*
 * Lets package utils use the SharedPreferences-backed util.SettingsStore under the same name.
 */
package utils

typealias SettingsStore = util.SettingsStore
