/*
 * Makes model.ResultItem usable under the same name in app.clear.model.
 */
package app.clear.model

typealias ResultItem = model.ResultItem
