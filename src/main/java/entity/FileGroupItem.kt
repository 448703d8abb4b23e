/*
 * Makes model.FileGroupItem usable from the entity package under the same name.
 */
package entity

typealias FileGroupItem = model.FileGroupItem
