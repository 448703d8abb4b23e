/*
 * Shows a storage-slimming screen with three parts: a storage-usage bar computed from StorageUtil,
 * a grid of file categories with counts, and a list of the largest files that can be selected and
 * deleted. loadData builds the grid and the big-file list, then a coroutine plays a roughly
 * one-second scan animation before revealing the list. Category counts are filled in later from
 * three sources: EventBus events, a handler message posted two seconds after each onResume, and
 * the result of request 10001. DeleteSelectedFilesAction edits fileInfoList, which fileInfoAdapter
 * also displays, and then notifies the adapter.
 */
package com.jallenia.clear.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import ads.loadInterstitialAd
import callbacks.DialogFinishAction
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FileInformationAdapter
import com.jallenia.clear.adapter.SlimmingDownAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivitySlimmingDownBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.ralterix.android.tools.calendar.FileSelectClickListener
import com.ralterix.android.tools.calendar.ListItemClickHandler
import com.ralterix.android.tools.calendar.PopupClickListener
import com.ralterix.android.tools.calendar.SlimmingDownClickListener
import com.ralterix.android.tools.calendar.ToolClickListener
import com.ralterix.android.tools.widget.yunshi.PermissionResultCallback
import events.ClearCompletedEvent
import events.ClearEvent
import app.beltafen.EmptyViewHelper
import helper.FileDataManager
import model.FileGroupItem
import model.SlimmingItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import utils.FileSizeFormatter
import utils.StorageUtil
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SlimmingDownActivity : BaseAdActivity<BaseViewModel<*>, ActivitySlimmingDownBinding>() {
    /**
     * Makes sure the interstitial ad is requested only on the first onResume, not on every return
     * to the screen.
     */
    var resumedOnce: Boolean = false
    lateinit var slimmingList: ArrayList<SlimmingItem>
    private lateinit var slimmingAdapter: SlimmingDownAdapter
    lateinit var fileInfoList: ArrayList<FileGroupItem>
    lateinit var fileInfoAdapter: FileInformationAdapter
    /**
     * Summed in loadData over the files actually added to fileInfoList, and shown on the delete
     * button when the scan animation finishes.
     */
    var totalSize: Long = 0

    /**
     * Holds the same SlimmingItem instances that are placed into slimmingList, so the event
     * handler can update those grid items by name.
     */
    private val itemMap: HashMap<String, SlimmingItem> = HashMap()

    override fun getLayoutId(): Int {
        return R.layout.activity_slimming_down
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {

        // 获取已使用空间
        val availableSize = BigDecimal(1)
            .subtract(BigDecimal(StorageUtil.availableSize()).divide(BigDecimal(StorageUtil.totalSize()), 2, RoundingMode.HALF_UP))
        // The ratio is rounded to two decimals before scaling, so the result is a whole percent:
        // 32 GB free of 128 GB gives 0.25, then 1 - 0.25 = 0.75, shown as 75.
        val useSize = availableSize.multiply(BigDecimal(100)).toInt()
        // 设置已使用空间、未使用空间
        binding.storageProgress.setProgress(useSize)
        binding.tvUsedPercent.text = "$useSize%"
        // Only at 85% or above is the tip replaced; below that the layout's own tip text stays.
        if ( useSize >=85 ){
            binding.tvStorageTip.text = "手机空间不足"
        }
        binding.tvStorageInfo.text = "${FileSizeFormatter.format(2, StorageUtil.totalSize())}空间剩${FileSizeFormatter.format(2, StorageUtil.availableSize())}"
        //一键瘦身
        binding.btnOneKeySlimming.setOnClickListener(FileSelectClickListener(this, 9))

    }

    override fun loadData() {
        itemMap["微信"] = SlimmingItem(R.mipmap.ic_slimming_wechat, "微信", 0)
        itemMap["QQ"] = SlimmingItem(R.mipmap.ic_slimming_qq, "QQ", 0)
        // The order of this list matters, because loadRealData reaches the documents entry by
        // index 4.
        slimmingList = arrayListOf(
            SlimmingItem(if (packageName == "com.cssf.cleangreen") R.mipmap.ic_slimming_similar_img else R.mipmap.ic_slimming_image, "相似图片", 0),
            SlimmingItem(R.mipmap.ic_slimming_img, "相册", 0),
            SlimmingItem(R.mipmap.ic_slimming_video, "视频", FileDataManager.instance.getFileList("MP4_KEY").size),
            SlimmingItem(R.mipmap.ic_slimming_music, "音频", FileDataManager.instance.getFileList("MP3_KEY").size),
            SlimmingItem(R.mipmap.ic_slimming_document, "文档", 0),
            itemMap["微信"]!!,
            itemMap["QQ"]!!,
            SlimmingItem(R.mipmap.ic_slimming_apk, "安装包", FileDataManager.instance.getFileList("APK_KEY").size)
        )
        // Video, audio and install-package counts are read once here, while the other categories
        // start at 0 and are filled in by handleMessage, the events or onActivityResult.
        slimmingAdapter =
            SlimmingDownAdapter(slimmingList)
        binding.rvSlimming.adapter = slimmingAdapter
        // Three columns, so the eight items fill three rows, with the last row holding two.
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvSlimming.layoutManager = gridLayoutManager
        slimmingAdapter.setOnItemClickListener(SlimmingDownClickListener(this))

        //大文件
        val sortedList = FileDataManager.instance.getFileList("BIG_KEY").sortedWith(FileSizeComparator())
        fileInfoList = ArrayList()
        // The list is filled whenever there is at least one big file; with none it stays empty
        // and the empty view below is shown.
        if (sortedList.isNotEmpty()) {
            sortedList.forEach {
                // Keeps only the first six entries of the list sorted largest first, so 10 big
                // files give 6 rows.
                if (sortedList.indexOf(it) < 6) {
                    totalSize += it.size
                    // Inserting at the current size appends the item, so rows keep the
                    // largest-first order.
                    fileInfoList.add(fileInfoList.size, FileGroupItem(it.path, it.name, FileSizeFormatter.format(3, it.size), it.size))
                }
            }
        }

        // 大文件检测进度动画，每10毫秒推进1%
        launch {
            // repeat(101) yields 0 through 100 with a 10 ms pause before each step, so the bar
            // reaches 100 after about a second.
            repeat(101) {
                delay(10)
                binding.pbBigFile.progress = it
                binding.tvProgress.text = "大文件检测中($it%)…"
                if (it == 100) {
                    binding.tvProgress.visibility = View.GONE
                    binding.pbBigFile.visibility = View.GONE
                    binding.rvBigFile.visibility = View.VISIBLE
                    binding.tvDelete.text = "删除${FileSizeFormatter.format(3, totalSize)}"
                    // fileInfoAdapter is assigned below, before the first delay ends, so it is
                    // already initialized when this line runs; the delete button appears only when
                    // at least one file is listed.
                    if (fileInfoAdapter.data.size > 0) {
                        binding.tvDelete.visibility = View.VISIBLE
                    }
                }
            }
        }

        // The adapter wraps the same fileInfoList, so removals made by DeleteSelectedFilesAction
        // show up after the adapter is notified.
        fileInfoAdapter = FileInformationAdapter(fileInfoList)
        fileInfoAdapter.addChildClickViewIds(
            R.id.iv_selector
        )
        fileInfoAdapter.setOnItemChildClickListener(ListItemClickHandler(4,this))
        fileInfoAdapter.setOnItemClickListener(PermissionResultCallback(this))
        binding.rvBigFile.adapter = fileInfoAdapter

        // With no big files, an empty-state view is shown and the list header is hidden.
        if (fileInfoList.size == 0) {
            EmptyViewHelper.show(
                this,
                fileInfoAdapter,
                Gravity.CENTER,
                R.mipmap.ic_img_empty_simming,
                "没有发现相关内容哦~"
            )
            binding.bigFileHeader.visibility = View.INVISIBLE
        }
        //大文件设置
        binding.ivBigFileSetting.setOnClickListener(PopupClickListener(this, 3))
        //删除大文件点击
        binding.tvDelete.setOnClickListener(ToolClickListener(this, 7))
    }

    /**
     * The handler runs on the main thread, so it can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadRealData(event: ClearCompletedEvent) {
        Log.d(TAG, "loadRealData: $event")
        // 文档数量为各类文档之和
        val slimmingItem = slimmingList[4]
        // The documents count adds five file-type lists; for example, 3 DOC + 2 PDF + 0 PPT + 1
        // TXT + 0 XLS gives 6.
        slimmingItem.count = FileDataManager.instance.getFileList("DOC_KEY").size + FileDataManager.instance.getFileList("PDF_KEY").size + FileDataManager.instance.getFileList("PPT_KEY").size + FileDataManager.instance.getFileList("TXT_KEY")
            .size + FileDataManager.instance.getFileList("XLS_KEY").size
        slimmingAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadsRealData(event: ClearEvent) {
        Log.d(TAG, "loadsRealData: $event")
        val weChat: SlimmingItem?
        val qq: SlimmingItem?
        val size = event.size
        // Type 2 updates the "微信" item and type 1 the "QQ" item, and any other type is ignored;
        // the safe calls skip the update when the item has no bound view.
        when (event.type) {
            2 -> {
                // 微信size
                weChat = itemMap["微信"]
                weChat?.view?.text = FileSizeFormatter.format(0, size)
            }

            1 -> {
                // QQsize
                qq = itemMap["QQ"]
                qq?.view?.text = FileSizeFormatter.format(0, size)
            }
        }
    }

    /**
     * Runs for the message that onResume posts and refreshes four categories, matched by name;
     * returning false reports the message as not consumed.
     */
    override fun handleMessage(msg: Message): Boolean {
        for (i in slimmingList.indices) {
            val item = slimmingList[i]
            when (item.name) {
                "相册" -> {
                    item.count = FileDataManager.instance.getFileList("IMAGE_KEY").size
                    slimmingAdapter.notifyItemChanged(i)
                }

                "视频" -> {
                    item.count = FileDataManager.instance.getFileList("MP4_KEY").size
                    slimmingAdapter.notifyItemChanged(i)
                }

                "音频" -> {
                    item.count = FileDataManager.instance.getFileList("MP3_KEY").size
                    slimmingAdapter.notifyItemChanged(i)
                }

                "安装包" -> {
                    item.count = FileDataManager.instance.getFileList("APK_KEY").size
                    slimmingAdapter.notifyItemChanged(i)
                }
            }
        }
        return false
    }

    /**
     * Tells the base activity that this screen always shows ads.
     */
    override fun shouldShowAd(): Boolean {
        return true
    }

    // 按文件大小从大到小排序
    private class FileSizeComparator : Comparator<FileBean> {
        override fun compare(a: FileBean, b: FileBean): Int {
            // The arguments are swapped to sort in descending order, so sizes 5 and 9 end up
            // ordered 9, 5.
            return compareValues(b.size, a.size)
        }
    }

    // 弹窗
    fun showScanDialog() {
        // Builds an animation dialog from two Lottie assets, shows it with a progress caption, and
        // calls DialogFinishAction with code 0 when it finishes.
        val mDialog = AnimationViewDialog(this@SlimmingDownActivity)
        mDialog.setLottieData(
                "lottie_notification.json", "lottie_good.json", "",
                ArrayList()
            )

        mDialog.showDialog(supportFragmentManager,
                "tag_notification", false, "垃圾通知查找中...", false, false,
                DialogFinishAction(0, this@SlimmingDownActivity)
            )
    }

    /**
     * Used as a no-argument function, so callers can run it once the user confirms the deletion.
     */
    class DeleteSelectedFilesAction(private val activity: SlimmingDownActivity) : () -> Unit {
        override fun invoke() {
            val iterator = activity.fileInfoList.iterator()
            while (iterator.hasNext()) {
                val file = iterator.next()
                // A selected row is removed if its file was deleted or no longer exists; if the
                // deletion fails, the row stays.
                if (file.selected && (File(file.path).delete() || !File(file.path).exists())) {
                    iterator.remove()
                }
                // Checked after every element, so the empty view appears as soon as the last row
                // is removed, and the button and header are hidden.
                if (activity.fileInfoList.size == 0) {
                    EmptyViewHelper.show(
                        activity,
                        activity.fileInfoAdapter,
                        Gravity.CENTER,
                        R.mipmap.ic_img_empty_simming,
                        "没有发现相关内容哦~"
                    )
                    activity.binding.tvDelete.visibility = View.INVISIBLE
                    activity.binding.bigFileHeader.visibility = View.INVISIBLE
                }
            }
            // A single full refresh after the loop covers all the removals.
            activity.fileInfoAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 10001 returns the similar-image count in the "size" extra; when no intent comes
        // back, the count is set to 0.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            var size = 0
            if (data != null) {
                size = data.getIntExtra("size", 0)
            }
            Log.d(TAG, "onActivityResult: " + size)
            for (slimmingItem in slimmingList) {
                if ("相似图片" == slimmingItem.name) {
                    slimmingItem.count = size
                    slimmingAdapter.notifyItemChanged(slimmingList.indexOf(slimmingItem))
                }
            }
        }
    }
    override fun onResume() {
        super.onResume()
        if (!resumedOnce) {
            resumedOnce = true
            loadInterstitialAd(this)
        }
        // Clearing any pending message first keeps only one refresh queued, and each new resume
        // within two seconds restarts the wait.
        mHandler.removeMessages(1)
        mHandler.sendEmptyMessageDelayed(1, 2000)
    }
}
