/*
 * Makes model.AppItem usable under the same name in app.entity.
 */
package app.entity

typealias AppItem = model.AppItem
