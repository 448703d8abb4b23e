package com.jallenia.clear.ui.activity

import android.content.Intent
import app.clear.task.permissionLoadCoroutine
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.PermissionAdapter
import com.jallenia.clear.databinding.ActivityPermissionListBinding
import com.ralterix.android.tools.netlib.SwitchClickListener
import com.ralterix.android.tools.webutil.ClickRouter
import entity.PermissionItem
import kotlinx.coroutines.launch

/**
 * App permission audit: each sensitive permission with the number of installed apps that request
 * it (rows no app requests are dropped); a row opens the list of those apps.
 */
class PermissionListActivity : BaseAdActivity<BaseViewModel<*>, ActivityPermissionListBinding>() {
    /** In permissionLoadCoroutine's key order: its Nth key fills the Nth row. */
    val mPermissionList: MutableList<PermissionItem> = listOf(
        "位置信息", "相机", "麦克风", "读取联系人", "修改联系人", "接听电话", "通话记录", "短信", "通知使用权"
    ).map { PermissionItem(it) }.toMutableList()
    lateinit var mPermissionAdapter: PermissionAdapter

    override fun getLayoutId(): Int = R.layout.activity_permission_list

    override fun initView() {
        binding.ivBack.setOnClickListener(ClickRouter(5, this))
        binding.tvGuide.setOnClickListener(SwitchClickListener(8, this))
        mPermissionAdapter = PermissionAdapter(R.layout.item_permission, mPermissionList)
        mPermissionAdapter.setOnItemClickListener { _, _, position ->
            val item = mPermissionList[position]
            startActivity(
                Intent(this, PermissionAppListActivity::class.java)
                    .putExtra("title", item.name)
                    .putStringArrayListExtra("packages", ArrayList(item.appPackages))
            )
        }
        binding.recyclerView.adapter = mPermissionAdapter
    }

    override fun loadData() {
        launch { permissionLoadCoroutine(this@PermissionListActivity) }
    }

    companion object {
        /** The guide row: how to turn a permission off. */
        fun handleClick(activity: PermissionListActivity) {
            activity.startActivity(Intent(activity, PermissionGuideActivity::class.java))
        }
    }
}
