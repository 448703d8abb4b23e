package privacy

import android.app.Application

/**
 * The set-up that waits for the privacy agreement: App pre-initialises BDConvert without
 * reporting, and its full init, which reports the device, runs here once the user has agreed.
 */
object PrivacyInit {
    fun init(app: Application) {
        lb.b_2.b(app)
    }
}
