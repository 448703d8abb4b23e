/*
 * Gives app.beltafen.ObservableManager the name beltafen.StartFlowClearDataManager for callers
 * here.
 */
package beltafen

typealias StartFlowClearDataManager = app.beltafen.ObservableManager
