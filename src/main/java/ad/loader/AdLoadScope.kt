package ad.loader

import android.app.Activity

interface AdLoadScope {
    suspend fun load(activity: Activity): AdLoadResult
}
