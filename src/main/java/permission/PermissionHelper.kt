/*
 * Lets code in package permission name PermissionUtils as PermissionHelper too.
 */
package permission

typealias PermissionHelper = PermissionUtils
