/*
 * Makes action.DialogActionListener usable from the handler package under the same name.
 */
package handler

typealias DialogActionListener = action.DialogActionListener
