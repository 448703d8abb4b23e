package app.bus

/** The app's name for the EventBus that delivers its events. */
typealias EventDispatcher = org.greenrobot.eventbus.EventBus
