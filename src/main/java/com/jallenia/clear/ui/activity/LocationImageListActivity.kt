/*
 * Lists groups of images whose location is exposed, as ImageLocationListBean rows, and lets the
 * user select and delete them. Rows come from MediaDataViewModel().getLocationInfo() in a
 * coroutine. Selection is kept twice, as each row's stats flag and as adapter positions in
 * selectedItems. removeSelectedItems removes the chosen rows from dataList, takes their beans out
 * of the JSON list under locationList and appends them to the list under location_delete_list,
 * both in SettingsStore. It then shows an interstitial ad.
 */
package com.jallenia.clear.ui.activity

import ad.AdHelper
import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ImageLocationListAdapter
import com.jallenia.clear.databinding.ActivityLocationImageListBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import util.SettingsStore
import app.click.DispatchClickListener
import app.clear.task.ButtonClickListener
import com.google.android.exoplayer2.extractor.flac.a_2
import com.ralterix.android.tools.redenvelope.ActionClickListener

class LocationImageListActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityLocationImageListBinding>() {

    lateinit var mAdapter: ImageLocationListAdapter
    /**
     * Handed to the adapter at construction and again through setNewInstance; positions in
     * selectedItems index into it.
     */
    val dataList = ArrayList<ImageLocationListBean>()
    var selectedCount: Int = 0
    /**
     * Adapter positions of the selected rows, kept in step with each row's stats flag by the child
     * click handler and by toggleSelectAll.
     */
    val selectedItems by lazy {
        ArrayList<Int>()
    }
    val clearList = ArrayList<ImageLocationListBean>()
    /**
     * Loaded once, on first use, from the JSON under locationList; an empty stored string yields
     * an empty list. Deletions remove entries from this same instance before it is written back.
     */
    val savedLocations by lazy<ArrayList<LocationBean>> {
        // 从 SharedPreferences 加载已保存的位置关联，如果不存在则为空列表
        val json: String = SettingsStore.get("locationList", "") as String
        if (json.isEmpty()) {
            ArrayList() // 如果 JSON 为空，返回一个空的可变列表
        } else {
            // 使用 fromJson 方法解析 JSON 字符串为对象
            Gson().fromJson(
                json,
                object : TypeToken<ArrayList<LocationBean>>() {}.type
            )
        }
    }

