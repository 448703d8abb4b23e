package com.jallenia.clear.ui.fragment

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentAntcleanupBinding
import model.AppItem

/**
 * The clean-up tools tab: battery optimisation, memory release, network check, security scan,
 * battery ranking, device details and phone cooling, each tile running its action.
 */
class AntCleanUpToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentAntcleanupBinding>() {
    /** The installed apps of the scan ("APP_KEY"), and the list the security scan shows. */
    val appItems = ArrayList<AppItem>()
    val otherItems = ArrayList<AppItem>()

    override fun getLayoutId(): Int = R.layout.fragment_antcleanup

    override fun initView() {
        val actions = mapOf(
            binding.tvBatteryOptimize to AntBatteryOptimizeDialogAction(this),
            binding.tvMemoryRelease to AntMemoryReleaseDialogAction(this),
            binding.tvNetwork to AntLocationPermissionAction(this),
            binding.tvSecurityScan to AntScanAction(this),
            binding.tvBatteryRank to RequestAntCleanPermissionAction(this),
            binding.tvDeviceInfo to OpenDeviceDetailsAction(this),
            binding.tvPhoneCooling to ShowPhoneCoolingDialogAction(this)
        )
        actions.forEach { (tile, action) -> tile.setOnClickListener { action() } }
    }

    /** Runs [next], which checks usage access itself and asks for it when missing. */
    fun checkUsageStatsPermission(next: () -> Unit) = next()
}
