/*
 * Lists the device's JPEG, PNG and GIF images from MediaStore in a three-column grid, where the
 * user can sort them, pick a time range and delete a selection. loadData queries on the IO
 * dispatcher and fills images with paths and millisecond timestamps. It then hands the list to the
 * adapter on the main thread, and the rows appear because initView has already attached that
 * adapter to the RecyclerView. The sort button reorders the adapter's own list in place and flips
 * sortOrder. The delete and time-range dialogs are built lazily on first use and wired to action
 * and listener objects that receive this activity.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import bean.SizeItem
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityKeyAlbumCleanBinding
import com.jallenia.clear.dialog.AlbumTimeOptionDialog
import com.jallenia.clear.ui.adapter.KeyImageCleanAdapter
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ScreenUtils
import utils.ViewClickUtils
import java.util.Calendar
import java.util.Date

class KeyAlbumCleanActivity : BaseAdActivity<BaseViewModel<*>, ActivityKeyAlbumCleanBinding>() {
    /**
     * Cut-off computed once, on first read, as now minus 30 calendar days in milliseconds; later
     * reads return that same instant however long the screen stays open.
     */
    val thirtyDaysAgoMillis: Long by lazy {
        val calendar = Calendar.getInstance().apply {
            time = Date()
            add(Calendar.DAY_OF_MONTH, -30)
        }
        calendar.time.time
    }

    val sixMonthsAgoMillis: Long by lazy {
        monthsAgoMillis(-6)
    }

    val twelveMonthsAgoMillis: Long by lazy {
        monthsAgoMillis(-12)
    }

    val twentyFourMonthsAgoMillis: Long by lazy {
        monthsAgoMillis(-24)
    }


    /**
     * Shifts the current time by the given number of months through Calendar.MONTH, so callers
     * pass a negative count. A day of month past the target month's length is clamped to that
     * month's last day.
     */
    private fun monthsAgoMillis(months: Int): Long {
        val calendar = Calendar.getInstance().apply {
            time = Date()
            add(Calendar.MONTH, months)
        }
        return calendar.time.time
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_key_album_clean
    }

    override fun initView() {

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        AdLoaders.loadInterstitialAd(this)

        binding.let {
            ViewClickUtils.click(it.ivBack, 2000) {
                finish()
            }
            it.recyclerView.layoutManager = GridLayoutManager(this@KeyAlbumCleanActivity, 3)
            it.recyclerView.adapter = adapter
            ViewClickUtils.click(it.layoutSort, 2000) {
                // sortOrder starts as "desc", matching the DATE_ADDED DESC query order, so the
                // first tap switches to ascending; each tap swaps both the icon and the stored
                // state.
                if (sortOrder == "desc") {
                    binding.ivSort.setImageResource(R.mipmap.ic_key_album_sort_asc)
                    sortOrder = "asc"
                    adapter.data.run {
                        // Lists of zero or one item skip sorting, but the following run still
                        // calls notifyDataSetChanged in every case.
                        if (this.size > 1) {
                            // Sorts the adapter's backing list in place by millisecond time, so no
                            // new list is handed to the adapter.
                            sortBy { it.time }
                        }
                    }.run {
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    binding.ivSort.setImageResource(R.mipmap.ic_key_album_sort_des)
                    sortOrder = "desc"
                    adapter.data.run {
                        if (this.size > 1) {
                            sortByDescending { it.time }
                        }
                    }.run {
                        adapter.notifyDataSetChanged()
                    }
                }
            }
            // The position indexes adapter.data directly, which stays aligned with the grid
            // because sorting reorders that same list.
            adapter.setOnItemClickListener { _, _, position ->
                val sizeItem = adapter.data[position]
                Utils.openImage(this, sizeItem.path)
            }
            ViewClickUtils.click(it.layoutTimeOption, 2000) {
                timeOptionDialog.show()
            }
            ViewClickUtils.click(it.tvDelImage, 2000) {
                // With nothing selected, the confirmation dialog is never shown.
                if (adapter.selectedItems.isEmpty()) {
                    return@click
                }
                deleteConfirmDialog.show()
            }
        }

    }

    /**
     * Built once on the first delete tap and then reused; the confirm button dismisses the dialog
     * before invoking the ScanStartAction created for this activity.
     */
    private val deleteConfirmDialog: Dialog by lazy {
        val activity = this@KeyAlbumCleanActivity
        val action = ScanStartAction(activity)

        // 1. 加载布局
        val view = LayoutInflater.from(activity).inflate(
            R.layout.dialog_key_confirm_del_img, null
        )
        val cancelButton = view.findViewById<TextView>(R.id.tv_cancel)
        val confirmButton = view.findViewById<TextView>(R.id.tv_confirm)
        view.findViewById<TextView>(R.id.tv_name).text = "照片删除"
        view.findViewById<TextView>(R.id.tvContent).text = "请确认无用后再操作,避免影响使用!"
        val dialog = Dialog(activity)
        dialog.setContentView(view)

        // 2. 设置窗口属性
        dialog.window?.run {
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // 宽度 327.dp，高度自适应
            val widthPx = (327 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val heightPx = LinearLayout.LayoutParams.WRAP_CONTENT
            // The width is 327 dp converted with the system display density and rounded half up:
            // at density 1.5, 490.5 + 0.5 truncates to 491 px; the height wraps the content.
            setLayout(widthPx, heightPx)
        }
        cancelButton.setOnClickListener {
            dialog.dismiss()
        }
        confirmButton.setOnClickListener {
            dialog.dismiss()
            action.invoke()
        }
        dialog
    }


    /**
     * Bottom-anchored dialog whose window and content view are both stretched to the display's
     * real width, which getRealSize reports without subtracting system decoration areas.
     */
    private val timeOptionDialog: AlbumTimeOptionDialog by lazy {
        AlbumTimeOptionDialog(this, R.style.AlbumOptinDialogTheme).apply {
            setContentView(
                LayoutInflater.from(this@KeyAlbumCleanActivity)
                    .inflate(R.layout.dialog_album_time_bottom, FrameLayout(this@KeyAlbumCleanActivity), false)
            )

            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.AlbumBottomAnimStyle)
            window?.attributes = window?.attributes?.apply {
                // 宽度铺满屏幕真实宽度
                val windowManager = ScreenUtils.ContextHolder.getContext()
                    .getSystemService("window") as WindowManager
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                width = point.x
            }
            // 内容视图同样铺满屏幕宽度
            var contentView = findViewById<View>(android.R.id.content)
            // The android.R.id.content frame wraps the inflated layout; when it holds exactly one
            // child, that child is the view resized, otherwise the frame itself is.
            if (contentView is ViewGroup && contentView.childCount == 1) {
                contentView = contentView.getChildAt(0)
            }
            contentView?.layoutParams?.let { params ->
                val windowManager = ScreenUtils.ContextHolder.getContext()
                    .getSystemService("window") as WindowManager
                val point = Point()
                windowManager.defaultDisplay.getRealSize(point)
                params.width = point.x
                var targetView = findViewById<View>(android.R.id.content)
                if (targetView is ViewGroup && targetView.childCount == 1) {
                    targetView = targetView.getChildAt(0)
                }
                // Assigning the params back makes the view lay out again with the changed width.
                targetView?.layoutParams = params
            }


            // 设置选项点击监听器
            listener = AlbumTimeOptionListener(this@KeyAlbumCleanActivity)

        }
    }


    /**
     * Filled on the IO dispatcher by loadData and passed to the adapter once the query finishes.
     */
    val images = arrayListOf<SizeItem>()
    /**
     * Starts with an empty list and receives images through setList; its clickListener is an
     * ImageClickListener bound to this activity.
     */
    val adapter: KeyImageCleanAdapter by lazy {
        KeyImageCleanAdapter(
            arrayListOf()
        ).apply {
            clickListener = ImageClickListener(this@KeyAlbumCleanActivity)
        }
    }
    /**
     * Holds the current display order, "desc" or "asc"; the sort button reads it to choose the
     * next order.
     */
    var sortOrder = "desc"

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    override fun loadData() {
        // 查询所有图片
        launch(Dispatchers.IO) {
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val projection = null
            // Three placeholders matched against the three MIME types below, so only JPEG, PNG and
            // GIF rows are returned.
            val selection = "mime_type=? or mime_type=? or mime_type=?"
            val selectionArgs = arrayOf("image/jpeg", "image/png", "image/gif")
            // Local query order that shadows the sortOrder field; rows come newest first by the
            // time each image was added.
            val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"
            // If query returns null, the loop is skipped and setList still runs with whatever
            // images holds.
            contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)
                ?.let { cursor ->
                    while (cursor.moveToNext()) {
                        val path = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        )
                        val modified = cursor.getLong(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                        )
                        // DATE_ADDED is in seconds, so it is scaled to milliseconds to match the
                        // cut-off fields; 1,000 seconds becomes 1,000,000 ms.
                        images.add(SizeItem(path, modified * 1000))
                    }
                    cursor.close()
                }
            // 切回主线程刷新列表
            withContext(Dispatchers.Main) {
                // The adapter is updated only here, on the main thread.
                adapter.setList(images)
            }
        }
    }

}