    /**
     * Loaded the same way as savedLocations but from location_delete_list; deletions append to
     * this instance and save it back under that key.
     */
    val deletedLocations by lazy<ArrayList<LocationBean>> {
        // 从 SharedPreferences 加载已保存的位置关联，如果不存在则为空列表
        val json: String = SettingsStore.get("location_delete_list", "") as String
        if (json.isEmpty()) {
            ArrayList() // 如果 JSON 为空，返回一个空的可变列表
        } else {
            // 使用 fromJson 方法解析 JSON 字符串为对象
            Gson().fromJson(
                json,
                object : TypeToken<ArrayList<LocationBean>>() {}.type
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_location_image_list
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            init()
        }

        getDataBinding().tvManagement.isSelected = true

        // Loaded here so it is ready to show at the end of removeSelectedItems.
        AdHelper.loadInterstitial(this)

        //adapter
        mAdapter = ImageLocationListAdapter(dataList)
        getDataBinding().recyclerView.adapter = mAdapter
        getDataBinding().recyclerView.layoutManager = LinearLayoutManager(this)

        mAdapter.run {
            addChildClickViewIds(R.id.iv_select,R.id.iv_image)
            setOnItemChildClickListener { adapter, view, position ->
                val item = mAdapter.data[position] as ImageLocationListBean

                if (view.id == R.id.iv_select) {
                    // The handler built from 0 and this activity runs first, and the stats flag it
                    // leaves on the row decides whether the position is added or removed. On an
                    // ArrayList<Int>, remove(position) removes that value, not the element at that
                    // index.
                    a_2(0, this@LocationImageListActivity).onItemChildClick(adapter, view, position)
                    if (item.stats) {
                        selectedItems.add(position)
                    } else {
                        selectedItems.remove(position)
                    }
                } else if (view.id == R.id.iv_image) {
                    val dataBean = item.dataBean
                    if (dataBean != null) {
                        // Opens PhotosActivity with this row's bean under urlList and, under
                        // EXTRA_TYPE, whether any row is currently selected.
                        this@LocationImageListActivity.startActivity<PhotosActivity>(
                            EXTRA_TYPE to selectedItems.isNotEmpty(),
                            "urlList" to dataBean
                        )
                    }
                }

                // Both branches end here, so the count and the whole list are refreshed after
                // every child click.
                selectedCount = selectedItems.size
                adapter.notifyDataSetChanged()
            }

        }
        getDataBinding().tvManagement.setOnClickListener {
            manageImages()
        }
        getDataBinding().tvSelect.setOnClickListener {
            // The label is picked from the state before toggling. With 5 of 5 rows selected it
            // becomes 全选, because toggleSelectAll is about to clear them.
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
        getDataBinding().tvDelete.setOnClickListener(ActionClickListener(3, this))
        getDataBinding().tvErase.setOnClickListener(ButtonClickListener(0, this))
        getDataBinding().guideLayout.setOnClickListener(DispatchClickListener(4, this))

        this@LocationImageListActivity.launch {

            dataList.clear()
            val connect = MediaDataViewModel().getLocationInfo()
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
        // Each call flips the menu, the management bar and every row's showSelect flag, so two
        // calls restore the original view.
        getDataBinding().run {
            layMenu.root.isVisible = !layMenu.root.isVisible
            lyManagement.isVisible = !lyManagement.isVisible
        }

        mAdapter.run {
            dataList.forEach {
                (it as ImageLocationListBean).showSelect = !it.showSelect
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Compares counts only, so it is true when there are no rows and no selection.
     */
    val allSelected: Boolean
        get() = selectedItems.size == dataList.size

    // 全选 / 取消全选
    private fun toggleSelectAll() {
        // Either branch leaves selectedItems and the stats flags agreeing: after selecting,
        // selectedItems holds the indices 0 until size; after clearing, it holds none.
        if (selectedItems.size == dataList.size) {
            // 取消全选
            selectedItems.clear()

            mAdapter.run {
                dataList.forEach {
                    (it as ImageLocationListBean).stats = false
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
                    (it as ImageLocationListBean).stats = true
                }
            }
        }
        mAdapter.notifyDataSetChanged()
        selectedCount = selectedItems.size
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun removeSelectedItems() {
        // 将选中的项目逆序排列，从后向前删除
        val sortedSelected = selectedItems.sortedDescending()

        // 存储被删除的项目
        val deletedItems = mutableListOf<ImageLocationListBean>()

        //每个分组 计算它选中的数量
        val groupSelectedCount = mutableMapOf<Int, Int>()

        // 获取所有选中的项目
        for (position in sortedSelected) {
            // Positions are read highest first. Selection [1, 3] gives [3, 1], so the later
            // removeAt calls on dataList never shift an index that is still waiting to be removed.
            val item = mAdapter.data[position] // 获取当前项目
            deletedItems.add(item) // 将项目添加到删除列表
            // groupId is the entry's own index in deletedItems, so every key is new and every
            // count ends as 1. Three selected rows give {0:1, 1:1, 2:1}.
            val groupId = deletedItems.size-1
            groupSelectedCount[groupId] = groupSelectedCount.getOrDefault(groupId, 0) + 1
        }
        // These copy() results are the beans whose isQX is cleared, whose count is rewritten and
        // whose beans are taken out of savedLocations.
        val deletedItems2 = deletedItems.map {
            it.copy()
        }

        // For every path in the originals, matching paths are removed from each copy's imagePaths.
        // The second double loop below does the same in the other direction.
        deletedItems.forEach {
            it.dataBean?.imagePaths?.forEach { imageItem ->
                deletedItems2.forEach {
                    it.dataBean?.imagePaths?.removeIf { it.path.equals(imageItem.path) }
                }
            }
        }
        // 更新 deletedItems2 中的数量
        for (i in deletedItems2.indices) {
            val item = deletedItems2[i]
            if (item.dataBean!=null) {
                val groupId = i
                // The copy's count is looked up by its index, which is the same index used as
                // groupId when counting.
                item.dataBean?.count = groupSelectedCount.getOrDefault(groupId, 0)
            }
        }

        deletedItems2.forEach {
            it.dataBean?.imagePaths?.forEach { imageItem ->
                deletedItems.forEach {
                    it.dataBean?.imagePaths?.removeIf { it.path.equals(imageItem.path) }
                }
            }
        }
        this@LocationImageListActivity.launch {
            for (deletedItem in deletedItems2) {
                deletedItem.dataBean?.let {
                    it.isQX=false
                }
            }
            val sb = StringBuilder()
            sb.append("删除成功，包含：")

            // The toast lists each deleted bean as app_name(count张) followed by 、, then appends 共
            // with the number of paths still held by the originals.
            deletedItems.forEach {
                val dataBean = it.dataBean
                var str ="${dataBean?.app_name}(${dataBean?.count}张)"
                sb.append("${str}、")
            }
            sb.append("共${deletedItems.flatMap { it.dataBean?.imagePaths ?: emptyList() }.size}张")
            getDataBinding().tvCount.text="已选择${deletedItems2.flatMap { it.dataBean?.imagePaths ?: emptyList() }.size}张图片"
            ToastUtils.showCenter("$sb")
            val listType = object : TypeToken<ArrayList<Any>>() {}.type

            //移除选择
            sortedSelected.forEach { dataList.removeAt(it) }

            //泄露位置保存数据
            savedLocations.removeAll(deletedItems2.mapNotNull { it.dataBean })
            // The removeAll above matches beans by equals, so a stored entry is dropped only if it
            // equals a copy's bean; both lists are written with ArrayList<Any> as the declared
            // type.
            val json = Gson().toJson(savedLocations, listType)
            SettingsStore.put("locationList", json)

            //删除的数据保存
            deletedLocations.addAll(deletedItems.mapNotNull { it.dataBean })
            // Beans left with no image paths are not kept in the deleted list.
            deletedLocations.removeIf {
                (it as LocationBean).imagePaths.isEmpty()
            }

            val json2 = Gson().toJson(deletedLocations, listType)
            SettingsStore.put("location_delete_list", json2)

            // 更新 UI
            selectedItems.clear()
            selectedCount = selectedItems.size
            mAdapter.notifyDataSetChanged()

            // Shown only after both lists have been saved.
            AdHelper.showInterstitialAd(this@LocationImageListActivity){}
        }

    }
}
