/*
 * Lets code in package bean use model.AppItem as bean.AppItem.
 */
package bean

typealias AppItem = model.AppItem
