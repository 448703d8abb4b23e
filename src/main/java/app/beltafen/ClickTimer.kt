package app.beltafen

/** Imported under several names; those point here. */
object ClickTimer {
    var lastClickTime = 0L
}
