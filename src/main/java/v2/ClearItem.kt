/*
 * Lets package v2 refer to model.ClearItem under the same name.
 */
package v2

typealias ClearItem = model.ClearItem
