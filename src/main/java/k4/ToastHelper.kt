/*
 * Lets code in package k4 refer to app.toast.ToastHelper as ToastHelper.
 */
package k4

typealias ToastHelper = app.toast.ToastHelper
