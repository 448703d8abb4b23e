/*
 * Makes app.toast.ToastHelper usable under the same name in app.util.
 */
package app.util

typealias ToastHelper = app.toast.ToastHelper
