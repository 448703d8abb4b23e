/*
 * Makes model.AppItem usable under the same name in app.model.
 */
package app.model

typealias AppItem = model.AppItem
