package app.beltafen

/**
 * Time (ms) of the last click that callers let through; a click within 1 s of it is treated as a
 * repeat. The object is imported under several names; those point here.
 */
object ClickTimer {
    var lastClickTime = 0L
}
