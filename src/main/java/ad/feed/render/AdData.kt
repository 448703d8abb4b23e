package ad.feed.render

import ad.loader.Ad
import com.ralterix.android.ad.repository.model.FeedBean

/**
 * A local feed ad from the ad config; it holds nothing to release.
 */
class AdData(val bean: FeedBean) : Ad {
    override fun getId(): String = ""
    override fun destroy() {}
}
