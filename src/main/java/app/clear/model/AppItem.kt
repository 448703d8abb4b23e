/*
 * Makes model.AppItem usable under the same name in app.clear.model.
 */
package app.clear.model

typealias AppItem = model.AppItem
