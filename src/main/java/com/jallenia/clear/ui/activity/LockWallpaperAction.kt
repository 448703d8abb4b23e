/*
 * Sets the current preview image as the lock-screen wallpaper only, through the lock-screen
 * callback type.
 */
package com.jallenia.clear.ui.activity

import app.beltafen.WallpaperTarget

internal class LockWallpaperAction(private val activity: ImageViewPreviewActivity) :
    ImageViewPreviewActivity.OnLockScreenCallback {
    override fun invoke() {
        activity.saveWallpaper(WallpaperTarget.LockWallpaper)
    }
}
