/*
 * Lets code in package item refer to entity.ApkItem as ApkItem.
 */
package item

typealias ApkItem = entity.ApkItem
