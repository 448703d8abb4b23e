/*
 * Lets code in package bean use model.ClearItem as bean.ClearItem.
 */
package bean

typealias ClearItem = model.ClearItem
