/*
 * Lets code in package prefs refer to util.SettingsStore as SettingsStore.
 */
package prefs

typealias SettingsStore = util.SettingsStore
