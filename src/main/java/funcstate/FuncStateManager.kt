/*
 * Makes beltafen.BeltaFenManager usable under the name FuncStateManager in funcstate.
 */
package funcstate

typealias FuncStateManager = beltafen.BeltaFenManager
