package app.beltafen

typealias ClickThrottle = ClickTimer
