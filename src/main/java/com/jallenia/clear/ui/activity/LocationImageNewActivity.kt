/*
 * Runs the same select-and-delete flow as LocationImageListActivity, but on LocationBeanNew rows
 * loaded by getLocationInfoNew, with row taps routed through the adapter's listener. The saved
 * list, the deleted list and the empty selection list come from the NewLocationListLoader,
 * NewDeletedListLoader and NewEmptyListFactory objects, each used as a lazy initializer. Deleting
 * removes rows from dataList, writes the remaining saved beans back under locationList and appends
 * the deleted beans under location_delete_list. It then shows an interstitial ad.
 */
package com.jallenia.clear.ui.activity

import ad.AdHelper
import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ImageLocationNewAdapter
import com.jallenia.clear.databinding.ActivityLocationImageNewBinding
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import util.SettingsStore
import com.ralterix.android.tools.calendar.FileSelectClickListener
import com.ralterix.android.tools.netlib.TrashClickListener
import com.ralterix.android.tools.netlib.SwitchClickListener
import com.ralterix.android.tools.webutil.ClickRouter
import app.clear.task.ClickActionRunner

class LocationImageNewActivity : BaseAdActivity<BaseViewModel<*>, ActivityLocationImageNewBinding>() {

    lateinit var mAdapter: ImageLocationNewAdapter
    val dataList = ArrayList<LocationBeanNew>()
    var selectedCount: Int = 0
    /**
     * Each lazy takes one of the Function0 objects as its initializer, so the stored lists are
     * read from SettingsStore only on first access.
     */
    val selectedItems by lazy {  NewEmptyListFactory() }
    val savedLocations by lazy {  NewLocationListLoader() }

    val deletedLocations by lazy { NewDeletedListLoader() }

    override fun getLayoutId(): Int {
        return R.layout.activity_location_image_new
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            init()
        }

        getDataBinding().tvManagement.isSelected = true

        AdHelper.loadInterstitial(this)

        //adapter
        mAdapter = ImageLocationNewAdapter(R.layout.item_location_image_new,dataList)
        getDataBinding().recyclerView.adapter = mAdapter
        getDataBinding().recyclerView.layoutManager = LinearLayoutManager(this)
        // Row taps reach ImageClick through this listener, and the tapped view's tag carries the
        // row position.
        mAdapter.listener=this::ImageClick

        getDataBinding().tvManagement.setOnClickListener {
            manageImages()
        }
        getDataBinding().tvSelect.setOnClickListener {
            if (allSelected) {
                getDataBinding().tvSelect.text = "全选"
            } else {
                getDataBinding().tvSelect.text = "反选"
            }
            toggleSelectAll()
        }
        getDataBinding().ivDelete.setOnClickListener {
            removeSelectedItems()
        }
        getDataBinding().selectAll.setOnClickListener(SwitchClickListener(6, this))
        getDataBinding().tvDelete.setOnClickListener(ClickRouter(4, this))
        getDataBinding().tvErase.setOnClickListener(TrashClickListener(4, this))
        getDataBinding().guideLayout.setOnClickListener(FileSelectClickListener(this, 6))

        // Rows load in a coroutine, so dataList is empty until it finishes.
        this@LocationImageNewActivity.launch {

            dataList.clear()
            val connect = MediaDataViewModel().getLocationInfoNew()
            dataList.addAll(connect)

            mAdapter.setNewInstance(dataList)
        }
        getDataBinding().layTitle.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        val viewById = getDataBinding().layTitle.findViewById<TextView>(com.cssg.greenclean.R.id.tv_title)
        viewById.text = "泄露位置的图片"

