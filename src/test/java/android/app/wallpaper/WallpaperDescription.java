package android.app.wallpaper;

/**
 * Test-only shim for a Robolectric 4.18.1 fault: its WallpaperManager shadow names this SDK 36
 * class in method signatures, so on the project's SDK 35 sandbox WallpaperManager cannot even
 * load without it. Nothing calls it; the SDK 36 methods that use it never run on SDK 35.
 */
public final class WallpaperDescription {
}
