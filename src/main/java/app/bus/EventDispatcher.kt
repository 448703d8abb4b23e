/*
 * Lets app.bus code use greenrobot's EventBus as EventDispatcher.
 */
package app.bus

typealias EventDispatcher = org.greenrobot.eventbus.EventBus
