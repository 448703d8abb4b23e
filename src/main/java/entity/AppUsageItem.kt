/*
 * Makes app.clear.model.AppUsageItem usable from the entity package under the same name.
 */
package entity

typealias AppUsageItem = app.clear.model.AppUsageItem
