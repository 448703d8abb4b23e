/*
 * Makes permission.PermissionUtils usable from the common package under the same name.
 */
package common

typealias PermissionUtils = permission.PermissionUtils
