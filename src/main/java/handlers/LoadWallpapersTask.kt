package handlers

import com.google.gson.Gson
import com.jallenia.clear.model.PreviewImageModel
import com.jallenia.clear.ui.fragment.WallpaperFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.SettingsStore
import java.net.URL

/**
 * Fetches the wallpaper list (a JSON array of {"url": ...}) from the server set under
 * "wallpaper_server_url" into the page's list; with nothing fetched the page shows its empty state.
 */
class LoadWallpapersTask(private val fragment: WallpaperFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val server = SettingsStore.get("wallpaper_server_url", "") as String
        val wallpapers = try {
            if (server.isEmpty()) emptyList() else Gson().fromJson(URL(server).readText(), Array<PreviewImageModel>::class.java).toList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        withContext(Dispatchers.Main) {
            if (!fragment.isAdded) return@withContext
            if (wallpapers.isEmpty()) WallpaperFragment.updateEmptyState(fragment) else fragment.wallpapers.addAll(wallpapers)
        }
    }
}
