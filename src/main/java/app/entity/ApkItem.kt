/*
 * Makes entity.ApkItem usable under the same name in app.entity.
 */
package app.entity

typealias ApkItem = entity.ApkItem
