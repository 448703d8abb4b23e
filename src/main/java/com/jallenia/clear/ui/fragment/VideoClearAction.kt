/*
 * Routes a video-card click to the fragment's video-clean branch.
 */
package com.jallenia.clear.ui.fragment

class VideoClearAction(private val fragment: PhoneSpecialFragment) : Function0<Unit> {
    override fun invoke() {
        var title = "视频清理"
        fragment.handleItemClick(title)
    }

}
