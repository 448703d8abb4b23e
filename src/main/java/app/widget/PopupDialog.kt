/*
 * Makes popup.PopupDialog usable under the same name in app.widget.
 */
package app.widget

typealias PopupDialog = popup.PopupDialog
