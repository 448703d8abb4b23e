/*
 * Routes an image-card click to the fragment's image-clean branch.
 */
package com.jallenia.clear.ui.fragment

class ImageClearAction(private val fragment: PhoneSpecialFragment) : Function0<Unit> {
    override fun invoke() {
        var title = "图片清理"
        fragment.handleItemClick(title)
    }

}
