/*
 * Lets code in package helper name app.beltafen.ObservableManager as FileDataManager.
 */
package helper

typealias FileDataManager = app.beltafen.ObservableManager
