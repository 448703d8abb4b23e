/*
 * Drives a chat-app cache cleaning screen: it builds one row per entry in clearItemMap, and its
 * permission launchers chain a storage grant into a document-tree grant before starting the scan.
 * Each category's result reaches its row through updateItemResult, which fills that ClearItem's
 * size, loading and select states. refreshClearState then sums the selected sizes, posts the total
 * on EventBus and redraws the header through updateSizeDisplay. The mutable ClearItem objects are
 * the state shared by the rows, click handlers and totals; both jobs are cancelled in onDestroy,
 * and back presses go through a confirmation dialog unless callSuperBackPressed is used.
 */
package com.jallenia.clear.ui.activity

import app.clear.task.WXClearAdCoroutine
import org.greenrobot.eventbus.EventBus
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.core.graphics.toColorInt
import app.ui.util.ClickDispatcher
import ad.loader.AdLoaders
import app.clear.task.MultiCaseFunction
import callback.ScanHandlerCallback
import app.clear.task.ViewClickHandler
import app.clear.task.WxClearResultHandler
import clickutil.ViewClickUtils
import com.allen.library.shape.ShapeLinearLayout
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityWxclearBinding
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.util.ClearUtils
import com.ralterix.android.tools.base.MultiClickListener
import com.ralterix.android.tools.calculation.FinishClickListener
import event.ClearCompletedEvent
import formatter.FileSizeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.click.SwitchClickListener
import model.ClearItem
import app.beltafen.CleanScanner
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.math.max

class WXClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityWxclearBinding>() {

    /**
     * 是否正在清理
     */
    var isClearing = false

    var scanStartTime: Long = 0

    /**
     * 扫描任务，以便在退出时取消
     */
    var scanJob: Job? = null

    /**
     * 后台任务，退出时取消
     */
    var cleanupJob: Job? = null

    /**
     * 广告是否已展示
     */
    var isRewardShown = false

    /**
     * 退出确认对话框
     */
    var exitDialog: QQClearDialog? = null

    var confirmDialog: QQClearDialog? = null

    /**
     * 待删除的文件列表
     */
    val pendingFilesMap = ConcurrentHashMap<String, MutableList<Any>>()
    /**
     * 每一项可清理文件总大小
     */
    val itemSizeMap = hashMapOf<String, Long>()

    /**
     * Passed unchanged to CleanScanner.startScan once the document-tree permission is granted.
     */
    val cacheKeyMap = mapOf(
        "WX_CHAT_IMAGE_KEY" to "",
        "WX_IMAGE_KEY" to "",
        "WX_MP4_KEY" to "",
        "WX_MP3_KEY" to "",
        "WX_FILE_KEY" to "",
        "WX_COLLECT_CACHE_KEY" to ""
    )

    /**
     * mapOf keeps insertion order, so rows are inflated top to bottom in this order. Each
     * ClearItem is changed in place (loadingState, selectState, size, itemView), so these entries
     * hold the screen's live state: loadingState 1 means still scanning and 0 means a result has
     * arrived.
     */
    val clearItemMap = mapOf(
        "WX_CACHE_KEY" to ClearItem(
            R.mipmap.ic_qq_rubbish,
            "垃圾文件",
            "不含聊天记录，建议清理"
        ),
        "WX_EMOJI_CACHE_KEY" to ClearItem(
            R.mipmap.ic_wx_em,
            "缓存表情",
            "浏览聊天记录产生的表情"
        ),
        "WX_OTHER_CACHE_KEY" to ClearItem(
            R.mipmap.ic_wx_othen,
            "其它缓存",
            "浏览小程序，公众号产生"
        ),
        "WX_SNS_CACHE_KEY" to ClearItem(
            R.mipmap.ic_wx_sns,
            "朋友圈缓存",
            "浏览朋友圈产生的缓存垃圾"

        ),
        "WX_FRIENDS_CACHE_KEY" to ClearItem(
            R.mipmap.ic_wx_voide,
            "视频号缓存",
            "浏览视频号产生的缓存垃圾"
        )
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_wxclear
    }

