package app.beltafen

/** Where a wallpaper goes: the home screen, the lock screen, or both. */
enum class WallpaperTarget {
    DesktopWallpaper,
    LockWallpaper,
    DesktopAndLockWallpaper
}
