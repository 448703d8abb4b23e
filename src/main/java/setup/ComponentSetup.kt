package setup

import android.app.Application
import androidx.startup.AppInitializer

/**
 * Installs the app's startup component (com.jallenia.clear.AppInitializer, declared for the
 * androidx.startup provider). androidx.startup runs each component once, so where the provider has
 * already run it this changes nothing.
 */
object ComponentSetup {
    fun install(app: Application) {
        AppInitializer.getInstance(app).initializeComponent(com.jallenia.clear.AppInitializer::class.java)
    }
}
