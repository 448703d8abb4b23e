package com.jallenia.clear.ui.fragment

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentFreeToolBinding

/** The free tools tab: cooling, battery ranking, app uninstall and battery repair. */
class FreeToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentFreeToolBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_free_tool

    override fun initView() {
        val actions = mapOf(
            binding.tvCooling to FreeToolCoolingDialogAction(this),
            binding.tvBatteryRank to RequestFreeToolPermissionAction(this),
            binding.tvAppUninstall to OpenAppUninstallAction(this),
            binding.tvBatteryRepair to ShowBatteryRepairDialogAction(this)
        )
        actions.forEach { (tile, action) -> tile.setOnClickListener { action() } }
    }

    /** Runs [next], which checks usage access itself and asks for it when missing. */
    fun checkUsageStatsPermission(next: () -> Unit) = next()
}
