/*
 * Makes permission.PermissionUtils usable under the same name in app.ui.util.
 */
package app.ui.util

typealias PermissionUtils = permission.PermissionUtils
