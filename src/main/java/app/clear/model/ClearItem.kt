/*
 * Makes model.ClearItem usable under the same name in app.clear.model.
 */
package app.clear.model

typealias ClearItem = model.ClearItem
