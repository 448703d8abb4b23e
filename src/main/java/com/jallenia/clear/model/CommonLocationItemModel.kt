package com.jallenia.clear.model

import java.io.Serializable

/**
 * A group of photos that carry a location: a day's photos on the location list, or one folder's
 * (app_name) photos on the leak lists. stats is null until the user first picks the group.
 */
class CommonLocationItemModel(
    var isSelected: Boolean = false,
    var title: String = "",
    items: List<CommonLocationModel> = emptyList()
) : Serializable {
    val items: ArrayList<CommonLocationModel> = ArrayList(items)
    var count: Int = items.size
    var isQX: Boolean = true
    var app_name: String = title
    var managementStats: Boolean = false
    var stats: Boolean? = null

    val locations: ArrayList<CommonLocationModel> get() = items
    val imagePaths: ArrayList<CommonLocationModel> get() = items

    fun copy(): CommonLocationItemModel = CommonLocationItemModel(isSelected, title, items.map { it.copy() }).also {
        it.count = count
        it.isQX = isQX
        it.app_name = app_name
        it.managementStats = managementStats
        it.stats = stats
    }
}
