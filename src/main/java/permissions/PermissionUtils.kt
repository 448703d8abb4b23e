/*
 * Lets code in package permissions refer to permission.PermissionUtils as PermissionUtils.
 */
package permissions

typealias PermissionUtils = permission.PermissionUtils
