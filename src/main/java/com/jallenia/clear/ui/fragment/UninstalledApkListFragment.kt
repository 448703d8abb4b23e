/*
 * Lists APK files found on the device that are not among the installed apps, and lets the user
 * select and delete them. lazyLoadData creates mList and mAdapter and wires the click dispatchers.
 * It then filters the file lists on the IO dispatcher and fills the list on Main, showing an empty
 * view when nothing is found. DeleteSelectedApksAction and OpenApkAction work through the public
 * mList, mAdapter, selectedItems and updateSelectedCount.
 */
package com.jallenia.clear.ui.fragment

import android.app.Activity
import android.content.Intent
import model.ApkItem
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ApkListAdapter
import com.jallenia.clear.databinding.LayoutApkFunctionBinding
import com.didichuxing.doraemonkit.util.ToastUtils
import com.ralterix.android.tools.widget.generation.ClickDispatchListener
import app.clear.task.ListenerDispatcher
import app.beltafen.EmptyViewHelper
import app.beltafen.ObservableManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.jallenia.clear.ui.activity.DeleteSelectedClickListener

/**
 * APK安装包
 */
class UninstalledApkListFragment :
    BaseLazyFragment<BaseViewModel<*>, LayoutApkFunctionBinding>() {

    /**
     * Both lateinit fields are set in lazyLoadData; reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mList: ArrayList<ApkItem> //列表数据集合
    lateinit var mAdapter: ApkListAdapter
    /**
     * -1 lies outside mList.indices, so onActivityResult removes nothing while this holds -1.
     */
    val pendingRemovePosition: Int = -1
    val selectedItems = mutableListOf<Int>() // 动态选中项
    /**
     * Shows 已选: selected/total, e.g. 已选: 0/5 after five APKs load.
     */
    fun updateSelectedCount(selectedCount: Int, totalCount: Int) {
        binding.tvSelectedCount.text = "已选: $selectedCount/$totalCount"
    }

    override fun getLayoutId(): Int = R.layout.layout_apk_function

    override fun initView() {
    }

    override fun lazyLoadData() {

        mList = arrayListOf<ApkItem>()
        mAdapter = ApkListAdapter(mList)
        binding.recyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(  //子view点击
            R.id.iv_select,
            R.id.tv_apk_name
        )
        //添加item点击事件
        mAdapter.setOnItemChildClickListener(
            ListenerDispatcher(
                4,
                this
            )
        )
        // File lists are read on the IO dispatcher. Items are collected there, then added to
        // mList and the adapter is notified on Main.
        launch(Dispatchers.IO) {
            //过滤出apk 并且去掉已经安装得apk
            val listAPK = ObservableManager.getInstance().getFileList(
                "APK_KEY"
            )
            val listInstall =
                ObservableManager.getInstance().getFileList("APP_KEY")
            val found = arrayListOf<ApkItem>()
            // An APK is kept only when listInstall contains no equal element, so the match depends
            // on the element type's equals.
            for (fileItem in listAPK) {
                if (!listInstall.contains(fileItem)) {
                    found.add(
                        ApkItem(
                            fileItem.desc,
                            fileItem.path, //安装包地址
                            fileItem.img,
                            fileItem.name
                        )
                    )
                }
            }
            // mList and the views change only on Main, after the whole scan, so the adapter is
            // notified once for the full batch.
            withContext(Dispatchers.Main) {
                mList.addAll(found)
                mAdapter.notifyDataSetChanged()
                if (mList.size == 0) {
                    updateSelectedCount(0, 0)
                    // One specific package name gets a custom empty view with its own image and
                    // text; every other package gets the default one.
                    if (requireContext().packageName == "com.csxx.cleanmaster") {
                        EmptyViewHelper.setEmptyView(
                            requireContext(),
                            mAdapter,
                            17,
                            R.mipmap.ic_img_empty_simming,
                            "没有发现相关内容哦~"
                        )
                    } else {
                        EmptyViewHelper.setDefaultEmptyView(requireContext(), mAdapter)
                    }

                } else {
                    updateSelectedCount(0, mList.size)
                }
            }
        }
        binding.selectAll.setOnClickListener(ClickDispatchListener(8, this))
        binding.btnDelete.setOnClickListener(DeleteSelectedClickListener(11, this))

    }


    /**
     * For request code 1, RESULT_OK passes 卸载成功 to ToastUtils.b and removes the item at
     * pendingRemovePosition only if that index is valid; any other result passes 卸载失败 instead.
     * Every code still reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            //卸载应用跳转
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    ToastUtils.b("卸载成功")
                    // 假设在用户确认卸载后删除对应位置的 item
                    if (pendingRemovePosition in mList.indices) {
                        mList.removeAt(pendingRemovePosition)
                        mAdapter.notifyItemRemoved(pendingRemovePosition)
                    }
                } else {
                    ToastUtils.b("卸载失败")
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
