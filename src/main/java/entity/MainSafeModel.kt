/*
 * Makes model.MainSafeModel usable from the entity package under the same name.
 */
package entity

typealias MainSafeModel = model.MainSafeModel
