/*
 * Shows six clear-item rows in a scanning state, starts the main-thread handler, and flips each
 * row to a size or "not found" once results arrive. Each inflated row is tagged with its key and
 * stored back in its ClearItem. Later updates therefore find the row through the items map, not
 * through the container. showTotalSize splits the formatted total into the value and unit header
 * fields. Storage permission is asked for first, then tree access to a data folder, and only that
 * second grant starts scanJob, which onDestroy cancels.
 */
package com.jallenia.clear.ui.activity

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import com.airbnb.lottie.LottieDrawable
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityQqclearDepthBinding
import com.jallenia.clear.util.ClearUtils
import com.jallenia.clear.view.weight.LoadingDialog
import com.ralterix.android.tools.conversion.DispatchClickListener
import com.ralterix.android.tools.loan.LoanActionDispatcher
import format.FileSizeFormatter
import kotlinx.coroutines.Job
import model.ClearItem
import app.beltafen.ClearTaskLauncher
import app.clear.task.QQClearDepthHandler
import app.clear.task.QQClearDepthResultHandler
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

class QQClearDepthActivity : BaseAdActivity<BaseViewModel<*>, ActivityQqclearDepthBinding>() {

    companion object {
        /**
         * Same value updateItemSize writes to item.state when an item's scan finishes; initView
         * uses 1 for scanning.
         */
        const val INITIAL_STATE = 0

        /**
         * Takes the activity explicitly because it lives in the companion. A key not in items is
         * ignored. If the row has no view yet, only state and size change.
         */
        fun updateItemSize(activity: QQClearDepthActivity, key: String, size: Long) {
            val item = activity.items[key]
            if (item != null) {
                // 扫描结束
                item.state = 0
                item.size = size
                val view = item.view
                if (view != null) {
                    val tv = view.findViewById<TextView>(R.id.tv_select_size)
                    tv.visibility = View.VISIBLE
                    // A size of 0 or less shows the grey "未发现" text. For example, 2048 bytes goes
                    // through FileSizeFormatter in mode 1 and shows in orange.
                    if (size > 0) {
                        val res = FileSizeFormatter.format(1, max(size, 0L))
                        tv.text = res
                        // The catch falls back to white only if parsing the literal throws.
                        tv.setTextColor(try { Color.parseColor("#FF6200") } catch (e: Exception) { Color.WHITE })
                    } else {
                        tv.text = "未发现"
                        tv.setTextColor(try { Color.parseColor("#999999") } catch (e: Exception) { Color.WHITE })
                    }
                    // Swaps the spinner for the select button, undoing the scanning layout set in
                    // initView.
                    view.findViewById<ImageView>(R.id.but_select).visibility = View.VISIBLE
                    view.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Assigned only after both permission grants succeed; stays null otherwise, hence the safe
     * call in onDestroy.
     */
    var scanJob: Job? = null
    var clearHelper: LoadingDialog? = null //扫描loading弹窗
    val minSizeDp = 110
    var lastTotalSize = 0L
    val sizeCache = ConcurrentHashMap<String, List<*>>()

    //实际缓存大小
    val itemSizes = HashMap<String, Long>()

    // 每个 item 对应的缓存 key
    val cacheKeys = mapOf(
        Pair("QQ_CACHE_KEY", ""),
        Pair("QQ_IMAGE_PHOTO_CACHE_KEY", ""),
        Pair("QQ_IMAGE_CACHE_KEY", "")
    )

    /**
     * mapOf keeps insertion order, so rows are added to the container in the order declared here.
     * The keys double as view tags and lookup keys for updateItemSize.
     */
    val items: Map<String, ClearItem> =
        mapOf(
            "QQ_CHAT_IMAGE_KEY" to ClearItem(R.mipmap.ic_qq_chat_image, "聊天图片", ""),
            "QQ_SAVE_IMAGE_KEY" to ClearItem(R.mipmap.ic_qq_save_image, "保存的图片", ""),
            "QQ_MP4_KEY" to ClearItem(R.mipmap.ic_qq_my_video, "视频", ""),
            "QQ_MP3_KEY" to ClearItem(R.mipmap.ic_qq_voice, "语音", ""),
            "QQ_FILE_KEY" to ClearItem(R.mipmap.ic_qq_file, "文件", ""),
            "QQ_PHIZ_IMAGE_KEY" to ClearItem(R.mipmap.ic_qq_emojt, "表情", ""),
        )

    override fun getLayoutId(): Int {
        return R.layout.activity_qqclear_depth
    }

    override fun initView() {
        clearHelper = LoadingDialog(this)
        //创建布局
        val container = binding.layoutClearUsableItem
        items.forEach { entry ->
            val (key, item) = entry
            // 扫描中
            item.state = 1
            // State 1 marks the item as scanning until updateItemSize sets it to 0.
            item.count = 0
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_usable_clear_layout, container, false)
            view.tag = key
            // 设置数据
            view.findViewById<ImageView>(R.id.item_iv_ico).setImageResource(item.iconRes)
            view.findViewById<TextView>(R.id.item_tv_title).text = item.title
            // INVISIBLE keeps the size text's space in the row, while GONE removes the select
            // button until a result arrives.
            view.findViewById<TextView>(R.id.tv_select_size).visibility = View.INVISIBLE
            view.findViewById<ImageView>(R.id.but_select).visibility = View.GONE
            // The spinner shows while the item is scanning.
            view.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.VISIBLE
            // 添加到容器
            container.addView(view)
            // 添加item把view也填充一下
            item.view = view
            // 设置点击事件
            view.setOnClickListener(DispatchClickListener(2, this, entry))
        }
        binding.ivBack.setOnClickListener(LoanActionDispatcher(this, 6))
        // 设置动画源
        binding.lottieView.setAnimation("lottie_translate.json")
        // 设置无限循环播放
        binding.lottieView.repeatCount = LottieDrawable.INFINITE
        //开始扫描
        handler.sendEmptyMessage(0)
    }

    override fun onDestroy() {
        // Cancels before super so the scan stops before the activity is torn down.
        scanJob?.cancel()
        super.onDestroy()
    }

    /**
     * 标记所有项为未发现，并将图标置灰
     */
    fun markItemsNotFound() {
        // Unlike updateItemSize, this hides the select button and greys every row's icon, whatever
        // its size.
        items.forEach { (key, item) ->
            val view = item.view
            if (view != null) {
                val tv = view.findViewById<TextView>(R.id.tv_select_size)
                tv.visibility = View.VISIBLE
                tv.text = "未发现"
                tv.setTextColor(try { Color.parseColor("#999999") } catch (e: Exception) { Color.WHITE })
                view.findViewById<ImageView>(R.id.but_select).visibility = View.INVISIBLE
                //灰色
                val iv = view.findViewById<ImageView>(R.id.item_iv_ico)
                val drawable = iv.drawable
                // mutate gives this icon its own drawable state, so the grey filter does not
                // spread to other users of the same resource.
                drawable.mutate()

                val matrix = ColorMatrix()
                matrix.setSaturation(0f) // 0 = 灰色

                drawable.colorFilter = ColorMatrixColorFilter(matrix)
                iv.setImageDrawable(drawable)

                view.findViewById<ProgressBar>(R.id.load_progressBar).visibility = View.GONE
            }
        }
    }

    /**
     * The unit is assumed to be the last character below 1024 bytes and the last two characters
     * otherwise. For example, a result like "512B" gives unit "B" and value "512", and "1.5MB"
     * gives "MB" and "1.5". Negative totals are clamped to 0.
     */
    fun showTotalSize(totalSize: Long) {
        val res = FileSizeFormatter.format(2, max(totalSize, 0L))
        if (totalSize < 1024L) {
            // 提取最后一位作为单位
            val unit = res.substring(res.length - 1, res.length)
            binding.tvUnit.text = unit
            //提取值
            val value = res.replace(unit, "")
            binding.tvSize.text = value
        } else {
            // 提取后两位作为单位
            val unit = res.substring(res.length - 2, res.length)
            binding.tvUnit.text = unit
            //提取值
            val value = res.replace(unit, "")
            binding.tvSize.text = value
        }
    }

    /**
     * 停止loading动画
     */
    fun stopLoadingAnimation() {
        // Hides the view only once, but always cancels the looping animation set in initView.
        if(binding.lottieView.visibility != View.GONE){
            binding.lottieView.visibility = View.GONE
        }
        binding.lottieView.cancelAnimation()
    }

    // Handler
    val handler = Handler(Looper.getMainLooper(), QQClearDepthHandler(this))

    // 第一步：获取DATA目录的TREE权限
    @RequiresApi(Build.VERSION_CODES.R)
    val dataTreeLauncher =
        registerForActivityResult(
            ClearUtils.getAndroidDataPermissions(this)
        ) { isGranted ->
            if (isGranted) {
                // DATA目录授权成功，开始扫描缓存
                scanJob = ClearTaskLauncher.launchScanQQClear(
                    1,
                    this,
                    cacheKeys,
                    handler,
                    QQClearDepthResultHandler(this)
                )
            } else {
                // On denial no scan job is started and scanJob stays null.
                Toast.makeText(
                    this,
                    "获取TREE目录权限失败！无法清理",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    // 获取读写权限
    @RequiresApi(Build.VERSION_CODES.R)
    val storagePermissionLauncher =
        registerForActivityResult(
            ClearUtils.getStoragePermissions()
        ) { isGranted ->
            if (isGranted) {
                // 获取DATA目录权限
                dataTreeLauncher.launch("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq/document/primary%3AAndroid%2Fdata%2Fcom.tencent.mobileqq")
            } else {
                // Without storage permission the tree-access request is never launched, so no scan
                // starts.
                Toast.makeText(
                    this,
                    "获取存储权限失败！无法清理",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
}
