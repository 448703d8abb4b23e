/*
 * Makes util.SettingsStore usable from the config package under the same name.
 */
package config

typealias SettingsStore = util.SettingsStore
