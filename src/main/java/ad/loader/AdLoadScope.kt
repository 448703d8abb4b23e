package ad.loader

import android.app.Activity

/**
 * Loads one ad for the activity.
 */
interface AdLoadScope {
    suspend fun load(activity: Activity): AdLoadResult
}
