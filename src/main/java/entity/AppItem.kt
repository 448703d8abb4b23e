/*
 * Makes model.AppItem usable from the entity package under the same name.
 */
package entity

typealias AppItem = model.AppItem
