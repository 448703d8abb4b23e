/*
 * Makes bean.ExpandableGroup usable under the same name in app.clear.bean.
 */
package app.clear.bean

typealias ExpandableGroup = bean.ExpandableGroup
