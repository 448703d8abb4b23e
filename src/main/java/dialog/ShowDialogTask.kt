/*
 * Makes app.dialog.TipDialogRunnable usable under the name ShowDialogTask in dialog.
 */
package dialog

typealias ShowDialogTask = app.dialog.TipDialogRunnable
