/*
 * Drives a cache-cleanup screen: one row per clearItems entry, each showing its status, and a
 * running total of the selected bytes. initView inflates every row as pending, with clearFlag 1
 * and a spinner. updateItemView settles a row with clearFlag 0 and its size and select state.
 * refreshSummary then sums selectedSizes over the selected rows, updates the total and the
 * select-all icon, and binds the start button to showClearAd. The cleanup work runs as clearJob
 * only after storage permission and then document-tree access are both granted, and it reports
 * through the main-thread handler. On destroy, a positive totalSize is posted as a
 * ClearCompletedEvent of type 1.
 */
package com.jallenia.clear.ui.activity

import org.greenrobot.eventbus.EventBus
import ad.loader.AdLoaders
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import app.clear.task.ActionClickListener
import app.clear.task.MFQQClearResultHandler
import app.clear.task.MfqqClearHandler
import app.clear.task.ShowAdCoroutine
import clickutil.ViewClickUtils
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityMfQqclearBinding
import com.jallenia.clear.util.ClearUtils
import event.ClearCompletedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import kotlin.math.max
import model.ClearItem
import app.beltafen.ClearTaskLauncher
import sizeutil.FileSizeFormatter
import java.util.concurrent.ConcurrentHashMap

/**
 * QQ清理
 *
 **/
class MFQQClearActivity : BaseAdActivity<BaseViewModel<*>,ActivityMfQqclearBinding>() {

    /**
     * Set to true when the user presses the start button to stop a pending scan.
     */
    var clearing = false
    var startTime: Long = 0
    /**
     * Job returned by ClearTaskLauncher.launch; it is cancelled by the stop action and again in
     * onDestroy.
     */
    var clearJob: Job? = null
    /**
     * Cancelled in onDestroy together with clearJob.
     */
    var extraJob: Job? = null
    /**
     * While true, showClearAd returns without loading or showing an ad.
     */
    var adShowing: Boolean = false

    // 扫描结果
    val scanResults = ConcurrentHashMap<String, List<Any>>()
    /**
     * Bytes per clearItems key that refreshSummary adds to the total when that row is selected;
     * the stop action stores 0 for every row still pending.
     */
    val selectedSizes = HashMap<String, Long>()
    /**
     * Last total computed by refreshSummary; onDestroy reads it with !!, so it must never be set
     * to null.
     */
    var totalSize: Long? = 0L

    /**
     * Passed to ClearTaskLauncher.launch as the keys to process; these keys differ from those of
     * clearItems, which drive the rows on screen.
     */
    val cacheKeys: Map<String, String> = mapOf<String, String>(
        "QQ_CHAT_IMAGE_KEY" to "",
        "QQ_SAVE_IMAGE_KEY" to "",
        "QQ_MP4_KEY" to "",
        "QQ_MP3_KEY" to "",
        "QQ_FILE_KEY" to "",
        "QQ_PHIZ_IMAGE_KEY" to ""
    )

    /**
     * One row per entry, keyed by the same strings used by updateItemView and selectedSizes; each
     * ClearItem carries a mutable clearFlag (1 pending, 0 settled), a selectState (1 selected) and
     * the itemView set in initView.
     */
    val clearItems: Map<String, ClearItem> = mapOf<String, ClearItem>(
        "QQ_CACHE_KEY" to ClearItem(
            R.mipmap.ic_qq_rubbish,
            "垃圾文件",
            "不含聊天记录，建议清理"
        ),
        "QQ_IMAGE_PHOTO_CACHE_KEY" to ClearItem(
            R.mipmap.ic_wx_em,
            "头像缓存",
            "联网可重新下载，不影响使用"
        ),
        "QQ_IMAGE_CACHE_KEY" to ClearItem(
            R.mipmap.ic_qq_chat_image,
            "图片缓存",
            "浏览看点、空间所产生的垃圾"
        )
    )

