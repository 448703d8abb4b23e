/*
 * Shows one row for each "APP_KEY" entry from ObservableManager, built from the entry's name and
 * packageName. loadData waits two seconds and then builds the list and its adapter, while initView
 * only sets up the back button. Both lateinit fields are assigned only inside that coroutine, so
 * reading them before then throws UninitializedPropertyAccessException.
 */
package com.jallenia.clear.ui.activity

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.UninstallAppAdapter
import com.jallenia.clear.databinding.ActivityUninstallAppListBinding
import com.ralterix.android.tools.netlib.PopupClickListener
import app.beltafen.ObservableManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.MapUtils

class UninstallAppListActivity : BaseAdActivity<BaseViewModel<*>, ActivityUninstallAppListBinding>() {
    companion object
    //卸载应用列表
    private lateinit var mUninstallAppList: MutableList<MapUtils>
    //适配器
    private lateinit var mUninstallAppAdapter: UninstallAppAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_uninstall_app_list
    }

    override fun initView() {
        getBinding().ivBack.setOnClickListener(PopupClickListener(this,4))
    }

    override fun loadData() {
        launch {
            //延迟展示数据
            delay(2000)
            //获取应用管理的实例
            val fileList = ObservableManager.getInstance().getFileList("APP_KEY")
            // A fresh list on each call, so running loadData again replaces the rows instead of
            // appending.
            mUninstallAppList = mutableListOf()
            //拿到所有的安装包数据
            fileList.forEach {
                mUninstallAppList.add(MapUtils(it.name,it.packageName))
            }
            //初始化适配器
            mUninstallAppAdapter = UninstallAppAdapter(R.layout.item_uninstall_app_list,mUninstallAppList)
            getBinding().recyclerView.adapter = mUninstallAppAdapter
        }

    }

}