    /**
     * Every row starts in the loading state, with loadingState 1, the spinner visible and the size
     * and select button hidden, until updateItemResult reports on it.
     */
    override fun initView() {
        //动态添加 item
        val contentLayout = binding.layoutClearItem
        for (mutableEntry in clearItemMap.entries) {
            mutableEntry.value.loadingState = 1
            mutableEntry.value.selectState = 0
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_clear_layout, contentLayout, false)
            itemView.tag = mutableEntry.key
            itemView.findViewById<ImageView>(R.id.item_iv_ico).setImageResource(mutableEntry.value.icon)
            itemView.findViewById<TextView>(R.id.item_tv_title).text = mutableEntry.value.title
            itemView.findViewById<TextView>(R.id.item_tv_second_title).text =
                mutableEntry.value.desc
            itemView.findViewById<TextView>(R.id.tv_select_size).visibility = View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.but_select).visibility = View.GONE
            itemView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.VISIBLE
            contentLayout.addView(itemView)
            // Keeping the view in the ClearItem lets updateItemResult and resetItemViews reach the
            // row later without searching the layout.
            mutableEntry.value.itemView = itemView
        }
        // Until there is a result, the main button stops the scan; refreshClearState swaps this
        // listener for MultiCaseFunction once the total is above 0.
        binding.tvStartClear.text = "停止扫描"
        ViewClickUtils.setOnThrottleClick(binding.butStartClearRipple, 500L) {
            stopScanAnimation()
            isClearing = true
            // The scan job is cancelled first, then every category still loading is closed out
            // below.
            scanJob?.cancel(null)
            for (mutableEntry in clearItemMap.entries) {
                // Only rows still in loadingState 1 are touched; rows that already have a result
                // keep their size and selection.
                if (mutableEntry.value.loadingState != 1) continue
                // Each unfinished category gets an empty pending list and a size of 0, and
                // updateItemResult with size 0 marks it finished, unselected and not found.
                pendingFilesMap[mutableEntry.key] = mutableListOf()
                itemSizeMap[mutableEntry.key] = 0
                updateItemResult(
                    this@WXClearActivity,
                    mutableEntry.key,
                    0L,
                    0
                )
            }
            // Every category is now finished, so the total is recomputed; if nothing is selected
            // it stays 0 and the button is hidden.
            refreshClearState()
        }

        binding.ivSelectAll.visibility = View.INVISIBLE
        binding.layoutHeaderButton.setOnClickListener(ClickDispatcher(5, this))
        binding.butTitleRight.setOnClickListener(BackClickListener(6, this))
        binding.lottieScan.setAnimation("lottie_translate.json")
        // A repeat count of -1 loops the scan animation until stopScanAnimation cancels it.
        binding.lottieScan.repeatCount = -1
        // Message 0 is handled by ScanHandlerCallback on the main looper.
        handler.sendEmptyMessage(0)

        AdLoaders.loadFeedAd(
            this,
            binding.qqAdInfoContent
        )
        // The interstitial loads only when the caller sets this extra to true, and the default is
        // false.
        if (intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)) {
            AdLoaders.loadInterstitialAd(this)
        }
    }

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity is started. A grant starts the scan and keeps its Job in scanJob, so the stop
     * button and onDestroy can cancel it; a denial only shows a toast.
     */
    @RequiresApi(30)
    val dataPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ClearUtils.getAndroidDataPermissions(this)
    ) {
        if (it) {
            scanJob = CleanScanner.startScan(
                1,
                this,
                cacheKeyMap,
                handler,
                WxClearResultHandler(0, this)
            )
        } else {
            Toast.makeText(this, "获取TREE目录权限失败！无法清理", Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * First step of the permission chain: once storage access is granted, it asks
     * dataPermissionLauncher for document-tree access to an Android/data folder, and that grant
     * starts the scan.
     */
    @RequiresApi(30)
    val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ClearUtils.getStoragePermissions()) {
            if (it) {
                dataPermissionLauncher.launch(
                    "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mm/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mm"
                )
            } else {
                Toast.makeText(this, "获取存储权限失败！无法清理", Toast.LENGTH_LONG)
                    .show()
            }
        }

    /**
     * Declared after the launchers, but their callbacks read it only when a permission result
     * arrives, after construction has finished.
     */
    val handler = Handler(Looper.getMainLooper(), ScanHandlerCallback(this))

    /**
     * The dialog is built once and reused; its right button goes to FinishClickListener with this
     * activity and its left button to SwitchClickListener with the dialog.
     */
    override fun onBackPressed() {
        if (exitDialog == null) {
            exitDialog =
                QQClearDialog(R.layout.dialog_qq_clear) { view: View, dialog: QQClearDialog ->
                    view.findViewById<ImageView>(R.id.dialog_iv_title_ico)
                        .setImageResource(R.mipmap.ic_qq_dialog_cent)
                    view.findViewById<TextView>(R.id.dialog_tv_qq_title).text =
                        this@WXClearActivity.getString(R.string.dialog_clear_body_1)
                    view.findViewById<TextView>(R.id.dialog_tv_qq_body).text =
                        this@WXClearActivity.getString(R.string.dialog_clear_body_2)
                    view.findViewById<TextView>(R.id.dialog_but_qq_l).apply {
                        text = this@WXClearActivity.getString(R.string.dialog_clear_body_3)
                        setOnClickListener(SwitchClickListener(9, dialog))
                    }

                    view.findViewById<TextView>(R.id.dialog_but_qq_r).apply {
                        text = this@WXClearActivity.getString(R.string.dialog_clear_body_4)
                        setOnClickListener(FinishClickListener(8, this@WXClearActivity))
                    }

                    view.findViewById<FrameLayout>(R.id.dialog_layout_ad).apply {
                        post(androidx.room.d(3, this@WXClearActivity, this))
                    }
                }
        }
        // Skipped while the dialog is already showing, so repeated back presses don't show the
        // same dialog twice.
        if (exitDialog?.isShowing != true) {
            exitDialog?.show(supportFragmentManager, "wxclear")
        }
    }

    /**
     * Both jobs are cancelled before super so that they don't outlive the activity.
     */
    override fun onDestroy() {
        scanJob?.cancel(null)
        cleanupJob?.cancel(null)
        super.onDestroy()
    }

    /**
     * 重置各项显示状态
     */
    fun resetItemViews() {
        // Puts every inflated row into the same not-found look that updateItemResult gives a
        // zero-size result, without changing any ClearItem size or state.
        clearItemMap.forEach { (_, clearItem) ->
            val itemView = clearItem.itemView
            if (itemView != null) {
                itemView.findViewById<TextView>(R.id.tv_select_size).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_select_size).text = "未发现"
                itemView.findViewById<ImageView>(R.id.but_select).visibility = View.INVISIBLE

                // 图标变灰
                val imageView = itemView.findViewById<ImageView>(R.id.item_iv_ico)
                val d = imageView.drawable
                // The drawable is mutated before the filter is set, so the grey applies to this
                // instance rather than to state shared with other uses of the same resource; a
                // saturation of 0 makes it grayscale.
                d.mutate()
                val saturation = ColorMatrix()
                saturation.setSaturation(0f)
                d.colorFilter = ColorMatrixColorFilter(saturation)
                imageView.setImageDrawable(d)
                itemView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
            }
        }
    }

    /**
     * Recomputes the cleanable total from the selected rows and redraws the header, main button
     * and select-all icon; it must run again after any change to sizes or selection.
     */
    fun refreshClearState() {
        var totalSize = 0L
        // A Ref is used so that the same boolean object can be handed to MultiClickListener below.
        val isClearAll = Ref.BooleanRef().apply {
            element = true
        }
        for (mutableEntry in clearItemMap.entries) {
            // Only selected rows with an entry in itemSizeMap count, and a missing key adds
            // nothing.
            if (mutableEntry.value.selectState == 1 && itemSizeMap.containsKey(mutableEntry.key)) {
                totalSize += itemSizeMap[mutableEntry.key]!!
            }
            // isClearAll stays true only while every finished row is selected, and once false it
            // is never re-evaluated; rows still loading are ignored. Example: with finished rows A
            // selected at 2048 and B unselected at 500 in itemSizeMap, totalSize is 2048 and
            // isClearAll is false. With no finished rows it stays true.
            if (isClearAll.element && mutableEntry.value.loadingState == 0) {
                isClearAll.element = mutableEntry.value.selectState == 1
            }
        }
        // The total is posted on every refresh, even when it is 0.
        EventBus.getDefault().post(
            ClearCompletedEvent(2, totalSize)
        )
        updateSizeDisplay(totalSize)

        val formatFileSize =
            FileSizeFormatter.format(
                0,
                max(totalSize, 0L)
            )
        // A positive total reveals the size, ripple button, ad and select-all controls; otherwise
        // these are hidden and the size text is reset.
        if (totalSize > 0) {
            binding.tvStartClear.text = String.format(getString(R.string.qq_clear_body_4), formatFileSize)
            ViewClickUtils.setOnThrottleClick(
                binding.butStartClearRipple,
                500L,
                MultiCaseFunction(1, this)
            )
            binding.tvClearSize.visibility = View.VISIBLE
            binding.tvClearSize.text = formatFileSize
            binding.butStartClearRipple.visibility = View.VISIBLE
            binding.butStartClearRipple.startRipple()
            binding.qqAdInfoContent.visibility = View.VISIBLE
            binding.ivSelectAll.visibility = View.VISIBLE
            // The listener receives the Ref itself, holding the value computed in this call.
            binding.ivSelectAll.setOnClickListener(MultiClickListener(3, this, isClearAll))
        } else {
            binding.butStartClearRipple.visibility = View.GONE
            binding.qqAdInfoContent.visibility = View.GONE
            binding.tvClearSize.visibility = View.GONE
            binding.tvClearSize.text = "0B"
        }
        // This runs in both branches, so the icon matches isClearAll even when the select-all view
        // is hidden.
        binding.ivSelectAll.setImageResource(
            if (isClearAll.element) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
        )
    }

    /**
     * 更新大小显示
     * @param size 文件大小
     */
    fun updateSizeDisplay(size: Long) {
        val formattedSize =
            FileSizeFormatter.format(
                2,
                max(size, 0L)
            )
        // Assumes the formatted text ends in a one-character unit below 1024 bytes and a
        // two-character unit from 1024 up; replace then strips that unit text to leave the number.
        if (size < 1024) {
            val unit = formattedSize.substring(
                formattedSize.length - 1,
                formattedSize.length
            )
            binding.tvSizeUnit.text = unit
            binding.tvSizeValue.text = formattedSize.replace(unit, "")
        } else {
            val unit = formattedSize.substring(
                formattedSize.length - 2,
                formattedSize.length
            )
            binding.tvSizeUnit.text = unit
            binding.tvSizeValue.text = formattedSize.replace(unit, "")
        }

        // 获取 bgAll 视图并设置渐变背景
        val bgAllView = binding.root.findViewById<ShapeLinearLayout>(R.id.bgAll)
        // Nothing is recolored when the layout has no bgAll view.
        if (bgAllView != null) {
            // Below 1048576 bytes the blue palette is used, and from 1048576 up the orange one;
            // for example 1048575 stays blue and 1048576 turns orange.
            if (size < 1048576) { // 1M = 1024 * 1024 bytes
                //设置垃圾大小字体 #3668FF
                bgAllView.shapeBuilder?.run {
                    p = "#3668FF".run {
                        // Each color parse here and below falls back to -0x1 if toColorInt throws.
                        try {
                            toColorInt()
                        } catch (e: Exception) {
                            -0x1
                        }
                    }
                    r = "#88ADFF".run {
                        try {
                            toColorInt()
                        } catch (e: Exception) {
                            -0x1
                        }
                    }
                    c(bgAllView)
                }
                binding.tvSizeTitle.setTextColor(Color.parseColor("#3668FF"))
                // The header button is recolored only when it is a ShapeLinearLayout, and the
                // check also smart-casts it for shapeBuilder.
                if (binding.layoutHeaderButton is ShapeLinearLayout) {
                    binding.layoutHeaderButton.shapeBuilder?.run {
                        b = "#FFFFFF".run {
                            try {
                                toColorInt()
                            } catch (e: Exception) {
                                -0x1
                            }
                        }
                        c(binding.layoutHeaderButton)
                    }
                }

            } else {
                bgAllView.shapeBuilder?.run {
                    p = "#FEAC33".run {
                        try {
                            toColorInt()
                        } catch (e: Exception) {
                            -0x1
                        }
                    }
                    r = "#FFE0B1".run {
                        try {
                            toColorInt()
                        } catch (e: Exception) {
                            -0x1
                        }
                    }
                    c(bgAllView)
                }
                //设置垃圾大小字体
                binding.tvSizeTitle.setTextColor(Color.parseColor("#FF6200"))
                if (binding.layoutHeaderButton is ShapeLinearLayout) {
                    binding.layoutHeaderButton.shapeBuilder?.run {
                        b = "#80FFFFFF".run {
                            try {
                                toColorInt()
                            } catch (e: Exception) {
                                -0x1
                            }
                        }
                        c(binding.layoutHeaderButton)
                    }
                }
            }
        }
    }

    /**
     * 停止路径检测动画
     */
    fun stopScanAnimation() {
        // Hiding is skipped when the view is already GONE, but cancelAnimation always runs, so the
        // endless loop started in initView stops.
        if (binding.lottieScan.visibility != View.GONE) {
            binding.lottieScan.visibility = View.GONE
        }
        binding.lottieScan.cancelAnimation()
    }

    /**
     * 跳过退出确认，直接执行系统返回
     */
    private fun superOnBackPressed() {
        // Runs the platform back handling directly, skipping the exit dialog in onBackPressed;
        // from outside the class, callSuperBackPressed is the way to reach it.
        super.onBackPressed()
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Records one category's finished result and redraws its row. Unknown keys are ignored,
         * and the ClearItem is updated even if its row was never inflated. A size above 0 shows
         * the size and a select button that reflects selectState, while 0 or less shows not found
         * with a grey icon. The spinner is hidden in both cases.
         */
        fun updateItemResult(
            activity: WXClearActivity,
            key: String,
            itemSize: Long,
            selectState: Int
        ) {
            if (!activity.clearItemMap.containsKey(key)) return
            val clearItem = activity.clearItemMap[key]
            clearItem?.size = itemSize
            clearItem?.loadingState = 0
            clearItem?.selectState = selectState
            val itemView = clearItem?.itemView
            if (null == itemView) return
            itemView.findViewById<TextView>(R.id.tv_select_size).visibility = View.VISIBLE
            if (itemSize > 0) {
                itemView.findViewById<TextView>(R.id.tv_select_size).text =
                    FileSizeFormatter.format(1, Math.max(itemSize, 0L))
                itemView.findViewById<ImageView>(R.id.but_select).apply {
                    visibility = View.VISIBLE
                    setImageResource(
                        if (clearItem?.selectState == 1) R.mipmap.icon_auth_select else R.mipmap.icon_auth_unselect
                    )
                    // Clicking the select button goes to ViewClickHandler together with this row's
                    // ClearItem.
                    setOnClickListener(
                        ViewClickHandler(
                            1,
                            activity,
                            clearItem
                        )
                    )
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_select_size).text = "未发现"
                itemView.findViewById<ImageView>(R.id.but_select).visibility = View.GONE

                // 图标变灰
                val imageView = itemView.findViewById<ImageView>(R.id.item_iv_ico)
                imageView.apply {
                    val d = drawable
                    d.mutate()
                    val saturation = ColorMatrix()
                    saturation.setSaturation(0f)
                    d.colorFilter = ColorMatrixColorFilter(saturation)
                    setImageDrawable(d)
                }
            }
            itemView.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
        }

        fun tryShowRewardAd(activity: WXClearActivity) {
            // Only the first call loads the ad. The clean (WXClearAdCoroutine, which sets the flag)
            // runs inside a coroutine on Dispatchers.Main, not inline.
            if (!activity.isRewardShown) {
                AdLoaders.loadInterstitialAd(activity)
                activity.launch(Dispatchers.Main) {
                    WXClearAdCoroutine(activity)()
                }
            }
        }

        /**
         * Gives callers outside the class a path to the platform back handling that bypasses the
         * exit dialog.
         */
        fun callSuperBackPressed(activity: WXClearActivity) {
            activity.superOnBackPressed()
        }
    }
}
