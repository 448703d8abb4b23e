package app.settings

/**
 * Makes util.SettingsStore usable under the same name in app.settings.
 */
typealias SettingsStore = util.SettingsStore
