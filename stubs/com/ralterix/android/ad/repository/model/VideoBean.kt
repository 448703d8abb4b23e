// Stand-in for the vendor ad SDK's local reward video entry (com.ralterix.android.ad.repository.model).
package com.ralterix.android.ad.repository.model

class VideoBean(
    val videoUrl: String?,
    val jumpType: String?,
    val jumpUrl: String?,
    val imgUrl: String?
)
