/*
 * Makes model.AppBatteryItem usable from the entity package under the same name.
 */
package entity

typealias AppBatteryItem = model.AppBatteryItem
