/*
 * Reacts to picks in the album time-option dialog by changing the activity's time label, clearing
 * the adapter's selection and giving the adapter a new image list. Each of the five windowed
 * callbacks keeps the images whose size field compares against one of the activity's cutoff
 * values. It then sorts them by size: descending when sortOrder is "desc" and ascending otherwise.
 * All state lives on the activity, so images, the cutoffs, sortOrder, binding and adapter must be
 * set before any callback runs.
 */
package com.jallenia.clear.ui.activity

import com.jallenia.clear.dialog.AlbumTimeOptionDialog

class AlbumTimeOptionListener(val activity: KeyAlbumCleanActivity) : AlbumTimeOptionDialog.OnTimeOptionListener {
    override fun onOneYear() {
        activity.binding.tvTimeOption.text = "一年内"
        // Selection is cleared before the list changes, so no item picked in the previous list
        // stays selected in the new one.
        activity.adapter.selectedList.clear()
        // Any sortOrder other than exactly "desc" falls to the ascending branch.
        if (activity.sortOrder == "desc") {
            // The comparison is strict, so an image whose size equals twelveMonthsAgoMillis is
            // left out; filter builds a new list and leaves activity.images untouched.
            val filtered = activity.images
                .filter { it.size > activity.twelveMonthsAgoMillis }
            val sorted = filtered.sortedByDescending { it.size }
            activity.adapter.setList(sorted)
        } else {
            val filtered = activity.images
                .filter { it.size > activity.twelveMonthsAgoMillis }
            val sorted = filtered.sortedBy { it.size }
            activity.adapter.setList(sorted)
        }
    }

    override fun onOneMonth() {
        activity.binding.tvTimeOption.text = "一个月内"
        activity.adapter.selectedList.clear()
        if (activity.sortOrder == "desc") {
            val filtered = activity.images
                .filter { it.size > activity.thirtyDaysAgoMillis }
            val sorted = filtered.sortedByDescending { it.size }
            activity.adapter.setList(sorted)
        } else {
            val filtered = activity.images
                .filter { it.size > activity.thirtyDaysAgoMillis }
            val sorted = filtered.sortedBy { it.size }
            activity.adapter.setList(sorted)
        }
    }

    override fun onTwoYear() {
        activity.binding.tvTimeOption.text = "两年内"
        activity.adapter.selectedList.clear()
        if (activity.sortOrder == "desc") {
            val filtered = activity.images
                .filter { it.size > activity.twentyFourMonthsAgoMillis }
            val sorted = filtered.sortedByDescending { it.size }
            activity.adapter.setList(sorted)
        } else {
            val filtered = activity.images
                .filter { it.size > activity.twentyFourMonthsAgoMillis }
            val sorted = filtered.sortedBy { it.size }
            activity.adapter.setList(sorted)
        }
    }

    override fun onHalfYear() {
        activity.binding.tvTimeOption.text = "半年内"
        activity.adapter.selectedList.clear()
        if (activity.sortOrder == "desc") {
            val filtered = activity.images
                .filter { it.size > activity.sixMonthsAgoMillis }
            val sorted = filtered.sortedByDescending { it.size }
            activity.adapter.setList(sorted)
        } else {
            val filtered = activity.images
                .filter { it.size > activity.sixMonthsAgoMillis }
            val sorted = filtered.sortedBy { it.size }
            activity.adapter.setList(sorted)
        }
    }

    /**
     * Strict less-than means an image whose size equals twentyFourMonthsAgoMillis lands in neither
     * this list nor the onTwoYear list, which is also strict.
     */
    override fun onTwoYearAgo() {
        activity.binding.tvTimeOption.text = "两年前"
        activity.adapter.selectedList.clear()
        if (activity.sortOrder == "desc") {
            val filtered = activity.images
                .filter { it.size < activity.twentyFourMonthsAgoMillis }
            val sorted = filtered.sortedByDescending { it.size }
            activity.adapter.setList(sorted)
        } else {
            val filtered = activity.images
                .filter { it.size < activity.twentyFourMonthsAgoMillis }
            val sorted = filtered.sortedBy { it.size }
            activity.adapter.setList(sorted)
        }
    }

    override fun onAllTime() {
        activity.binding.tvTimeOption.text = "所有时间"
        activity.adapter.selectedList.clear()
        if (activity.sortOrder == "desc") {
            // Unlike the other callbacks, this sorts activity.images in place, so the new order
            // stays in the activity and the adapter is handed that same list object.
            activity.images.sortByDescending { it.size }
            activity.adapter.setList(activity.images)
        } else {
            activity.images.sortBy { it.size }
            activity.adapter.setList(activity.images)
        }
    }
}
