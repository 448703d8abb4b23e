/*
 * Makes app.dialog.PermissionTipsRunnable usable under the name ShowTipsDialogTask in dialog.
 */
package dialog

typealias ShowTipsDialogTask = app.dialog.PermissionTipsRunnable
