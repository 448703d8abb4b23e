/*
 * Lets code in package storage refer to util.SettingsStore as SettingsStore.
 */
package storage

typealias SettingsStore = util.SettingsStore
