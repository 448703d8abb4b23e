/*
 * Makes bean.ChildItem usable under the same name in app.clear.bean.
 */
package app.clear.bean

typealias ChildItem = bean.ChildItem
