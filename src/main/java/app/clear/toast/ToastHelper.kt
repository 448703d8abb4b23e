/*
 * Makes app.toast.ToastHelper usable under the same name in app.clear.toast.
 */
package app.clear.toast

typealias ToastHelper = app.toast.ToastHelper
