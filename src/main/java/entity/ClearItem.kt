/*
 * Makes model.ClearItem usable from the entity package under the same name.
 */
package entity

typealias ClearItem = model.ClearItem
