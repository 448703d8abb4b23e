package com.jallenia.clear.ui.activity

import app.beltafen.ObservableManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.model.CommonLocationModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.SettingsStore
import java.io.File

/**
 * The scanned photos (IMAGE_KEY) that carry a location, grouped by the folder that holds them
 * (the app that saved them). Photos kept under "location_delete_list", in their groups or alone (erased), are left out.
 */
class MediaDataViewModel {

    /** One row per group: the group's first photo, holding the group as dataBean. */
    suspend fun getLocationInfo(): List<ImageLocationListBean> = getLocationInfoNew().map { group ->
        group.items[0].copy().also { it.dataBean = group }
    }

    suspend fun getLocationInfoNew(): List<LocationBeanNew> = withContext(Dispatchers.IO) {
        val json = SettingsStore.get("location_delete_list", "") as String
        val deleted: List<CommonLocationItemModel> = if (json.isEmpty()) emptyList() else
            Gson().fromJson(json, object : TypeToken<ArrayList<CommonLocationItemModel>>() {}.type)
        val erased: List<CommonLocationModel> = if (json.isEmpty()) emptyList() else
            Gson().fromJson(json, object : TypeToken<ArrayList<CommonLocationModel>>() {}.type)
        val deletedPaths = deleted.flatMap { group -> group.imagePaths.map { it.path } }.toSet() + erased.map { it.path }
        ObservableManager.instance.getFileList("IMAGE_KEY")
            .filter { it.path !in deletedPaths }
            .mapNotNull { CommonLocationModel.fromFile(it) }
            .groupBy { File(it.path).parentFile?.name ?: "" }
            .map { (folder, photos) -> CommonLocationItemModel(false, folder, photos.sortedByDescending { it.time }) }
    }
}