    // 使用Handler处理主线程更新
    val handler = Handler(Looper.getMainLooper(), MfqqClearHandler(this))

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires; on grant it starts the task with type
     * 1 and keeps the Job in clearJob so it can be cancelled.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    val dataPermissionLauncher = registerForActivityResult(
        ClearUtils.getAndroidDataPermissions(this),
        { ok ->
            if (ok) {
                clearJob = ClearTaskLauncher.launch(
                    1,
                    this@MFQQClearActivity,
                    cacheKeys,
                    handler,
                    MFQQClearResultHandler(this)
                )
            } else {
                // Without tree access nothing is launched; the user only sees this toast.
                Toast.makeText(
                    this@MFQQClearActivity,
                    "获取TREE目录权限失败！无法清理",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_mf_qqclear
    }

    /**
     * First step of the permission chain: a storage grant leads straight to the document-tree
     * request, and only that second grant starts the task.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    val storagePermissionLauncher = registerForActivityResult(
        ClearUtils.getStoragePermissions(),
        { ok ->
            if (ok) {
                // The argument is the document-tree URI handed to the contract from
                // ClearUtils.getAndroidDataPermissions.
                dataPermissionLauncher.launch("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq")
            } else {
                Toast.makeText(
                    this@MFQQClearActivity,
                    "获取存储权限失败！无法清理",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    )

    /**
     * Builds one row per clearItems entry with the spinner shown and the size and select button
     * hidden, tags it with its key and stores it in itemView so later updates can reach it.
     */
    override fun initView() {
        val container: ViewGroup = getBinding().layoutClearItem
        for ((key, value) in clearItems) {
            // Pending flag: updateItemView resets it to 0, and both the stop action and select-all
            // pick rows by this value.
            value.clearFlag = 1
            value.selectState = 0

            val v = LayoutInflater.from(this).inflate(R.layout.item_clear_layout, container, false)
            v.tag = key

            v.findViewById<ImageView>(R.id.item_iv_ico)!!.setImageResource(value.icon)
            v.findViewById<TextView>(R.id.item_tv_title)!!.text = value.title
            v.findViewById<TextView>(R.id.item_tv_second_title)!!.text = value.subtitle
            v.findViewById<TextView>(R.id.tv_select_size)!!.visibility = View.INVISIBLE
            v.findViewById<ImageView>(R.id.but_select)!!.visibility = View.GONE
            v.findViewById<ProgressBar>(R.id.load_progressBar)!!.visibility =
                View.VISIBLE

            container.addView(v)
            value.itemView = v
        }

        // Until refreshSummary binds this button to showClearAd, which happens only when the total
        // is positive, it acts as stop: it cancels clearJob and settles every pending row as
        // empty, with 0 bytes and unselected. Rows already settled keep their results. Example: if
        // only the image-cache row is still pending, only that row turns to 未发现 with 0 bytes.
        ViewClickUtils.click(getBinding().butStartClearRipple,500L) {
            clearing = true
            clearJob?.cancel()
            for ((key, value) in clearItems) {
                if (value.clearFlag == 1) {
                    scanResults[key] = mutableListOf()
                    selectedSizes.put(key, 0L)
                    updateItemView(key, 0L, 0)
                }
            }
            showFinishState();
            refreshSummary()
        }
        getBinding().ivSelectAll.visibility = View.INVISIBLE
        getBinding().ivBack.setOnClickListener {
            super.onBackPressed()
        }
        // Posts message 0 to the main-thread handler; how that message is handled is defined by
        // MfqqClearHandler.
        handler.sendEmptyMessage(0)
        // When the activity is started with the reward-video flag, an interstitial ad is loaded up
        // front.
        if (intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)) AdLoaders.loadInterstitialAd(
            this
        )
    }

    /**
     * Shows every row as having found nothing: the size text reads 未发现, the select button is
     * hidden, the icon turns grey and the spinner goes away. It changes only the views, never the
     * item fields.
     */
    fun resetItemViews() {
        for (item in clearItems.values) {
            run {
                val r = item
                    .itemView
                    ?.findViewById<TextView>(R.id.tv_select_size)

                r?.visibility = View.VISIBLE

                r?.text = "未发现"
            }

            run {
                val r = item
                    .itemView
                    ?.findViewById<ImageView>(R.id.but_select)

                r?.visibility =
                    View.INVISIBLE
            }


            val v = item
                .itemView
                ?.findViewById<ImageView>(R.id.item_iv_ico)
            val d = v?.drawable
            // mutate() gives this view its own drawable state, so the grey filter does not spread
            // to other views that use the same resource.
            d?.mutate()
            val matrix =
                ColorMatrix()
            // Saturation 0 turns the icon grey, which marks a row with nothing to clear.
            matrix.setSaturation(0f)
            val filter =
                ColorMatrixColorFilter(matrix)
            d?.colorFilter = filter
            v?.setImageDrawable(d)

            item
                .itemView
                ?.findViewById<ProgressBar>(R.id.load_progressBar)
                ?.visibility = View.GONE
        }
    }

    /**
     * Settles one row and ignores keys that are not in clearItems. It stores size and selectState
     * on the item, sets clearFlag to 0 and redraws the row. With size above 0 the row shows 已选
     * plus the formatted size and a select toggle. Otherwise it shows 未发现 and a grey icon. It
     * never touches selectedSizes or the total; refreshSummary recomputes those.
     */
    fun updateItemView(key: String, size: Long, selectState: Int) {
        if (clearItems.containsKey(key)) {
            val item = clearItems[key]

            item?.size = size
            item?.clearFlag = 0
            item?.selectState = selectState
            item?.itemView?.let { view ->
                view.findViewById<TextView>(R.id.tv_select_size).visibility =
                    View.VISIBLE
                if (size > 0L) {
                    view.findViewById<TextView>(R.id.tv_select_size).text =
                        "已选" + FileSizeFormatter.format(
                            1,
                            max(size, 0L)
                        )
                    view.findViewById<ImageView>(R.id.but_select).visibility =
                        View.VISIBLE
                    view.findViewById<ImageView>(R.id.but_select)
                        .setImageResource(
                            if (item?.selectState == 1) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
                        )
                    // Each call sets a new ActionClickListener bound to this item on the toggle.
                    view.findViewById<ImageView>(R.id.but_select)
                        .setOnClickListener(ActionClickListener(0, this, item!!))
                } else {


                    view.findViewById<TextView>(R.id.tv_select_size).text = "未发现"
                    view.findViewById<ImageView>(R.id.but_select).visibility =
                        View.GONE
                    val v = view.findViewById<ImageView>(R.id.item_iv_ico)
                    val d = v.drawable
                    // Unlike resetItemViews, this path uses non-null calls, so the icon view must
                    // hold a drawable here.
                    d.mutate()
                    val matrix = ColorMatrix()
                    matrix.setSaturation(0f)
                    val filter = ColorMatrixColorFilter(matrix)
                    d.colorFilter = filter
                    v.setImageDrawable(d)
                }
                view.findViewById<ProgressBar>(R.id.load_progressBar)
                    .visibility = View.GONE
            }
        }
    }

    fun refreshSummary() {
        var total = 0L
        // Tracks whether every finished row is selected, for the select-all icon.
        val allChecked = Ref.BooleanRef()
        // Starts true and can only turn false: once an unselected settled row is seen, the &&
        // check keeps later rows from restoring it. Pending rows are ignored. Example: settled
        // rows that are selected, unselected and selected give false; with no settled rows it
        // stays true.
        allChecked.element = true
        for ((key, value) in clearItems) {
            // The total comes from selectedSizes, not from item.size, so a selected row adds bytes
            // only if its key has an entry there. Example: selected rows with entries 300 and 200
            // plus an unselected row with 900 give a total of 500.
            if (value.selectState == 1) {
                if (selectedSizes.containsKey(key)) {
                    total += selectedSizes[key]!!
                }
            }
            if (allChecked.element && value.clearFlag == 0) {
                allChecked.element = value.selectState == 1
            }
        }

        showTotalSize(total)
        totalSize = total
        val sz = FileSizeFormatter.format(
            0,
            max(total, 0L)
        )
        // A positive total turns the start button into the clear action and shows select-all. A
        // zero total hides the start button and leaves the visibility and listener of select-all
        // as they were.
        if (total > 0L) {
            ViewClickUtils.click(getBinding().butStartClearRipple, 500){showClearAd()}
            getBinding().butStartClearRipple.visibility = View.VISIBLE
            getBinding().ivSelectAll.visibility = View.VISIBLE
            getBinding().ivSelectAll.setOnClickListener {
                // If any settled row is unselected, every settled row is selected; if all are
                // already selected, they are all deselected. Pending rows are left alone, and
                // refreshSummary runs again to recompute the total and the icon.
                val newState =
                    clearItems.values.any { it.clearFlag == 0 && it.selectState != 1 }
                if (newState) {
                    for ((key, value) in clearItems) {
                        if (value.clearFlag == 0) {
                            value.selectState = 1
                            value.itemView?.findViewById<ImageView>(
                                R.id.but_select
                            )?.setImageResource(R.mipmap.icon_auth_select)
                        }
                    }
                } else {
                    for ((key, value) in clearItems) {
                        if (value.clearFlag == 0) {
                            value.selectState = 0
                            value.itemView?.findViewById<ImageView>(
                                R.id.but_select
                            )?.setImageResource(
                                R.mipmap.icon_auth_unselect
                            )
                        }
                    }
                }
                refreshSummary()
            }
        } else {
            getBinding().butStartClearRipple.visibility = View.GONE
        }
        getBinding().ivSelectAll.setImageResource(
            if (allChecked.element) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
        )
    }

    /**
     * Loads an interstitial, then runs ShowAdCoroutine in a coroutine on the main thread; skipped
     * while adShowing is true.
     */
    fun showClearAd() {
        if (adShowing) return
        // 加载广告
        AdLoaders.loadInterstitialAd(this)
        launch(Dispatchers.Main, block = ShowAdCoroutine(this))
    }

    /**
     * Splits the formatted total into a number and a unit: below 1024 bytes the unit is the last
     * character, otherwise the last two. Example: the text "12.5MB" puts "12.5" in tvSize and "MB"
     * in tvUnit.
     */
    fun showTotalSize(total: Long) {
        val sz = FileSizeFormatter.format(
            2,
            max(total, 0L)
        )
        if (total < 1024L) {
            val a = sz.substring(sz.length - 1, sz.length)
            getBinding().tvUnit.text = a
            getBinding().tvSize.text = sz.replace(a, "")
        } else {
            val a = sz.substring(sz.length - 2, sz.length)
            getBinding().tvUnit.text = a
            getBinding().tvSize.text = sz.replace(a, "")
        }
    }

    /**
     * Replaces the status animation with the finished image and stops it; called by the stop
     * action and in onDestroy.
     */
    fun showFinishState() {
        getBinding().ivStatus.setImageResource(R.mipmap.qq_finish)
        getBinding().ivStatus.cancelAnimation()
    }

    override fun onDestroy() {
        showFinishState()
        extraJob?.cancel()
        clearJob?.cancel()
        // Only a positive total is reported, as a ClearCompletedEvent of type 1 on the default
        // EventBus.
        if (totalSize!! > 0) EventBus.getDefault()
            .post(
                ClearCompletedEvent(
                    1,
                    totalSize!!
                )
            )
        super.onDestroy()
    }
}
