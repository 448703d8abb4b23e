/*
 * Sets the current preview image as both desktop and lock-screen wallpaper when invoked.
 */
package com.jallenia.clear.ui.activity

import app.beltafen.WallpaperTarget

internal class DesktopAndLockWallpaperAction(private val activity: ImageViewPreviewActivity) :
    () -> Unit {
    override fun invoke() {
        activity.saveWallpaper(WallpaperTarget.DesktopAndLockWallpaper)
    }
}
