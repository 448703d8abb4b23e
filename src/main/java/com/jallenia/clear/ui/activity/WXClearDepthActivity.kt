/*
 * Screen that lists clearable categories as rows, asks for storage access and then for
 * document-tree access to one app's Android/data folder, runs a background scan and fills each row
 * with the size found. initView builds one row per clearItems entry, caches each row view on its
 * ClearItem, and posts message 0 to uiHandler. A storage grant leads to the tree request, and a
 * tree grant calls CleanScanner.startScan. The Job it returns is kept in scanJob and cancelled in
 * onDestroy. The public update methods write scan results into those cached row views and the
 * total-size labels.
 */
package com.jallenia.clear.ui.activity

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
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
import com.jallenia.clear.databinding.ActivityWxclearDepthBinding
import com.jallenia.clear.util.ClearUtils
import com.jallenia.clear.view.weight.LoadingDialog
import com.ralterix.android.tools.calendar.ToolClickListener

import app.clear.task.ExitClickListener
import app.clear.task.WXClearDepthResultHandler
import app.clear.task.WxClearHandler
import app.beltafen.CleanScanner

import app.clear.model.ClearItem

import app.clear.util.FileSizeFormatter

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.Job

class WXClearDepthActivity : BaseAdActivity<BaseViewModel<*>, ActivityWxclearDepthBinding>() {

    var scannedBytes: Long = 0

    /**
     * Handle of the running scan, kept so onDestroy can cancel it; it stays null until the tree
     * permission is granted.
     */
    var scanJob: Job? = null

    var loadingView: LoadingDialog? = null

    val requestCode: Int = 112

    val pendingLists: ConcurrentHashMap<String, List<*>> = ConcurrentHashMap()

    val cacheSizes: HashMap<String, Long> = hashMapOf()

    /**
     * Key map handed to CleanScanner.startScan; these keys get no row, since rows are built only
     * from clearItems.
     */
    val cacheKeys: Map<String, String> =
        mapOf(
            "WX_CACHE_KEY" to "",
            "WX_EMOJI_CACHE_KEY" to "",
            "WX_OTHER_CACHE_KEY" to "",
            "WX_SNS_CACHE_KEY" to "",
            "WX_FRIENDS_CACHE_KEY" to "",
        )

    /**
     * The keys become the row view tags, and mapOf keeps insertion order, so rows appear in the
     * order listed. Each ClearItem also holds the mutable pending, selected, size and itemView
     * state that this activity sets.
     */
    val clearItems: Map<String, ClearItem> =
        mapOf(
            "WX_CHAT_IMAGE_KEY" to
                ClearItem(
                    R.mipmap.ic_qq_chat_image,
                    "聊天图片",
                    "",
                ),
            "WX_IMAGE_KEY" to
                ClearItem(
                    R.mipmap.ic_wx_detap_poto,
                    "图片",
                    "",
                ),
            "WX_MP4_KEY" to
                ClearItem(
                    R.mipmap.ic_qq_my_video,
                    "视频",
                    "",
                ),
            "WX_MP3_KEY" to
                ClearItem(
                    R.mipmap.ic_qq_voice,
                    "语音",
                    "",
                ),
            "WX_FILE_KEY" to
                ClearItem(
                    R.mipmap.ic_qq_file,
                    "文件",
                    "",
                ),

            "WX_COLLECT_CACHE_KEY" to
                ClearItem(
                    R.mipmap.ic_wx_sc,
                    "收藏",
                    "",
                ),
        )

//****扫描******************************************************************************
    // 版本兼容：A11+ 使用 TREE_URI
    @RequiresApi(Build.VERSION_CODES.R)
    val dataPermissionLauncher =
        registerForActivityResult(
            ClearUtils.getAndroidDataPermissions(this)
        ) { granted ->
            if (granted) {
                // Starts the scan with the key map, sending UI messages to uiHandler and results
                // to WXClearDepthResultHandler.
                scanJob = CleanScanner.startScan(1, this, cacheKeys, uiHandler, WXClearDepthResultHandler(this))
            } else {
                Toast.makeText(
                    this,
                    "获取TREE目录权限失败！无法清理",
                    Toast.LENGTH_LONG
                ).show()
            }
        }


