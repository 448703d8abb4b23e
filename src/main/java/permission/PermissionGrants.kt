/*
 * Lets code in package permission name PermissionUtils as PermissionGrants too.
 */
package permission

typealias PermissionGrants = PermissionUtils
