/*
 * Makes util.SettingsStore usable under the same name in app.util.
 */
package app.util

typealias SettingsStore = util.SettingsStore
