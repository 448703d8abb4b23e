// Stand-in for the vendor ad SDK's local feed ad entry (com.ralterix.android.ad.repository.model):
// the two image URLs, the template layout and the page a click opens.
package com.ralterix.android.ad.repository.model

class FeedBean(
    val topUrl: String?,
    val url: String?,
    val layoutRes: Int,
    val jumpUrl: String?
)