        getDataBinding().ivRefresh.setOnClickListener {
            at("refreshImagesGrid").send()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun manageImages() {
        getDataBinding().run {
            layMenu.root.isVisible = !layMenu.root.isVisible
            lyManagement.isVisible = !lyManagement.isVisible
        }

        mAdapter.run {
            dataList.forEach {
                (it as LocationBeanNew).managementStats = !(it).managementStats
            }
            // setList is given a distinct copy of data, so rows that are equal by equals collapse
            // into one before the rebind.
            setList(data.toMutableList().asSequence().distinct().toList())
            notifyDataSetChanged()
        }
    }

    val allSelected: Boolean
        get() = selectedItems.size == dataList.size

    // 全选 / 取消全选
    private fun toggleSelectAll() {
        // Sets every row's stats flag and selectedItems together; setList with a copy of data then
        // rebinds the rows.
        if (selectedItems.size == dataList.size) {
            // 取消全选
            selectedItems.clear()

            mAdapter.run {
                dataList.forEach {
                    (it as LocationBeanNew).stats = false
                }
            }
        } else {
            // 全选
            selectedItems.clear()
            for (i in dataList.indices) {
                selectedItems.add(i)
            }
            mAdapter.run {
                dataList.forEach {
                    (it as LocationBeanNew).stats = true
                }
            }
        }
        mAdapter.setList(mAdapter.data.asSequence().toList())
        selectedCount = selectedItems.size
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun removeSelectedItems() {
        // 将选中的项目逆序排列，从后向前删除
        val sortedSelected = selectedItems.sortedDescending()

        // 存储被删除的项目
        val deletedItems = mutableListOf<LocationBeanNew>()

        //每个分组 计算它选中的数量
        val groupSelectedCount = mutableMapOf<Int, Int>()

        // 获取所有选中的项目
        for (position in sortedSelected) {
            // Positions are read highest first so that the later removeAt calls on dataList keep
            // the remaining ones valid. Each copy's count ends as 1, because groupId is the
            // entry's own index.
            val item = mAdapter.data[position] // 获取当前项目
            deletedItems.add(item) // 将项目添加到删除列表
            val groupId = deletedItems.size-1
            groupSelectedCount[groupId] = groupSelectedCount.getOrDefault(groupId, 0) + 1
        }
        // The copies are the beans whose isQX is cleared and that are removed from savedLocations.
        // Matching paths are then removed from the copies using the originals, and from the
        // originals using the copies.
        val deletedItems2 = deletedItems.map {
            it.copy()
        }

        deletedItems.forEach {
            it.imagePaths?.forEach { imageItem ->
                deletedItems2.forEach {
                    it.imagePaths?.removeIf { it.path.equals(imageItem.path) }
                }
            }
        }
        // 更新 deletedItems2 中的数量
        for (i in deletedItems2.indices) {
            val item = deletedItems2[i]
            val groupId = i
            item.count = groupSelectedCount.getOrDefault(groupId, 0)
        }

        deletedItems2.forEach {
            it.imagePaths?.forEach { imageItem ->
                deletedItems.forEach {
                    it.imagePaths?.removeIf { it.path.equals(imageItem.path) }
                }
            }
        }
        // Both the toast total after 共 and the tvCount text use the number of paths left in the
        // copies.
        this@LocationImageNewActivity.launch {
            for (deletedItem in deletedItems2) {
                deletedItem.let {
                    it.isQX=false
                }
            }
            val sb = StringBuilder()
            sb.append("删除成功，包含：")

            deletedItems.forEach {
                var str ="${it.app_name}(${it.count}张)"
                sb.append("${str}、")
            }
            sb.append("共${deletedItems2.flatMap { it.imagePaths ?: emptyList() }.size}张")
            getDataBinding().tvCount.text="已选择${deletedItems2.flatMap { it.imagePaths ?: emptyList() }.size}张图片"
            ToastUtils.showCenter("$sb")

            //移除选择
            sortedSelected.forEach { dataList.removeAt(it) }

            //泄露位置保存数据
            savedLocations.removeAll(deletedItems2)
            // The removeAll above relies on LocationBeanNew equality, and the list is written as
            // plain Gson JSON with no explicit type.
            SettingsStore.put("locationList", Gson().toJson(savedLocations))


            //删除的数据保存
            deletedLocations.addAll(deletedItems)
            // Deleted beans whose imagePaths are empty are not stored.
            deletedLocations.removeIf {
                it.imagePaths.isEmpty()
            }

            SettingsStore.put("location_delete_list", Gson().toJson(deletedLocations))

            // 更新 UI
            selectedItems.clear()
            selectedCount = selectedItems.size
            mAdapter.notifyDataSetChanged()

            // Uses the ad loaded in initView, after both lists are saved.
            AdHelper.showInterstitialAd(this@LocationImageNewActivity){}
        }

    }

    fun removeImageLocation() {
        ClickActionRunner(0, this).invoke()
    }

    /**
     * The first tap on a row whose stats is still null switches every row into management mode and
     * selects that row; later taps flip stats. Only the row flags change here, while
     * removeSelectedItems reads positions from selectedItems, which toggleSelectAll fills.
     */
    private fun ImageClick(v: View){
        (mAdapter.data[v.tag as Int] as LocationBeanNew).let {
            if (it.stats==null) {
                mAdapter.data.forEach { locationBeanNew: LocationBeanNew -> locationBeanNew.managementStats = true }
                it.stats = true
            } else {
                it.stats = !it.stats!!
            }
        }
        // A copy of data is passed so that the adapter rebinds with the updated flags.
        mAdapter.setList(mAdapter.data.asSequence().toList())
    }
}
