/*
 * Makes permission.PermissionUtils usable under the same name in app.permission.
 */
package app.permission

typealias PermissionUtils = permission.PermissionUtils