    // 存储权限，获取成功后再申请 Android/data 目录权限
    @RequiresApi(Build.VERSION_CODES.R)
    val storagePermissionLauncher =
        registerForActivityResult(ClearUtils.getStoragePermissions()) { granted ->
            Log.d(TAG, ": $granted")
            // Here the tree request only follows a storage grant. The URI names that app's
            // Android/data folder as both the tree and the document.
            if (granted) {
                dataPermissionLauncher.launch("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2F${"com.tencent.mm"}/document/primary%3AAndroid%2Fdata%2F${"com.tencent.mm"}")
            } else {
                Toast.makeText(
                    this,
                    "获取存储权限失败！无法清理",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

    /**
     * Messages are handled on the main looper by WxClearHandler, so updates posted from the scan
     * run on the UI thread.
     */
    val uiHandler = Handler(
        Looper.getMainLooper(),
        WxClearHandler(this)
    )
//-end-扫描-----------------------------------------------------------------------------

    override fun getLayoutId(): Int = R.layout.activity_wxclear_depth

    override fun initView() {
        loadingView = LoadingDialog(this)


        val container = binding.layoutClearUsableItem
        for (entry in clearItems.entries) {
            val (key, item) = entry
            // Each build resets the row to pending and unselected, because the same ClearItem
            // objects live on in the clearItems map.
            item.pending = 1
            item.selected = 0

            val v: View = LayoutInflater.from(this).inflate(R.layout.item_usable_clear_layout, container, false)

            // The tag lets code that only has the view find its clearItems key.
            v.tag = key
            v.findViewById<ImageView>(R.id.item_iv_ico)
                .setImageResource(item.iconRes)
            v.findViewById<TextView>(R.id.item_tv_title)
                .text = item.title
            val tvSize = v.findViewById<TextView>(R.id.tv_select_size)
            val ivSelect = v.findViewById<ImageView>(R.id.but_select)
            val progress = v.findViewById<ProgressBar>(R.id.load_progressBar)
            // Rows start with only a spinner; size text appears once updateItemSize or
            // showUnscannedState reaches the row.
            tvSize.visibility = View.INVISIBLE
            ivSelect.visibility = View.GONE
            progress.visibility = View.VISIBLE
            container.addView(v)
            // 方便后面访问
            item.itemView = v

            v.setOnClickListener(ExitClickListener(0,
                this, entry))
        }
        val l = ToolClickListener(this, 8)
        binding.btnAction.setOnClickListener(l)
        binding.lottieScan.setAnimation("lottie_translate.json")
        binding.lottieScan.repeatCount = LottieDrawable.INFINITE
        // Queues message 0 for WxClearHandler; since initView runs on the main thread, the message
        // is handled after initView returns.
        uiHandler.sendEmptyMessage(0)
    }


    fun showUnscannedState() {
        for ((_, item) in clearItems) {
            val view = item.itemView ?: continue
            val tvSize = view.findViewById<TextView>(R.id.tv_select_size)
            val ivSelect = view.findViewById<ImageView>(R.id.but_select)
            val progress = view.findViewById<ProgressBar>(R.id.load_progressBar)
            // 文案
            tvSize.apply {
                visibility = View.VISIBLE
                text = "未发现"
                setTextColor(
                    try {
                        Color.parseColor("#999999")
                    } catch (e: Exception) {
                        Color.WHITE
                    }
                )
            }
            // 选中框隐藏
            ivSelect.visibility = View.INVISIBLE
            // 图标去色（灰度）
            view.findViewById<ImageView>(R.id.item_iv_ico).apply {
                val d = drawable
                // mutate gives this ImageView its own drawable state, so the grayscale filter does
                // not spread to other views that share the same icon resource.
                d.mutate()
                val m = ColorMatrix().apply { setSaturation(0f) }
                d.colorFilter = ColorMatrixColorFilter(m)
                setImageDrawable(d)
            }
            // 隐藏 loading
            progress.visibility = View.GONE
        }
    }
    override fun onDestroy() {
        // Cancelling before super tells the scan coroutine to stop once the screen is gone.
        scanJob?.cancel(null)
        super.onDestroy()
    }

    fun showTotalSize(total: Long) {
        // Negative totals are clamped to 0 before formatting.
        val s = FileSizeFormatter.format(2, total.coerceAtLeast(0))
        binding.apply {
            // Below 1024 the unit is taken as the last character, and otherwise as the last two.
            // For a formatted text such as "12.5MB", tvSizeUnit gets "MB" and tvTotalSize gets
            // "12.5".
            if (total < 1024){ var head = s.substring(s.length - 1, s.length)
                tvSizeUnit.text = "$head"
                tvTotalSize.text = s.replace(head, "")}
            else{ var head = s.substring(s.length - 2, s.length)
                tvSizeUnit.text = "$head"
                tvTotalSize.text = s.replace(head, "")}

        }
    }

    fun updateItemSize(size: Long, key: String) {
        // Keys not in clearItems are ignored, leaving pending and size unchanged.
        if (clearItems.containsKey(key)) {
            val item = clearItems[key]
            // pending 0 marks the row's scan as finished, and size keeps the bytes found even when
            // the row has no view yet.
            item?.pending = 0
            item?.size=size
            val view = item?.itemView
            if (view != null) {
                val tvSize = view.findViewById<TextView>(R.id.tv_select_size)
                val ivSelect = view.findViewById<ImageView>(R.id.but_select)
                val progress = view.findViewById<ProgressBar>(R.id.load_progressBar)

                tvSize.visibility = View.VISIBLE
                // A size of 0 or less shows 未发现 in gray; any positive size is formatted and shown
                // in orange.
                if (size > 0) {
                    // 有大小：格式化显示
                    tvSize.text = FileSizeFormatter.format(1, size.coerceAtLeast(0))
                    tvSize.setTextColor(
                        try {
                            Color.parseColor ("#FF6200")
                        } catch (e: Exception) {
                            Color.WHITE
                        }
                    )
                } else {
                    // 0：未发现
                    tvSize.text = "未发现"
                    tvSize.setTextColor(
                        try {
                            Color.parseColor("#999999") // 灰色
                        } catch (e: Exception) {
                            Color.WHITE
                        }
                    )
                }

                // 控件逻辑
                ivSelect.visibility = View.VISIBLE
                // Unlike showUnscannedState, this makes the select box visible even for an empty
                // result.
                progress.visibility = View.GONE
            }
        }
    }

    fun hideScanAnimation() {
        // cancelAnimation runs even when the view was already hidden, so the animation is stopped
        // on every call.
        if (binding.lottieScan.visibility!= View.GONE){
            binding.lottieScan.visibility= View.GONE
        }
        binding.lottieScan.cancelAnimation()

    }
}
