/*
 * Lets code in package model refer to entity.ApkItem as ApkItem.
 */
package model

typealias ApkItem = entity.ApkItem
