/*
 * Lists APK files from a shared scan that also appear in the app scan, and lets the user tick
 * rows, watch a selected/total counter and open a delete confirmation. lazyLoadData creates the
 * list and adapter and wires the child clicks and buttons. It then filters the two
 * ObservableManager lists on the IO dispatcher and hands the result to the main thread.
 * selectedItems holds row positions and is kept in step with each ApkItem's isSelected flag.
 * onActivityResult removes the row at selectedPosition when request code 1 comes back with
 * RESULT_OK.
 */
package com.jallenia.clear.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ApkListAdapter
import com.jallenia.clear.databinding.LayoutApkFunctionBinding
import com.didichuxing.doraemonkit.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.ApkItem
import app.beltafen.EmptyViewHelper
import app.beltafen.ObservableManager
import com.ralterix.android.tools.widget.generation.ClickDispatchListener

class InstalledApkListFragment : BaseLazyFragment<BaseViewModel<*>, LayoutApkFunctionBinding>() {
    /**
     * Both lateinit fields are assigned only in lazyLoadData. Touching them earlier, for example
     * from onActivityResult, throws UninitializedPropertyAccessException.
     */
    lateinit var mList: ArrayList<ApkItem>
    lateinit var mAdapter: ApkListAdapter
    /**
     * -1 stands for no row. onActivityResult checks the value against mList.indices before
     * removing anything.
     */
    var selectedPosition: Int = -1
    /**
     * Stores positions into mList, not items, so each entry refers to a row only while rows keep
     * their order and count.
     */
    val selectedItems = mutableListOf<Int>()

    override fun getLayoutId(): Int {
        return R.layout.layout_apk_function
    }

    override fun initView() {}

    override fun lazyLoadData() {
        mList = arrayListOf()
        mAdapter = ApkListAdapter(mList)
        getBinding().recyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.iv_select)
        // Each tap on iv_select flips the position's membership, and isSelected follows it.
        // Tapping position 2 twice out of 5 rows first shows 1/5 and then 0/5.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mList[position]
            if (selectedItems.contains(position)) {
                selectedItems.remove(position)
                item.isSelected = false
            } else {
                selectedItems.add(position)
                item.isSelected = true
            }
            updateSelectedCount(selectedItems.size, mList.size)
            adapter.notifyItemChanged(position)
        }
        getBinding().selectAll.setOnClickListener(ClickDispatchListener(6, this))
        getBinding().tvDelete.setOnClickListener {
            if (selectedItems.isEmpty()) {
                ToastUtils.b("您未勾选任何应用")
                return@setOnClickListener
            }
            DeleteConfirmDialog(this).invoke()
        }
        launch(Dispatchers.IO) {
            val apkList = ObservableManager.getInstance().getFileList("APK_KEY")
            val appList = ObservableManager.getInstance().getFileList("APP_KEY")
            val found = arrayListOf<ApkItem>()
            for (apkFileBean in apkList) {
                // contains relies on the bean's equals, so an APK is kept only when an equal entry
                // exists in the APP_KEY list.
                if (appList.contains(apkFileBean)) {
                    val apkItem = ApkItem(
                        apkFileBean.appName,
                        apkFileBean.filePath,
                        apkFileBean.packageName,
                        apkFileBean.versionName
                    )
                    found.add(apkItem)
                }
            }
            // The list and adapter are changed on the main thread, in one batch after the whole
            // scan has been filtered.
            withContext(Dispatchers.Main) {
                mList.addAll(found)
                mAdapter.notifyDataSetChanged()
                // An empty result shows 0/0 and an empty view. Two package names get a custom
                // image and text, and every other package gets the helper's default view.
                if (mList.size == 0) {
                    updateSelectedCount(0, 0)
                    if (requireContext().packageName == "com.csxx.cleanmaster" || requireContext().packageName == "com.jallenia.cleankeys") {
                        EmptyViewHelper.setEmptyView(
                            requireContext(),
                            mAdapter,
                            Gravity.CENTER,
                            R.mipmap.ic_img_empty_simming,
                            "没有发现相关内容哦~"
                        )
                    } else {
                        EmptyViewHelper.setDefaultEmptyView(requireContext(), mAdapter)
                    }
                } else {
                    updateSelectedCount(0, mList.size)
                }
                // The cancel button is wired only after loading finishes. It clears the stored
                // positions and every isSelected flag, then resets the counter to 0/total.
                getBinding().tvCancel.setOnClickListener {
                    selectedItems.clear()
                    mList.forEach { it.isSelected = false }
                    mAdapter.notifyDataSetChanged()
                    updateSelectedCount(0, mList.size)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateSelectedCount(selected: Int, total: Int) {
        // For example, selected 2 and total 5 show "已选: 2/5".
        getBinding().tvSelected.text = "已选: $selected/$total"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 处理卸载结果
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.b("卸载成功")
                // 移除已卸载的项目
                if (selectedPosition in mList.indices) {
                    mList.removeAt(selectedPosition)
                    mAdapter.notifyItemRemoved(selectedPosition)
                }
            } else {
                ToastUtils.b("卸载失败")
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }


}
