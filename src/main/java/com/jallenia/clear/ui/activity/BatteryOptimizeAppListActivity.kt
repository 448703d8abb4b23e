/*
 * Lists installed apps in two groups by their battery-optimization status. initView walks the
 * "APP_KEY" entries cached by ObservableManager and asks PowerManager whether each package is
 * exempt from battery optimizations. Exempt apps go to ignoredApps, shown in rvClose, and the rest
 * go to optimizableApps, shown in rvOpen. Each list has its own adapter and item-click listener,
 * and the back view gets its own click listener.
 */
package com.jallenia.clear.ui.activity

import android.content.res.Resources
import android.os.PowerManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.BatteryOptimizeAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityBatteryOptimizeAppListBinding
import listener.OptimizableItemClickListener
import model.AppBatteryItem
import app.beltafen.ObservableManager

/**
 * @description:电池优化应用列表
 */
class BatteryOptimizeAppListActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityBatteryOptimizeAppListBinding>() {
    private var statusBarHeight: Int =
        Resources.getSystem().getDimensionPixelSize(
            Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        )

    lateinit var mCloseAdapter: BatteryOptimizeAdapter
    lateinit var mOpenAdapter: BatteryOptimizeAdapter

    /**
     * Filled once in initView and passed to the adapters; the fourth AppBatteryItem argument
     * records whether the app was exempt.
     */
    val ignoredApps: ArrayList<AppBatteryItem> = ArrayList()
    val optimizableApps: ArrayList<AppBatteryItem> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_battery_optimize_app_list
    }

    override fun initView() {
        // This packageName is the activity's own; inside the loop below, a local of the same name
        // shadows it.
        if (packageName=="com.csxm.cleanpunchy"){
            com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true).init()
        }

        val iterator = ObservableManager.getInstance().getFileList("APP_KEY").iterator()

        while (iterator.hasNext()) {
            // Each entry is cast to FileBean, so an entry of another type throws
            // ClassCastException and stops initView.
            val bean = iterator.next() as FileBean
            val packageName = bean.packageName

            // Starts as true, so an app whose lookup throws is put in the exempt list.
            var batteryIgnored: Boolean = true

            try {
                val powerManager: PowerManager =
                    com.didichuxing.doraemonkit.util.j.a().getSystemService(POWER_SERVICE) as PowerManager
                // isIgnoringBatteryOptimizations reports whether the given package is on the
                // system's battery-optimization whitelist.
                batteryIgnored = powerManager.isIgnoringBatteryOptimizations(packageName)
            } catch (e: Exception) {
            }


            if (batteryIgnored) {
                ignoredApps.add(
                    AppBatteryItem(
                        bean.appName,
                        bean.appIcon,
                        bean.packageName,
                        true
                    )

                )
            } else {
                optimizableApps.add(
                    AppBatteryItem(
                        bean.appName,
                        bean.appIcon,
                        bean.packageName,
                        false
                    )

                )

            }


        }

        // The exempt apps go to rvClose and the non-exempt apps to rvOpen; each adapter gets its
        // own click listener.
        mCloseAdapter = BatteryOptimizeAdapter(ignoredApps)
        mCloseAdapter.setOnItemClickListener(
            com.google.android.exoplayer2.source.hls.a_2(this)
        )
        mBinding.rvClose.adapter = mCloseAdapter
        mOpenAdapter = BatteryOptimizeAdapter(optimizableApps)
        mOpenAdapter.setOnItemClickListener(
            OptimizableItemClickListener(this)
        )
        mBinding.backView.also {
            it.setOnClickListener(
                BackClickListener(4, this)
            )
        }

        mBinding.rvOpen.adapter = mOpenAdapter
    }
}
