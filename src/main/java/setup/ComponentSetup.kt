package setup

import android.app.Application

/**
 * The last set-up step of App's start. The code names no component for it to install: App itself and
 * the manifest set up every one the app uses, so there is nothing left to do here.
 */
object ComponentSetup {
    fun install(app: Application) {
    }
}
