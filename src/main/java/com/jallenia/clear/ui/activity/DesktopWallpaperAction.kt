/*
 * Sets the current preview image as the desktop wallpaper only when invoked.
 */
package com.jallenia.clear.ui.activity

import app.beltafen.WallpaperTarget

internal class DesktopWallpaperAction(private val activity: ImageViewPreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.saveWallpaper(WallpaperTarget.DesktopWallpaper)
    }
}
