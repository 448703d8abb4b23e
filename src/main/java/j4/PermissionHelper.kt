/*
 * Lets code in package j4 name permission.PermissionUtils as PermissionHelper.
 */
package j4

typealias PermissionHelper = permission.PermissionUtils
