/*
 * Lets code in package manager name app.beltafen.ObservableManager as AppCacheManager.
 */
package manager

typealias AppCacheManager = app.beltafen.ObservableManager
