/*
 * Finds groups of similar pictures and lets the user delete the ones they select. Pictures count
 * as similar when they were created on the same day and less than 5000 time units after that day's
 * newest picture. initView takes the pictures from the AlbumModel in the intent, or else from the
 * shared IMAGE_KEY list. It builds the groups on the IO dispatcher and only then creates mAdapter
 * on the main thread. Selection lives in each group's isSelected and each item's isSelect, which
 * the adapter, refreshSelectAll and deleteSelected all read. deleteSelected removes the files and
 * puts the number of grouped pictures still left in the activity result.
 */
package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.cssg.greenclean.R
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.SimilarPictureAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityPictureSimilarBinding
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.model.SimilarPictureItemModel
import com.jallenia.clear.model.SimilarPictureModel
import dateutil.DateFormatter
import event.AlbumDeleteEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.beltafen.EmptyViewHelper
import app.beltafen.FileDeleter
import app.beltafen.FileDeleter2
import app.beltafen.ObservableManager
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import com.ralterix.android.tools.loan.LoanActionDispatcher

class PictureSimilarActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityPictureSimilarBinding>() {

    companion object {
        /**
         * Starting value of count, the number of pictures placed in similar groups.
         */
        const val INITIAL_VALUE = 0

        /** Redraws the groups and the select-all mark after a photo was picked. */
        @JvmStatic
        fun refreshAdapter(activity: PictureSimilarActivity) {
            activity.mAdapter.notifyDataSetChanged()
            activity.refreshSelectAll()
        }

        @JvmStatic
        fun deleteSelected(activity: PictureSimilarActivity) {
            // mAdapter is only assigned once grouping finishes on the IO dispatcher, so a delete
            // tapped earlier does nothing.
            if (!activity::mAdapter.isInitialized) return
            val intent = Intent()
            val groupIterator = activity.similarList.iterator()
            while (groupIterator.hasNext()) {
                val parentItem = groupIterator.next()
                val iterator = parentItem.items.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // A selected item leaves its group even if its file is missing or not
                    // writable. Only files that pass the exists/canWrite check are deleted,
                    // announced and taken off count.
                    if (item.isSelect) {
                        val filePath = item.iconPath
                        val file = File(filePath)
                        if (file.exists() && file.canWrite()) {
                            val fileSize = file.length()
                            val fileList = ObservableManager.getInstance().getFileList("IMAGE_KEY")

                            // Keeps the shared IMAGE_KEY list in step, so other screens reading it
                            // no longer see the deleted path.
                            fileList.removeIf { it.filePath == item.iconPath }

                            // 删除本地文件
                            FileDeleter.delete(activity, filePath)
                            FileDeleter2.delete(File(filePath))
                            // The index is read before the item is removed, so it is relative to
                            // what is left in the group. For example, if a and b are both selected
                            // in [a, b, c], both events carry index 0.
                            EventBus.getDefault()
                                .post(
                                    AlbumDeleteEvent(
                                        activity.position, parentItem.items.indexOf(item),
                                        fileSize,
                                    ),
                                )
                            // count only ever drops here, so the "size" result is the number of
                            // grouped pictures that were not deleted.
                            activity.count--
                            intent.putExtra("size", activity.count)
                            activity.setResult(Activity.RESULT_OK, intent)
                        }
                        // 移除子项
                        iterator.remove()
                    }
                    // 如果所有子项被删除，移除父项
                    if (parentItem.items.size == 0) {
                        // A group is dropped as soon as its last child is gone. The inner loop
                        // then ends because the group's iterator has nothing left.
                        groupIterator.remove()
                    }
                }
            }
            // A full redraw is used because whole groups may have disappeared, which would make
            // per-position updates point at the wrong rows.
            activity.mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Only set inside initView's main-thread block, so any access must come after grouping has
     * finished.
     */
    lateinit var mAdapter: SimilarPictureAdapter
    /**
     * Backs the adapter directly. Positions reported by the adapter index into this list, and
     * deleteSelected edits it in place.
     */
    val similarList: ArrayList<SimilarPictureModel> = arrayListOf()

    private var count = INITIAL_VALUE

    /**
     * Keyed by the creation day formatted as text, so one map entry holds all pictures from one
     * calendar day.
     */
    private val timeGroups: MutableMap<String, MutableList<SimilarPictureItemModel>> = mutableMapOf()

    private val fileList: CopyOnWriteArrayList<FileBean> =
        ObservableManager.getInstance().getFileList("IMAGE_KEY")

    fun refreshSelectAll() {
        // The mark is set only when no group is unselected. An empty list also counts as all
        // selected, because any() is false.
        binding.cbSelectAll.isSelected = !similarList.any { !it.isSelected }
    }

    /**
     * Passed on unchanged in each AlbumDeleteEvent. It stays -1 when the intent has no "position"
     * extra.
     */
    private var position: Int = -1

    override fun getLayoutId(): Int = R.layout.activity_picture_similar

    override fun initView() {

        // 包名比较的结果不影响后续逻辑
        packageName == "com.csxm.cleanpunchy"
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()

        binding.tvBack.setOnClickListener {
            finish()
        }
        binding.sbScan.setOnClickListener {
            deleteSelected(this)
        }
        binding.llDelete.setOnClickListener {
            deleteSelected(this)
        }
        binding.cbSelectAll.setOnClickListener(LoanActionDispatcher(this, 5))

        // Read before either branch starts its background work, so the events posted later see the
        // value from the intent.
        position = intent.getIntExtra("position", -1)
        val model = intent.getParcelableExtra<AlbumModel>("list")

        // A missing model or an empty file list falls back to the shared IMAGE_KEY list.
        if (model != null && model.files.size > 0) {
            launch(Dispatchers.IO) {
                // timeGroups and similarList are filled from this background coroutine. They are
                // only handed to the adapter afterwards, on the main thread.
                model.files.forEach { fileBean ->
                    val createTime = DateFormatter.format(fileBean.createTime, "yyyy年MM月dd日")
                    // 检查是否已经存在该时间组
                    if (timeGroups.keys.contains(createTime)) {
                        timeGroups[createTime]?.add(
                            SimilarPictureItemModel(
                                fileList.indexOf(fileBean),
                                fileBean.filePath,
                                false,
                                fileBean.createTime
                            )
                        )
                    } else {
                        timeGroups[createTime] = mutableListOf(
                            SimilarPictureItemModel(
                                fileList.indexOf(fileBean),
                                fileBean.filePath,
                                false,
                                fileBean.createTime
                            )
                        )
                    }
                }

                timeGroups.entries.forEach { entry ->
                    val files = entry.value
                        .sortedWith { p1, p2 ->
                            p2.createTime.compareTo(p1.createTime) // 降序排列
                        }

                    val sameTimePhotos = mutableSetOf<SimilarPictureItemModel>()
                    for (index in files.indices) {
                        val currentFile = files[index]
                        // Each picture is compared with the day's newest picture, not with its
                        // neighbour. With times 10000, 7000 and 4000, the gaps are 0, 3000 and
                        // 6000, so only the first two are grouped.
                        val timeDiff = files[0].createTime - currentFile.createTime
                        if (timeDiff < 5000) { // 时间差小于5秒
                            sameTimePhotos.add(currentFile)
                        }
                    }

                    // A day whose only match is its newest picture produces no group.
                    if (sameTimePhotos.size > 1) {
                        similarList.add(
                            SimilarPictureModel(
                                entry.key,
                                "全选",
                                false,
                                sameTimePhotos.toMutableList()
                            )
                        )


                        // Adds the group's pictures to the running total that deleteSelected later
                        // counts down.
                        count += sameTimePhotos.size
                        sameTimePhotos.clear()
                    }
                }
                withContext(Dispatchers.Main) {
                    mAdapter = SimilarPictureAdapter(similarList, this@PictureSimilarActivity)
                    mAdapter.addChildClickViewIds(R.id.ll_select)
                    // Tapping a group's ll_select toggles the group and copies the new state to
                    // every item in it, then updates the select-all mark.
                    mAdapter.setOnItemChildClickListener { _, _, position ->
                        val group = similarList[position]
                        group.isSelected = !group.isSelected
                        group.items.forEach { it.isSelect = group.isSelected }
                        mAdapter.notifyItemChanged(position)
                        refreshSelectAll()
                    }
                    binding.rvPictureClean.adapter = mAdapter
                    // With no groups, the empty view is shown and both delete controls are hidden.
                    if (mAdapter.data.size == 0) {
                        EmptyViewHelper.setEmptyView(this@PictureSimilarActivity, mAdapter)
                        binding.sbScan.visibility = View.GONE
                        binding.llDelete.visibility = View.GONE
                    }
                }
            }
        } else {
            launch(Dispatchers.IO) {
                fileList.forEach { fileBean ->
                    val createTime = DateFormatter.format(fileBean.createTime, "yyyy年MM月dd日")
                    // 检查是否已经存在该时间组
                    if (timeGroups.keys.contains(createTime)) {
                        timeGroups[createTime]?.add(
                            SimilarPictureItemModel(
                                fileList.indexOf(fileBean),
                                fileBean.filePath,
                                false,
                                fileBean.createTime
                            )
                        )
                    } else {
                        timeGroups[createTime] = mutableListOf(
                            SimilarPictureItemModel(
                                fileList.indexOf(fileBean),
                                fileBean.filePath,
                                false,
                                fileBean.createTime
                            )
                        )
                    }
                }

                timeGroups.entries.forEach { entry ->
                    val files = entry.value
                        .sortedWith { p1, p2 ->
                            p2.createTime.compareTo(p1.createTime) // 降序排列
                        }

                    val sameTimePhotos = mutableListOf<SimilarPictureItemModel>()
                    for (index in files.indices) {
                        val currentFile = files[index]
                        val timeDiff = files[0].createTime - currentFile.createTime
                        if (timeDiff < 5000) { // 时间差小于5秒
                            sameTimePhotos.add(currentFile)
                        }
                    }

                    if (sameTimePhotos.size > 1) {
                        similarList.add(
                            SimilarPictureModel(
                                entry.key,
                                "全选",
                                false,
                                sameTimePhotos.toMutableList()
                            )
                        )
                        // Adds one for each grouped picture, the same total the first branch adds
                        // with size.
                        sameTimePhotos.forEach { _ ->
                            count++
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    mAdapter = SimilarPictureAdapter(similarList, this@PictureSimilarActivity)
                    mAdapter.addChildClickViewIds(R.id.ll_select)
                    mAdapter.setOnItemChildClickListener { _, _, position ->
                        val group = similarList[position]
                        group.isSelected = !group.isSelected
                        group.items.forEach { it.isSelect = group.isSelected }
                        mAdapter.notifyItemChanged(position)
                        refreshSelectAll()
                    }
                    binding.rvPictureClean.adapter = mAdapter
                    if (mAdapter.data.size == 0) {
                        EmptyViewHelper.setEmptyView(this@PictureSimilarActivity, mAdapter)
                        binding.sbScan.visibility = View.GONE
                        binding.llDelete.visibility = View.GONE
                    } else {
                        // On this path the result reports the number of groups. After a deletion,
                        // deleteSelected overwrites it with the picture count.
                        val intent = Intent()
                        intent.putExtra("size", mAdapter.data.size)
                        setResult(Activity.RESULT_OK, intent)
                    }
                }
            }
        }
    }
}
