/*
 * Makes permission.PermissionUtils usable under the same name in app.util.
 */
package app.util

typealias PermissionUtils = permission.PermissionUtils
