/*
 * Makes listener.ItemActionHandler usable under the same name in app.listener.
 */
package app.listener

typealias ItemActionHandler = listener.ItemActionHandler
