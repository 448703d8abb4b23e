/*
 * Builds one row per entry in clearItems, starts a background scan (on API 30 and up, only after
 * storage and directory access is granted), and lets the user select rows and delete the files
 * found for them. The scan job receives cacheKeyMap, handler and a QQClearResultHandler bound to
 * this activity. Each message posted to handler makes refreshClearState sum the selected row
 * sizes, recolor the header and rebind the main button. Rows keep their state on the shared
 * ClearItem objects: scanState 1 means scanning and 0 means done, selectState 1 means selected.
 * selectedItemLists and itemSizes hold each row's found files and byte total, keyed by the same
 * strings as clearItems.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import bean.ClearItem
import com.allen.library.shape.ShapeLinearLayout
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityQqclearBinding
import com.jallenia.clear.dialog.QQClearDialog
import com.jallenia.clear.util.ClearUtils
import event.ClearCompletedEvent
import ext.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.beltafen.ClearTaskLauncher
import app.beltafen.FileDeleter
import app.clear.task.QQClearResultHandler
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import util.FileSizeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

// QQ清理主界面，管理 QQ 垃圾扫描/清理/弹窗
class QQClearActivity: BaseAdActivity<BaseViewModel<*>, ActivityQqclearBinding>() {

    //是否已手动停止扫描
    var isClearing: Boolean = false

    private var lastScanTime = 0L

    // 扫描任务句柄，用于取消扫描
    var scanJob: Job? = null

    // 页面销毁时一并取消的任务句柄
    private var pendingJob: Job? = null

    // 为 true 时不再展示插屏广告
    var hasShownAd = false

    // 弹窗缓存
    private var clearDialog: QQClearDialog? = null
    private var resultDialog: QQClearDialog? = null

    // 每个清理项分类对应的扫描结果列表
    val selectedItemLists =
        ConcurrentHashMap<String, List<Any?>>()

    // 每个清理项的扫描大小映射表
    val itemSizes = HashMap<String, Long>()

    // 当前勾选清理项的总大小
    private var totalSize: Long? = 0L


    // 传给扫描任务的分类键
    val cacheKeyMap = mapOf(
        "QQ_CHAT_IMAGE_KEY" to "",
        "QQ_SAVE_IMAGE_KEY" to "",
        "QQ_MP4_KEY" to "",
        "QQ_MP3_KEY" to "",
        "QQ_FILE_KEY" to "",
        "QQ_PHIZ_IMAGE_KEY" to ""
    )

    // 可清理项映射，key=分类ID，value=清理项数据（包含图标、标题、扫描状态等）
    val clearItems = mapOf(
        "QQ_CACHE_KEY" to ClearItem(
            R.mipmap.ic_qq_rubbish,
            "垃圾文件", "不含聊天记录，建议清理"
        ),
        "QQ_IMAGE_PHOTO_CACHE_KEY" to ClearItem(
            R.mipmap.ic_qq_user,
            "头像缓存", "联网可重新下载，不影响使用"
        ),
        "QQ_IMAGE_CACHE_KEY" to ClearItem(
            R.mipmap.ic_qq_image,
            "图片缓存", "浏览看点，空间所产生的垃圾"
        )
    )

    //初始化布局
    override fun getLayoutId(): Int = R.layout.activity_qqclear

    /**
     * 初始化清理项列表及广告控件
     */
    override fun initView() {
        // Rows are added in the iteration order of clearItems, and mapOf keeps insertion order, so
        // they appear in declaration order.
        val clearItemLayout = getDataBinding().layoutClearItem
        for (clearItem in clearItems) {
            // Every row starts as scanning. The stop action only empties rows still at 1, and
            // refreshClearState ignores such rows when deciding select-all.
            clearItem.value.scanState = 1//扫描中
            clearItem.value.selectState = 0 //未选择
            // attachToRoot is false so the row can be filled in before addView. The tag set below
            // holds the row's key.
            val qqItemLayout = LayoutInflater.from(this)
                .inflate(R.layout.item_clear_layout, clearItemLayout, false)
            // 设置唯一标签
            qqItemLayout.tag = clearItem.key
            //板卡图标
            qqItemLayout.findViewById<ImageView>(R.id.item_iv_ico)
                .setImageResource(clearItem.value.iconRes)

            //板卡标题
            qqItemLayout.findViewById<TextView>(R.id.item_tv_title).text =
                clearItem.value.title
            //第二标签
            qqItemLayout.findViewById<TextView>(R.id.item_tv_second_title).text =
                clearItem.value.secondTitle

            // 默认隐藏大小和按钮，显示进度条
            qqItemLayout.findViewById<TextView>(R.id.tv_select_size).visibility = INVISIBLE
            // The select button stays GONE until updateItemSize reports a positive size for this
            // row.
            qqItemLayout.findViewById<ImageView>(R.id.but_select).visibility =
                GONE
            qqItemLayout.findViewById<ProgressBar>(R.id.load_progressBar).visibility =
                VISIBLE

            // 添加到布局并保存引用
            clearItemLayout.addView(qqItemLayout)
            // Keeping the view on the ClearItem lets updateItemSize and resetItemViews reach the
            // row through clearItems alone.
            clearItem.value.itemView = qqItemLayout
        }

        //初始化终止扫描
        getDataBinding().tvStartClear.text = "停止扫描"
        //初始化终止按钮
        getDataBinding().butStartClearRipple.click(500L) {
            // Once isClearing is set, later handler messages call resetItemViews instead of
            // refreshClearState, and the nothing-selected branch keeps the main button hidden.
            isClearing = true
            // scanJob stays null until startScan has run, for example while permission requests
            // are pending on API 30 and up. In that case the ?. call does nothing.
            scanJob?.cancel() // 取消扫描任务
            //终止按钮点击后将仍在扫描的清理项置为空结果
            for (clearItem in clearItems) {
                // Only rows still scanning are forced to an empty result. Rows that already
                // finished keep their sizes and selections.
                if (clearItem.value.scanState == 1) {
                    selectedItemLists[clearItem.key] = ArrayList()
                    itemSizes[clearItem.key] = 0L
                    // Size 0 marks the row as scanned, shows "未发现" and greys its icon. selectState
                    // 0 keeps it out of the total.
                    updateItemSize(this, clearItem.key, 0L, 0)
                }
            }
            // If a finished row is still selected, the total stays positive and the button is
            // bound to cleaning. Otherwise the button is hidden.
            refreshClearState()
        }

        //初始化勾选
        getDataBinding().butSelectAll.visibility = INVISIBLE
        //初始化返回
        getDataBinding().butDepthQq.setOnClickListener {
            onBackPressed()
        }
        getDataBinding().ivBack.setOnClickListener {
            onBackPressed()
        }
        // The empty message is queued on the main looper, so the handler callback runs once after
        // initView returns and sets the header and button before any scan result.
        handler.sendEmptyMessage(0)
        // 申请存储和 QQ 数据目录权限后开始扫描
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) storagePermissionLauncher.launch(packageName)
        else scanJob = ClearTaskLauncher.startScan(
            1,
            this@QQClearActivity,
            cacheKeyMap, handler, QQClearResultHandler(this@QQClearActivity)
        )

        //开始加载广告
        val adContainer = getDataBinding().qqAdInfoContent
        // The feed ad is loaded into qqAdInfoContent, whose visibility refreshClearState switches
        // with the selected total.
        AdLoaders.loadFeedAd(this, adContainer)
        // The extra defaults to false, so an interstitial loads on open only when the caller sets
        // it.
        val sHowReward = intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
        if (sHowReward) {
            AdLoaders.loadInterstitialAd(this)
        }
    }

    // 活动返回时显示确认弹窗
    override fun onBackPressed() {
        // The dialog is built once on the first back press and reused afterwards.
        if (clearDialog == null) {
            // The lambda receives the inflated view and the dialog itself, so the buttons can
            // dismiss it.
            clearDialog = QQClearDialog(
                R.layout.dialog_qq_clear,
                { view, qQClearDialog ->
                    view.findViewById<ImageView>(R.id.dialog_iv_title_ico)
                        .setImageResource(R.mipmap.ic_qq_dialog_cent)
                    view.findViewById<TextView>(R.id.dialog_tv_qq_title).text =
                        getString(R.string.dialog_clear_body_1)
                    view.findViewById<TextView>(R.id.dialog_tv_qq_body).text =
                        getString(R.string.dialog_clear_body_2)
                    //关闭按钮
                    val dialogBitLt =
                        view.findViewById<TextView>(R.id.dialog_but_qq_l)
                    dialogBitLt.text = getString(R.string.dialog_clear_body_3)
                    dialogBitLt.setOnClickListener {
                        // The left button only closes the dialog and leaves the user on this page.
                        qQClearDialog.dismiss()
                    }
                    //退出按钮
                    val dialogBitR =
                        view.findViewById<TextView>(R.id.dialog_but_qq_r)
                    dialogBitR.text = getString(R.string.dialog_clear_body_4)
                    dialogBitR.setOnClickListener {
                        // Calling super skips this override, so the exit button leaves the screen
                        // instead of showing the dialog again.
                        super.onBackPressed()
                    }
                    val flExitApp =
                        view.findViewById<FrameLayout>(R.id.dialog_layout_ad)
                    // post defers the feed ad load to a later main-thread pass, after the dialog's
                    // container is in the view hierarchy.
                    flExitApp.post {
                        AdLoaders.loadFeedAd(this, flExitApp)
                    }
                }
            )
        }
        // The explicit false check means a null dialog is never shown, and a dialog already on
        // screen is not shown twice.
        if (clearDialog?.isShown == false) {
            clearDialog?.show(supportFragmentManager, "qqclear")
        }
    }

    // 销毁时取消任务，如有勾选可清理大小则发送事件
    override fun onDestroy() {
        // Both jobs are cancelled before super.onDestroy so background work stops with the
        // activity.
        pendingJob?.cancel()
        scanJob?.cancel()
        // totalSize holds the last selected total from refreshClearState. The event is posted only
        // when that total is positive.
        if (totalSize!! > 0) {
            EventBus.getDefault().post(ClearCompletedEvent(1, totalSize!!))
        }
        super.onDestroy()
    }

    // 重置所有清理项 UI，隐藏进度并显示未发现状态
    private fun resetItemViews() {
        // Unlike updateItemSize, this applies the empty look to every row and does not touch
        // itemSizes, selectState or scanState.
        for (clearItem in clearItems) {
            clearItem.value.itemView?.let {
                it.findViewById<TextView>(R.id.tv_select_size).visibility = VISIBLE
                it.findViewById<TextView>(R.id.tv_select_size).text = "未发现"
                it.findViewById<ImageView>(R.id.but_select).visibility = INVISIBLE
                val icon = it.findViewById<ImageView>(R.id.item_iv_ico)
                val unwrappedDrawable = icon.drawable

                // mutate gives this drawable its own state, so the grey filter does not spread to
                // other views that share the same resource.
                unwrappedDrawable.mutate() // 避免影响其他图标

                // 创建灰色饱和度矩阵（0表示全灰色）
                val matrix = ColorMatrix().apply {
                    setSaturation(0f) // 0=全灰色, 1=原色, >1=高饱和
                }

                // 应用颜色过滤器
                unwrappedDrawable.colorFilter = ColorMatrixColorFilter(matrix)

                // 设置图标
                icon.setImageDrawable(unwrappedDrawable)
                // The progress bar is hidden on every row, whatever its scan state.
                it.findViewById<ProgressBar>(R.id.load_progressBar).visibility = GONE
            }
        }
    }

    /**
     * 主线程消息处理：停止扫描后重置清理项，否则刷新清理状态
     */
    val handler = Handler(Looper.getMainLooper()) {
        // isClearing picks the branch. After the stop button is pressed, every later scan message
        // turns all rows to the empty look.
        if (isClearing) {
            resetItemViews()
        } else {
            refreshClearState()
        }

        // 返回false表示未消费消息，交由其他监听者继续处理
        false
    }

    /**
     * 汇总勾选项大小，刷新总大小、按钮可见性和全选状态
     */
    fun refreshClearState() {
        // allSelected starts true and only finished rows can clear it. With no finished row, the
        // select-all icon shows as selected.
        var allSelected = true
        var total = 0L
        for (clearItem in clearItems) {
            // Only selected rows with an itemSizes entry are summed. For example, selected 2048
            // and 1000 with an unselected 500 give a total of 3048.
            if (clearItem.value.selectState == 1) {
                if (itemSizes.containsKey(clearItem.key)) {
                    total += itemSizes[clearItem.key]!!
                }
            }
            // 已扫描完成的项中只要有一项未勾选即非全选
            if (allSelected && clearItem.value.scanState == 0) {
                // Because of the allSelected guard, one unselected finished row keeps the result
                // false for the rest of the loop.
                allSelected = clearItem.value.selectState == 1
            }
        }
        // The header gets the raw total, and totalSize keeps it for onDestroy.
        updateSizeText(total)
        totalSize = total
        // A negative total is clamped to 0 before it is formatted with style 0.
        val format = FileSizeFormatter.format(0, max(total, 0L))
        if (total > 0) {
            //内容显示更新
            getDataBinding().tvStartClear.text = String.format(
                getString(R.string.qq_clear_body_4),
                format
            )
            //按钮显示
            getDataBinding().butStartClearRipple.click(500L) {
                // The main button is now bound to showAdIfNeeded, with the same 500L argument the
                // stop action used.
                showAdIfNeeded(this)
            }
            getDataBinding().tvSelectedSize.visibility = VISIBLE
            getDataBinding().tvSelectedSize.text = format
            getDataBinding().butStartClearRipple.visibility = VISIBLE
            getDataBinding().butStartClearRipple.startRipple()
            getDataBinding().qqAdInfoContent.visibility = VISIBLE
            getDataBinding().butSelectAll.visibility = VISIBLE
            //全选
            getDataBinding().butSelectAll.setOnClickListener {
                // If every finished row is selected, pressing select-all deselects them all;
                // otherwise it selects them all. allSelected is captured from this refresh, and
                // each press ends in a new refresh.
                val selectState = if (allSelected) 0 else 1
                for (item in clearItems) {
                    // Rows of size 0 also get the new selectState but stay grey with no button,
                    // and they add 0 to the total.
                    if (itemSizes.containsKey(item.key)) {
                        updateItemSize(
                            this,
                            item.key,
                            itemSizes[item.key]!!,
                            selectState
                        )
                    }
                }
                refreshClearState()
            }
        } else { //不能清理
            // With nothing selected, the ad area and size label are hidden; the button stays
            // visible only while rows are still scanning.
            getDataBinding().butStartClearRipple.visibility =
                if (!isClearing && clearItems.values.any { it.scanState == 1 }) VISIBLE else GONE
            // With nothing selected, the ad area is hidden along with the size label.
            getDataBinding().qqAdInfoContent.visibility = GONE
            getDataBinding().tvSelectedSize.visibility = GONE
            getDataBinding().tvSelectedSize.text = "0B"
        }
        // The select-all icon is updated in both branches, even while it is hidden.
        getDataBinding().butSelectAll.setImageResource(
            if (allSelected) R.mipmap.icon_auth_select
            else R.mipmap.icon_auth_unselect
        )
    }

    /**
     * 更新大小显示：拆分数字与单位。
     * 小于1MB时使用蓝色主题，否则使用橙色主题。
     */
    fun updateSizeText(size: Long) {
        // The formatted text is split into a number and a unit. Below 1024 bytes the last
        // character is taken as the unit, otherwise the last two; a formatted "512B" would become
        // "512" and "B".
        val formatStr = FileSizeFormatter.format(2, max(size, 0L))
        if (size < 1024) {
            val indexLast = formatStr.substring(formatStr.length - 1, formatStr.length)
            getDataBinding().tvSizeUnit.text = indexLast
            // replace removes every occurrence of the unit text in the string, not just the
            // trailing one.
            getDataBinding().tvSizeValue.text = formatStr.replace(indexLast, "")
        } else {
            val indexLast = formatStr.substring(formatStr.length - 2, formatStr.length)
            getDataBinding().tvSizeUnit.text = indexLast
            getDataBinding().tvSizeValue.text = formatStr.replace(indexLast, "")
        }
        // If no bgAll view exists, the method returns after the text update and no colors change.
        val bgShapeLinearLayout = getDataBinding().root.findViewById<ShapeLinearLayout>(R.id.bgAll) ?: return

        // 小于1MB时切换为蓝色主题，否则切回橙色主题
        if (size < 1 * 1024 * 1024) {
            // 更新形状背景
            bgShapeLinearLayout.shapeBuilder?.apply {
                // The blue theme covers totals under 1,048,576 bytes; 900,000 stays blue and
                // 2,000,000 turns orange. Each parse is wrapped so a parse failure falls back to
                // white, and c applies the builder.
                p = try {
                    Color.parseColor("#3668FF")
                } catch (_: Exception) {
                    Color.WHITE
                }
                r = try {
                    Color.parseColor("#88ADFF")
                } catch (_: Exception) {
                    Color.WHITE
                }
                // 调用c()方法使配置生效
                c(bgShapeLinearLayout)
            }
            // 更新文本颜色
            getDataBinding().tvSizeTip.setTextColor(Color.parseColor("#3668FF"))

            // 更新深度清理按钮颜色
            val dropdownShapeLinearLayout: View? = getDataBinding().root.findViewById(R.id.but_depth_qq)
            // The is check rejects both a missing view and a view of another type.
            if (dropdownShapeLinearLayout is ShapeLinearLayout) {
                // 获取 ShapeLinearLayout 的 ShapeBuilder
                val shapeBuilder = dropdownShapeLinearLayout.shapeBuilder
                shapeBuilder?.apply {
                    // In the blue theme the depth button background is opaque white; the orange
                    // theme uses half-transparent white instead.
                    b = try {
                        Color.parseColor("#FFFFFF")
                    } catch (_: Exception) {
                        Color.WHITE
                    }
                    // 调用 c 方法使配置生效
                    c(this@QQClearActivity.getDataBinding().butDepthQq)
                }
            }
        } else {
            // 应用橙色主题颜色
            bgShapeLinearLayout.shapeBuilder?.apply {
                p = try {
                    Color.parseColor("#FEAC33")
                } catch (_: Exception) {
                    Color.WHITE
                }
                r = try {
                    Color.parseColor("#FFE0B1")
                } catch (_: Exception) {
                    Color.WHITE
                }
                // 调用c()方法使配置生效
                c(bgShapeLinearLayout)
            }
            // This text color parse has no fallback, unlike the shape colors above.
            getDataBinding().tvSizeTip.setTextColor(Color.parseColor("#FF6200"))

            val dropdownShapeLinearLayout: View? = getDataBinding().root.findViewById(R.id.but_depth_qq)
            if (dropdownShapeLinearLayout is ShapeLinearLayout) {
                // 获取 ShapeLinearLayout 的 ShapeBuilder
                val shapeBuilder = dropdownShapeLinearLayout.shapeBuilder
                shapeBuilder?.apply {
                    b = try {
                        Color.parseColor("#80FFFFFF")
                    } catch (_: Exception) {
                        Color.WHITE
                    }
                    // 调用 c 方法使配置生效
                    c(this@QQClearActivity.getDataBinding().butDepthQq)
                }
            }
        }
    }

    /**
     * This is registered as a field initializer, before the activity starts, as
     * registerForActivityResult requires. It is declared before storagePermissionLauncher, so it
     * already exists when that callback runs.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private val androidDataPermissionLauncher = registerForActivityResult(
        ClearUtils.getAndroidDataPermissions(
            this
        )
    ) { isGranted ->
        if (isGranted) {
            //开始扫描
            scanJob = ClearTaskLauncher.startScan(
                1,
                this@QQClearActivity,
                cacheKeyMap, handler, QQClearResultHandler(this@QQClearActivity)
            )
        } else {
            // On refusal no scan starts, scanJob stays null, and the rows keep showing progress.
            Toast.makeText(this, "获取TREE目录权限失败！无法清理", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * On API 30 and up, initView launches this launcher instead of scanning directly. A grant then
     * chains to the directory request with the fixed URI below.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    val storagePermissionLauncher = registerForActivityResult(
        ClearUtils.getStoragePermissions()
    ) { isGranted ->
        if (isGranted) {
            // 申请 Android/data 目录权限
            androidDataPermissionLauncher.launch(
                "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq"
            )
        } else {
            // A refusal ends the permission chain here, with no scan started.
            Toast.makeText(this, "获取存储权限失败！无法清理", Toast.LENGTH_LONG).show()
        }
    }
    /**
     * The helpers take the activity explicitly and change its fields and views directly.
     */
    companion object{
        const val DEFAULT_FLAG = 0
        // 显示广告条件判断
        fun showAdIfNeeded(activity: QQClearActivity) {
            // While hasShownAd is false, this loads an interstitial and cleans the selected rows.
            if (!activity.hasShownAd) {
                // Loading the interstitial starts here; the deletion below does not wait for it.
                AdLoaders.loadInterstitialAd(activity)
                // The coroutine runs on the main dispatcher and switches to IO only for the file
                // deletions.
                activity.launch(Dispatchers.Main) {
                    // 删除勾选项扫描到的文件，再把这些项归零
                    activity.hasShownAd = true
                    // The selected keys are copied before deletion, so toggling a row during
                    // deletion does not change which rows are cleaned.
                    val keys = activity.clearItems.filterValues { it.selectState == 1 }.keys
                    withContext(Dispatchers.IO) {
                        // Each entry in a selected row's list goes to FileDeleter. Rows with no
                        // list are skipped.
                        keys.forEach { key -> activity.selectedItemLists[key]?.forEach { FileDeleter.deleteFile(activity, it) } }
                    }
                    // Back on the main dispatcher, each cleaned row is emptied, zeroed and
                    // deselected.
                    keys.forEach { key ->
                        activity.selectedItemLists[key] = ArrayList()
                        activity.itemSizes[key] = 0L
                        updateItemSize(activity, key, 0L, 0)
                    }
                    activity.hasShownAd = false
                    // The refresh leaves the cleaned rows out of the total. If no selected row
                    // remains, the button and the ad area hide.
                    activity.refreshClearState()
                }
            }
        }

        // 更新清理项大小和状态
        fun updateItemSize(activity: QQClearActivity, key: String, size: Long, selectState: Int) {
            // An unknown key is ignored. Any matching call marks the row as scanned, including the
            // stop action's zero-size calls.
            activity.clearItems[key]?.let { item ->
                item.size = size
                item.scanState = 0  // 设置为已扫描
                item.selectState = selectState
                item.itemView?.let { view ->
                    val tvSelectSize = view.findViewById<TextView>(R.id.tv_select_size)
                    tvSelectSize.visibility = VISIBLE

                    // Only a positive size shows a size label and a select button; zero falls to
                    // the grey "未发现" branch.
                    if (size > 0) {
                        // 有可清理的大小
                        tvSelectSize.text = FileSizeFormatter.format(1, max(size, 0L))

                        val radioButton = view.findViewById<ImageView>(R.id.but_select)
                        radioButton.visibility = VISIBLE

                        // 更新选中状态
                        if (item.selectState == 1) {
                            radioButton.setImageResource(R.mipmap.icon_auth_select)
                        } else {
                            radioButton.setImageResource(R.mipmap.icon_auth_unselect)
                        }

                        // 点击切换选中状态
                        radioButton.setOnClickListener {
                            // Tapping flips only this row, then recomputes the total and the
                            // select-all state.
                            item.selectState = if (item.selectState == 1) 0 else 1
                            (it as ImageView).setImageResource(
                                if (item.selectState == 1) R.mipmap.icon_auth_select
                                else R.mipmap.icon_auth_unselect
                            )
                            activity.refreshClearState()
                        }
                    } else {
                        // 没有可清理的大小 - 设置为灰色图标
                        tvSelectSize.text = "未发现"
                        // Without a button the row cannot be selected by tap, though select-all
                        // can still set its selectState.
                        view.findViewById<ImageView>(R.id.but_select).visibility = GONE
                        // 获取图标
                        val icon = view.findViewById<ImageView>(R.id.item_iv_ico)
                        val unwrappedDrawable = icon.drawable
                        unwrappedDrawable.mutate() // 避免影响其他图标
                        // 创建灰色饱和度矩阵（0表示全灰色）
                        val matrix = ColorMatrix().apply {
                            setSaturation(0f) // 0=全灰色, 1=原色, >1=高饱和
                        }
                        // 应用颜色过滤器
                        unwrappedDrawable.colorFilter = ColorMatrixColorFilter(matrix)
                        // 设置图标
                        icon.setImageDrawable(unwrappedDrawable)
                    }

                    // The progress bar is hidden in both branches, ending the row's scanning look.
                    view.findViewById<ProgressBar>(R.id.load_progressBar).visibility = GONE
                }
            }
        }
    }
}
