package core

import adconfig.AdConfig
import android.util.Log

/**
 * The app's handler of uncaught exceptions, which App installs as the default one: it logs the crash
 * and hands it on to the handler that was the default before it, and never ends the process itself.
 * Koin builds it with the ad SDK's set-up, which App reads from it.
 */
class AppCrashHandler(val adSetup: AdConfig) : Thread.UncaughtExceptionHandler {
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("AppCrashHandler", "uncaught exception in ${thread.name}", throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
