/*
 * Lets code in package store refer to util.SettingsStore as SettingsStore.
 */
package store

typealias SettingsStore = util.SettingsStore
