/*
 * Makes util.SettingsStore usable under the same name in app.clear.util.
 */
package app.clear.util

typealias SettingsStore = util.SettingsStore
