package com.jallenia.clear.model

import android.location.Geocoder
import com.jallenia.clear.App
import com.jallenia.clear.bean.FileBean
import util.DateFormatter
import java.io.IOException
import java.io.Serializable

/**
 * One photo that carries a location: its path, the address of its coordinates, the taking time,
 * and whether the user picked it. A location-list row (ImageLocationListBean) is the cover photo of
 * one group, which it holds as dataBean.
 */
class CommonLocationModel(
    var path: String = "",
    var selected: Boolean = false,
    var address: String = "",
    var count: String = "0",
    var time: Long = 0L,
    var name: String = ""
) : Serializable {
    var showSelect = false
    var dataBean: CommonLocationItemModel? = null

    var isSelected: Boolean
        get() = selected
        @JvmName("setSelectedFlag")
        set(value) { selected = value }
    var stats: Boolean
        get() = selected
        set(value) { selected = value }
    var select by this::selected
    val filePath: String get() = path
    val location: String get() = address
    val imagePath: String get() = path
    val id: String get() = path
    val date: String get() = DateFormatter.format(time, "MM/dd")

    fun copy(): CommonLocationModel = CommonLocationModel(path, selected, address, count, time, name).also {
        it.showSelect = showSelect
        it.dataBean = dataBean?.copy()
    }

    companion object {
        /** The photo's location from its EXIF GPS tags, or null when it has none. */
        fun fromFile(file: FileBean): CommonLocationModel? {
            val latLong = file.latLong ?: return null
            return CommonLocationModel(file.path, false, addressOf(latLong[0], latLong[1]), "0", file.time, file.name)
        }

        private fun addressOf(latitude: Double, longitude: Double): String = try {
            Geocoder(App.globalContext).getFromLocation(latitude, longitude, 1)?.firstOrNull()?.getAddressLine(0) ?: ""
        } catch (e: IOException) {
            ""
        }
    }
}
