/*
 * Dispatches clicks by integer type to screens of the cleaning app, casting target to the class
 * each branch needs. Some branches delegate to static handlers or simply finish a screen. Type 7
 * hands the location list to the next screen through SettingsStore. The fallback toggles
 * select-all in the image shred fragment, in the same way as the file variant.
 */
package com.ralterix.android.tools.calendar

import android.app.Dialog
import android.content.Intent
import android.view.View

import androidx.room.i

import ad.loader.AdLoaders

import com.jallenia.clear.databinding.ActivityLocationImageNewBinding
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.LocationImageNewActivity
import com.jallenia.clear.ui.activity.MainLocationListActivity
import com.jallenia.clear.ui.activity.PermissionGuideActivity
import com.jallenia.clear.ui.activity.SlimmingDownActivity
import com.jallenia.clear.ui.activity.TrashDetailActivity
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import com.ralterix.android.tools.netlib.PingLibActivity
import com.ralterix.android.tools.webutil.WebUtilLibActivity

import config.SettingsStore

import java.util.concurrent.CopyOnWriteArrayList

import json.JsonUtils

/**
 * A type whose branch expects a different class than target actually is throws ClassCastException
 * on click.
 */
class FileSelectClickListener(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Types 2 and 5 pass both the activity and the clicked view to static handlers on
            // those activity classes.
            2 -> PingLibActivity.onStartPingClick(target as PingLibActivity, view)
            5 -> WebUtilLibActivity.onBackClick(target as WebUtilLibActivity, view)
            6 -> {
                val activity = target as LocationImageNewActivity
                (activity.getDataBinding() as ActivityLocationImageNewBinding).guideLayout.visibility = View.GONE

            }
            7 -> {
                val activity = target as MainLocationListActivity
                val validToClean = activity.locationList
                // An empty location list shows a toast and stays on this screen; nothing is stored
                // or started.
                if (validToClean.size > 0) {
                    val intent = Intent()
                    intent.setClass(activity, LocationImageListActivity::class.java)
                    val locationListJson = JsonUtils.toJson(validToClean)
                    // The JSON is written under the key locationList before startActivity and
                    // finish, so it is stored before this screen closes.
                    SettingsStore.putString("locationList", locationListJson)

                    activity.startActivity(intent)
                    activity.finish()
                } else {
                    activity.showToast("无数据清理")
                }
            }
            8 -> {
                (target as PermissionGuideActivity).finish()
            }
            9 -> {
                val activity = target as SlimmingDownActivity
                // The interstitial load is requested before the runnable is queued on the UI
                // thread.
                AdLoaders.loadInterstitialAd(activity)
                activity.runOnUiThread(i(1, activity))
            }
            10 -> {
                (target as TrashDetailActivity).finish()
            }
            else -> {
                val fragment = target as DestroyImageFragment
                view.isSelected = !view.isSelected
                // Index 0..4 select allFiles, sevenDayFiles, dayFiles, monthFiles and
                // monthUpFiles; any other index also means allFiles.
                val filesToSelect = when (fragment.filterIndex) {
                    0 -> fragment.allFiles
                    1 -> fragment.sevenDayFiles
                    2 -> fragment.dayFiles
                    3 -> fragment.monthFiles
                    4 -> fragment.monthUpFiles
                    else -> fragment.allFiles
                }
                filesToSelect.forEach {
                    it.selected = view.isSelected

                    fragment.adapter.notifyDataSetChanged()
                }
                // Turning the button off clears the selection to a new empty list; turning it on
                // selects the whole current bucket.
                fragment.selectedFiles = if (!view.isSelected)
                    CopyOnWriteArrayList()
                else
                    filesToSelect
                // This variant refreshes through updateSelectionUi after the selection is
                // replaced.
                fragment.updateSelectionUi()
            }
        }
    }
}
