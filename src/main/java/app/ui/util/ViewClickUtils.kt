/*
 * Makes common.ViewClickUtils usable under the same name in app.ui.util.
 */
package app.ui.util

typealias ViewClickUtils = common.ViewClickUtils
