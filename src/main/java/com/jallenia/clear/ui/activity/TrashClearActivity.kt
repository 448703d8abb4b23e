/*
 * Shows a list of cleanable files with their combined size, and sets up the back, clean,
 * row-select and select-all actions through helper listener classes. initView reads the lists
 * stored under "CLEAR_KEY" and "APP_KEY" in ObservableManager on an IO coroutine. It then builds
 * the adapter and adds the files one by one on the main thread while adding their sizes into
 * totalSize. A Handler on the main looper, backed by TrashMessageCallback, is sent MSG_PROGRESS
 * while the read runs. mList and mAdapter are lateinit and are set only after that read, so
 * fileList and adapter can't be read before then.
 */
package com.jallenia.clear.ui.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import ad.loader.AdLoaders
import app.clear.task.ClickHandler
import app.clear.task.TrashItemClickListener
import app.clear.task.TrashMessageCallback
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.TrashDetailAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityTrashClearBinding
import com.ralterix.android.tools.calculation.FinishClickListener
import com.ralterix.android.tools.redenvelope.SelectAllClickListener
import formatters.FileSizeFormatter
import app.beltafen.EmptyViewHelper
import app.beltafen.ObservableManager
import app.beltafen.ResultDialogHelper
import event.ClearEvent2
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TrashClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityTrashClearBinding>() {

    /**
     * Set on the first onResume so the interstitial ad loads once per activity instance.
     */
    var hasResumed = false

    /**
     * Assigned inside initView's coroutine once the file read finishes; reading it or fileList
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mList: MutableList<FileBean>
    lateinit var mAdapter: TrashDetailAdapter
    val fileList get() = mList
    val adapter get() = mAdapter
    /**
     * Adapter position of each file, recorded in the order the files were added.
     */
    val insertedIndices = ArrayList<Int>()

    /**
     * Sum in bytes of every loaded file; since all files start selected, this is the full
     * cleanable size.
     */
    var totalSize: Long = 0
    var cachedSize: Long = 0
    var handler: Handler? = null

    var selectedCount = 0
    /**
     * What codes the handler receives; MSG_PROGRESS is posted 350 ms after loading starts, and
     * onDestroy drops pending MSG_PROGRESS and MSG_FINISH messages.
     */
    val MSG_PROGRESS = 1121
    val MSG_FINISH = 1122
    val MSG_TIMEOUT = 1123


    override fun getLayoutId(): Int {
        return R.layout.activity_trash_clear
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Bound to mainLooper, so TrashMessageCallback runs its messages on the UI thread.
        handler = Handler(mainLooper, TrashMessageCallback(this))
        binding.ivBack.setOnClickListener(FinishClickListener(7, this))
        launch {

            // Runs on IO so the list reads and the package-by-file match stay off the main thread.
            val cachedFilesDeferred = async(Dispatchers.IO) {
                val resultList = ObservableManager.instance.getFileList("CLEAR_KEY")
                val packageList = ObservableManager.instance.getFileList("APP_KEY")
                // Copy the app name onto every cleanable file whose path contains the app's package name
                for (packageBean in packageList) {
                    for (resultBean in resultList) {
                        if (resultBean.path.contains(packageBean.packageName)) {
                            resultBean.appName = packageBean.appName
                        }
                    }
                }
                resultList
            }
            // Sent before await so the progress message is queued while the read is still running.
            handler?.let { it.sendMessageDelayed(it.obtainMessage(MSG_PROGRESS), 350) }

            val cachedFiles = cachedFilesDeferred.await()

            mList = mutableListOf()
            mAdapter = TrashDetailAdapter(mList)
            binding.rvTrash.setAdapter(mAdapter)
            // Each file is added to mList on Main together with its adapter notification, so the
            // list never holds rows the RecyclerView was not told of. Every file starts selected,
            // and its size is added to totalSize.
            launch(Dispatchers.IO) {
                cachedFiles.forEach { file ->
                    file.isSelected = true
                    // Added on the IO thread and read later on Main after the loop ends.
                    totalSize += file.size
                    withContext(Dispatchers.Main) {
                        mList.add(file)
                        val index = mList.indexOf(file)
                        insertedIndices.add(index)
                        mAdapter.notifyItemInserted(index)
                    }
                }

                withContext(Dispatchers.Main) {
                    // Set after the loop, so both labels show the full total; a total of 0 shows
                    // the fixed "0.00MB" text instead of calling the formatter.
                    binding.tvClean.text =
                        "清理" + (if (totalSize <= 0L) "0.00MB" else FileSizeFormatter.formatSize(2, totalSize))
                    binding.tvTotalSize.text =
                        "清理" + (if (totalSize <= 0L) "0.00MB" else FileSizeFormatter.formatSize(2, totalSize))

                    binding.tvClean.setOnClickListener(ClickHandler(0, this@TrashClearActivity, binding))
                    // Only when no file was added does the adapter show the empty view.
                    if (mAdapter.data.size == 0) {
                        EmptyViewHelper.showEmptyView(this@TrashClearActivity, mAdapter)
                    }

                }
            }

            mAdapter.addChildClickViewIds(R.id.iv_select)
            mAdapter.setOnItemChildClickListener(
                TrashItemClickListener(
                    this@TrashClearActivity,
                    binding
                )
            )
            binding.ivSelectAll.apply {
                setOnClickListener(
                    SelectAllClickListener(
                        1,
                        binding,
                        this@TrashClearActivity
                    )
                )
                // Starts selected to match every file being marked selected when it is loaded.
                isSelected = true
            }

            // Runs as soon as the IO loop is launched, not after it ends, so totalSize may still
            // be partial here; the block inside the loop's coroutine overwrites both labels when
            // it finishes.
            binding.tvTotalSize.text =
                if (totalSize <= 0L) "0.00MB" else FileSizeFormatter.formatSize(2, totalSize)
            binding.tvClean.text =
                "清理" + (if (totalSize <= 0) "0.00MB" else FileSizeFormatter.formatSize(2, totalSize))


            // Stopped once the adapter is in place, without waiting for every row to be added.
            binding.loadingView.cancelAnimation()
        }
    }


    /**
     * Shows the clearing overlay with totalSize, the total of all loaded files, not a sum
     * recomputed from the current selection.
     */
    fun showClearingState() {
        binding.layoutClearing.setBackgroundResource(R.drawable.shape_trash_clear)
        binding.tvClearingSize.text = FileSizeFormatter.formatSize(2, totalSize)
        binding.tvClearingTip.text = "正在垃圾清理中…"
        binding.lottieClearing.playAnimation()
        binding.layoutClearing.visibility = View.VISIBLE
    }


    /**
     * Drops pending progress and finish messages so the callback doesn't act on a destroyed
     * activity.
     */
    override fun onDestroy() {
        handler?.removeMessages(MSG_PROGRESS)
        handler?.removeMessages(MSG_FINISH)
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            AdLoaders.loadInterstitialAd(this)
        }
    }


    /**
     * Shows the completion dialog with the given texts, passing on the "isFromStartFlow" extra
     * (false if absent), then posts ClearEvent2 and closes this screen.
     */
    fun navigateToResult(sizeText: String, detailText: String) {
        ResultDialogHelper.show(
            this,
            "清理完成",
            sizeText,
            detailText,
            "lottie_good.json",
            "垃圾清理",
            true,
            rewardKey = "needReward",
            isFromStartFlow = intent.getBooleanExtra("isFromStartFlow", false)
        )
        // The junk task (start-flow key 10002) is done
        EventBus.getDefault().post(ClearEvent2(0))
        finish()
    }

}
