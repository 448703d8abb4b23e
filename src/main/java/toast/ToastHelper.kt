/*
 * Lets code in package toast refer to app.toast.ToastHelper as ToastHelper.
 */
package toast

typealias ToastHelper = app.toast.ToastHelper
