/*
 * Makes util.SettingsStore usable from the common package under the same name.
 */
package common

typealias SettingsStore = util.SettingsStore
