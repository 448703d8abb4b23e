package core

import timber.log.Timber

/**
 * Reacts to the app moving between foreground and background; App hands it to the process observer.
 */
class ForegroundListener {
    fun onForegroundChanged(foreground: Boolean) {
        Timber.tag("Foreground").d(if (foreground) "app in foreground" else "app in background")
    }
}
