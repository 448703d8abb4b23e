package core

/**
 * Told by the process observer when the app moves between foreground and background; the code
 * names nothing for it to do on either.
 */
class ForegroundListener {
    fun onForegroundChanged(foreground: Boolean) {
    }
}
