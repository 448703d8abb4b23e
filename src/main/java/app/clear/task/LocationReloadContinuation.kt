/*
 * Rebuilds the location-risk list for the location screen. After a short delay, on the IO
 * dispatcher, it drops image entries whose path is in the deleted set. It then groups the
 * remaining geotagged images by their MM/dd string, each with a geocoded address, and turns each
 * day group into one list item. Back on the main thread it shows the risk count and binds a new
 * adapter. It only adds to collections and a counter held by the activity, so each call builds on
 * whatever they already contain.
 */
package app.clear.task

import android.location.Geocoder
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssg.greenclean.R
import com.jallenia.clear.adapter.CommonLocationAdapter
import com.jallenia.clear.databinding.ActivityMainLocationListBinding
import com.jallenia.clear.model.CommonLocationItemModel
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.MainLocationListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.beltafen.EmptyViewHelper
import app.util.DateFormatter
import java.io.IOException

class LocationReloadContinuation(
    val activity: MainLocationListActivity
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(800L)

        withContext(Dispatchers.IO) {
            // Deleted entries are matched by exact equality between each file path and a value in
            // the deleted set.
            if (activity.deletedLocations.value.isNotEmpty()) {
                val imageFiles = activity.imageFiles
                for (fileBean in imageFiles) {
                    for (locationModel in activity.deletedLocations.value) {
                        if (fileBean.path == locationModel) {
                            imageFiles.remove(fileBean)
                        }
                    }
                }
            }

            for (fileBean in activity.imageFiles) {
                // A latitude or longitude of exactly zero is treated as having no location, and
                // that image is skipped.
                if (fileBean.latitude == 0.0 || fileBean.longitude == 0.0) continue

                val dateStr = DateFormatter.format(fileBean.time, "MM/dd")
                val latitude = fileBean.latitude
                val longitude = fileBean.longitude

                // Asks the Geocoder for at most one result; an IOException is printed and becomes
                // null, which leads to the fallback text below.
                val addresses = try {
                    val geocoder = Geocoder(activity)
                    geocoder.getFromLocation(latitude, longitude, 1)
                } catch (e: IOException) {
                    e.printStackTrace()
                    null
                }

                val addressStr = if (addresses != null && addresses.isNotEmpty()) {
                    val address = addresses[0]
                    if (address != null) {
                        // Uses the first address line when it is longer than three characters;
                        // with a two-character first line, the second and third lines are joined
                        // instead.
                        if (address.getAddressLine(0).length > 3) {
                            address.getAddressLine(0)
                        } else {
                            "${address.getAddressLine(1)}${address.getAddressLine(2)}"
                        }
                    } else {
                        "" + (address?.countryName ?: "")
                    }
                } else {
                    "坐标位置错误"
                }

                // 按日期分组
                if (activity.locationsByDate.keys.contains(dateStr)) {
                    // The first image of a day creates that day's list and later ones append to
                    // it, so two images with the same MM/dd string share one key with two models.
                    activity.locationsByDate[dateStr]?.let {
                        (it as MutableList<CommonLocationModel>).add(CommonLocationModel(fileBean.path, true, addressStr, "0", fileBean.time))
                    }
                } else {
                    activity.locationsByDate[dateStr] = mutableListOf(
                        CommonLocationModel(fileBean.path, true, addressStr, "0", fileBean.time)
                    )
                }
            }

            for (entry in activity.locationsByDate) {
                // Orders each day's models newest first by their time value.
                val sorted = entry.value.sortedByDescending { it.time }

                val distinct = LinkedHashSet<CommonLocationModel>()
                // Every model adds one to scanProgress and takes the day's list size as its count,
                // so a day with three images adds 3 to the counter and labels each model "3".
                sorted.forEachIndexed { _, model ->
                    activity.scanProgress++
                    model.count = sorted.size.toString()
                    distinct.add(model)
                }

                // Only non-empty groups become items, keyed by the day string; the LinkedHashSet
                // keeps the newest-first order of the children.
                if (distinct.size > 0) {
                    activity.locationList.add(
                        CommonLocationItemModel(true, entry.key, distinct.toList())
                    )
                }
            }
        }

        // All view and adapter work happens here on the main thread, after the IO block has
        // finished.
        withContext(Dispatchers.Main) {
            val code = MainLocationListActivity.DEFAULT_CODE
            (activity.getBinding() as ActivityMainLocationListBinding).riskCountText.text =
                "${activity.scanProgress}条位置风险"

            // A new adapter over the shared locationList replaces any previous one on each call.
            activity.locationAdapter = CommonLocationAdapter(
                R.layout.item_common_location_child,
                activity.locationList
            )

            activity.getBinding().let {
                (it as ActivityMainLocationListBinding).recyclerView.layoutManager =
                    LinearLayoutManager(activity)
            }
            activity.getBinding().let {
                (it as ActivityMainLocationListBinding).recyclerView.adapter =
                    activity.locationAdapter
            }

            activity.locationAdapter!!.notifyDataSetChanged()

            // When no day group was added, the empty placeholder is attached through the adapter.
            if (activity.locationAdapter!!.data.size == 0) {
                EmptyViewHelper.showEmptyView(activity, activity.locationAdapter!!)
            }
        }
    }
}
