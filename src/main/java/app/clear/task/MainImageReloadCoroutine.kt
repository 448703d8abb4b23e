/*
 * Sorts the activity's image files into camera, screenshot, burst and similar groups on the IO
 * dispatcher, then updates the size readout over five timed steps and builds the album list.
 * ImageGroupingCoroutine fills the activity's lists and the shared LongRef counters. run reads
 * those counters for the display and the album sizes, so grouping must finish before the loop
 * starts. The background goes from red to yellow to the final image. The last step stops the
 * animation, hides the loading view and loads an interstitial ad.
 */
package app.clear.task

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import ad.loader.AdLoaders
import app.clear.util.DateFormatter
import app.clear.util.FileSizeFormatter
import app.beltafen.EmptyViewHelper
import com.cssg.greenclean.R
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMainVideoClearBinding
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.ui.activity.MainImageClearActivity
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Comparator

class MainImageReloadCoroutine(
    private val activity: MainImageClearActivity,
    private val dcimSize: Ref.LongRef,
    private val similarSize: Ref.LongRef,
    private val burstSize: Ref.LongRef,
    private val screenshotSize: Ref.LongRef,
    private val duplicateSize: Ref.LongRef,
    private val totalSize: Ref.LongRef
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
        // The fourth argument is duplicateSize, which fills the grouping's totalSize slot, so the
        // sum of every scanned file's size builds up in duplicateSize and not in totalSize.
        ImageGroupingCoroutine(activity, dcimSize, screenshotSize, duplicateSize, burstSize, similarSize).run() }
        // The five steps run 200 ms apart. nextInt's upper bound is exclusive, so each step adds
        // between a ninth and a half of duplicateSize; for example, 9 MB with divisor 3 adds 3 MB.
        for (step in 0..4) {
            // Grow the counter by a random share of the scanned size on every step
            totalSize.element += duplicateSize.element / Random.nextInt(2, 10)
            delay(200)
            // The shown size adds up the DCIM, similar, burst and screenshot counters and leaves
            // out duplicateSize, and a file that is in several groups counts once per group.
            val foundSize = dcimSize.element + similarSize.element + burstSize.element + screenshotSize.element
            val str = FileSizeFormatter.format(1, foundSize)
            // Below 1024 the last character of the formatted string is split off as the unit, and
            // otherwise the last two. The rest goes to tvSize, and tv_scan_size shows both joined
            // again.
            if (foundSize < 1024) {
                val substring = str.substring(str.length - 1, str.length)
                (activity.requireBinding() as ActivityMainVideoClearBinding).tvUnit.setText(substring)
                (activity.requireBinding() as ActivityMainVideoClearBinding).tvSize.setText(str.replace(substring, ""))
                (activity.findViewById<View?>(R.id.tv_scan_size) as TextView).setText(
                    str.replace(
                        substring,
                        ""
                    ) + substring
                )
            } else {
                val substring = str.substring(str.length - 2, str.length)
                (activity.requireBinding() as ActivityMainVideoClearBinding).tvUnit.setText(substring)
                (activity.requireBinding() as ActivityMainVideoClearBinding).tvSize.setText(str.replace(substring, ""))
                (activity.findViewById<View?>(R.id.tv_scan_size) as TextView).setText(
                    str.replace(
                        substring,
                        ""
                    ) + substring
                )
            }
            // Steps 0, 1 and 3 set the red background, step 2 sets the yellow one, and step 4
            // finishes the scan.
            if (step != 2) {
                if (step != 4) {
                    (activity.requireBinding() as ActivityMainVideoClearBinding).layoutBg.background =
                        ContextCompat.getDrawable(activity, R.mipmap.bg_red)
                } else {
                    (activity.requireBinding() as ActivityMainVideoClearBinding).lottieView.cancelAnimation()
                    (activity.requireBinding() as ActivityMainVideoClearBinding).layoutBg.background =
                        ContextCompat.getDrawable(activity, R.mipmap.bg_main_clear_master)
                    // The safe call leaves things alone if the layout has no rl_loading view.
                    activity.findViewById<View?>(R.id.rl_loading)?.visibility =
                        View.GONE
                    AdLoaders.loadInterstitialAd(activity)
                }
            } else {
                (activity.requireBinding() as ActivityMainVideoClearBinding).layoutBg.background =
                    ContextCompat.getDrawable(activity, R.mipmap.bg_yellow)
            }
        }

        // Each non-empty list becomes an album sized by its counter: blurryList holds DCIM files,
        // similarList similar shots, largeList bursts and duplicateList screenshots.
        if (activity.blurryList.size > 0) {
            activity.cameraAlbum = AlbumModel(
                R.mipmap.ic_picture_album,
                "相册",
                dcimSize.element,
                activity.blurryList
            )
            activity.albumList.add(activity.cameraAlbum!!)
        }
        if (activity.similarList.size > 0) {
            activity.screenshotAlbum = AlbumModel(
                R.mipmap.ic_picture_same,
                "相似图片",
                similarSize.element,
                activity.similarList
            )
            activity.albumList.add(activity.screenshotAlbum!!)
        }
        if (activity.largeList.size > 0) {
            activity.cacheAlbum = AlbumModel(
                R.mipmap.ic_picture_burst,
                "连拍",
                burstSize.element,
                activity.largeList
            )
            activity.albumList.add(activity.cacheAlbum!!)
        }
        if (activity.duplicateList.size > 0) {
            activity.downloadAlbum = AlbumModel(
                R.mipmap.ic_picture_screen_shot,
                "截图",
                screenshotSize.element,
                activity.duplicateList
            )
            activity.albumList.add(activity.downloadAlbum!!)
        }
        // The empty view shows only when albumList holds no albums; the list is appended to here
        // and not cleared first.
        if (activity.albumList.size == 0) EmptyViewHelper.show(activity, activity.albumAdapter)
        activity.albumAdapter.notifyDataSetChanged()
    }

    /**
     * Runs synchronously inside run's IO context and reads activity.cfgPath. Its parameters come
     * in the order dcim, screenshot, total, burst, similar, which differs from the outer class.
     */
    private class ImageGroupingCoroutine(
        private val activity: MainImageClearActivity,
        private val dcimSize: Ref.LongRef,
        private val screenshotSize: Ref.LongRef,
        private val totalSize: Ref.LongRef,
        private val burstSize: Ref.LongRef,
        private val similarSize: Ref.LongRef
    ) {
        /**
         * Both maps use the same day key and get the same files, so burst and similar detection
         * work on identical daily groups.
         */
        private val albumsById = mutableMapOf<String, MutableList<FileBean>>()
        private val albumsByName = mutableMapOf<String, MutableList<FileBean>>()

        fun run() {
            for (internalBean in activity.cfgPath) {
                // Matching is case-sensitive, and a single file can be counted as both DCIM and
                // screenshot.
                if (internalBean.path.contains("DCIM", false)) {
                    activity.blurryList.add(internalBean)
                    dcimSize.element += internalBean.size
                }
                // A screenshot needs the word in its path and "Screenshot" in its folder name.
                if ((internalBean.path.contains("Screenshots", false) ||
                        internalBean.path.contains("Screenshot", false)) &&
                    internalBean.folder.contains("Screenshot", false)
                ) {
                    activity.duplicateList.add(internalBean)
                    screenshotSize.element += internalBean.size
                }
                totalSize.element += internalBean.size
                // The key keeps only year, month and day, so all files from one calendar day share
                // a list.
                val format = DateFormatter.format(internalBean.time, "yyyy年MM月dd日")
                if (!albumsById.keys.contains(format)) {
                    albumsById[format!!] = mutableListOf(internalBean)
                } else {
                    albumsById[format]?.add(internalBean)
                }
                if (!albumsByName.keys.contains(format)) {
                    albumsByName[format!!] = mutableListOf(internalBean)
                } else {
                    albumsByName[format]?.add(internalBean)
                }
            }
            // Photos taken within 3 seconds of the day's latest one count as a burst
            for (entry in albumsByName.entries) {
                val sorted = entry.value.sortedWith(BurstTimeComparator())
                val destList: MutableList<FileBean> = ArrayList<FileBean>()
                for (item in sorted) {
                    // sorted[0] is the newest file and always matches itself, so a size over one
                    // needs a second file. For times 10000, 8000 and 6500 ms, the first two are
                    // kept.
                    if (sorted[0].time - item.time < 3000) {
                        destList.add(item)
                    }
                }
                if (destList.size > 1) {
                    activity.largeList.addAll(destList)
                    for (burstBean in destList) {
                        burstSize.element += burstBean.size
                    }
                }
            }
            // Photos taken within 5 seconds of the day's latest one count as similar
            for (entry in albumsById.entries) {
                val sorted = entry.value.sortedWith(SimilarTimeComparator())
                val destList: MutableList<FileBean> = ArrayList<FileBean>()
                for (item in sorted) {
                    // With the 5 s window, 10000 and 6000 ms both qualify, so every burst group
                    // found above is also a similar group.
                    if (sorted[0].time - item.time < 5000) {
                        destList.add(item)
                    }
                }
                if (destList.size > 1) {
                    activity.similarList.addAll(destList)
                }
            }
            // Summed once after all days, over the whole similarList, including any entries it
            // held before this run.
            for (similarBean in activity.similarList) {
                similarSize.element += similarBean.size
            }
        }

        /**
         * Both comparators sort newest first by swapping the arguments to compareValues.
         */
        private class BurstTimeComparator : Comparator<FileBean?> {

            override fun compare(o1: FileBean?, o2: FileBean?): Int {
                return compareValues(o2?.time, o1?.time)
            }
        }

        private class SimilarTimeComparator : Comparator<FileBean?> {
            override fun compare(o1: FileBean?, o2: FileBean?): Int {
                return compareValues(o2?.time, o1?.time)
            }
        }
    }
}
