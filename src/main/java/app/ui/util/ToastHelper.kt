/*
 * Makes app.toast.ToastHelper usable under the same name in app.ui.util.
 */
package app.ui.util

typealias ToastHelper = app.toast.ToastHelper
