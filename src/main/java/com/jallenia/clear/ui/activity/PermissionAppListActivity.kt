/*
 * Lists the installed apps that request one permission. The title extra heads the page, and each
 * package name in the packages extra becomes a row labelled with the app name ObservableManager
 * has for it.
 */
package com.jallenia.clear.ui.activity

import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.UninstallAppAdapter
import com.jallenia.clear.databinding.ActivityPermissionAppListBinding
import com.ralterix.android.tools.calendar.ToolClickListener
import model.MapUtils

/** The installed apps that request one permission (extras "title" and "packages"). */
class PermissionAppListActivity : BaseAdActivity<BaseViewModel<*>, ActivityPermissionAppListBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_permission_app_list

    override fun initView() {
        binding.ivBack.setOnClickListener(ToolClickListener(this, 6))
        binding.tvTitle.text = intent.getStringExtra("title")
        // A missing extra gives an empty list, and a package ObservableManager cannot find is
        // shown under its package name.
        val apps = intent.getStringArrayListExtra("packages").orEmpty().map {
            MapUtils(ObservableManager.getInstance().findAppBean(it)?.appName ?: it, it)
        }
        binding.recyclerView.adapter = UninstallAppAdapter(R.layout.item_uninstall_app_list, apps.toMutableList())
    }
}
