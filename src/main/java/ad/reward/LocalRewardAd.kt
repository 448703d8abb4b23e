/*
 * Wraps a VideoBean as an Ad with an empty id and a destroy that releases nothing.
 */
package ad.reward

import ad.loader.Ad
import androidx.annotation.RestrictTo
import com.ralterix.android.ad.repository.model.VideoBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalRewardAd(val videoBean: VideoBean) : Ad {
    override fun getId(): String = ""
    override fun destroy() {
        // nothing.
    }
}
