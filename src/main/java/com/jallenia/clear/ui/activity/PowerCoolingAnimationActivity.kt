/*
 * Plays a cooling screen for three seconds, then hands over to the result dialog. initView builds
 * an icon grid from the scanned APP_KEY entries, reads the battery temperature from the sticky
 * battery broadcast and starts the Lottie animation. It then posts the delayed step that shows
 * ResultDialogHelper and closes this screen.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.recyclerview.widget.GridLayoutManager
import app.beltafen.ObservableManager
import app.beltafen.ResultDialogHelper
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AppIconAdapter
import com.jallenia.clear.databinding.ActivityPowerCoolingAnimationBinding
import entity.AppItem

/** The cooling animation: the apps that run, the battery's temperature, then the result page. */
class PowerCoolingAnimationActivity : BaseAdActivity<BaseViewModel<*>, ActivityPowerCoolingAnimationBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_power_cooling_animation

    override fun initView() {
        // An icon lookup that throws, for example for a package no longer installed, leaves that
        // item's icon null instead of failing the screen.
        val apps = ObservableManager.getInstance().getFileList("APP_KEY").map { bean ->
            AppItem(bean.path).apply { icon = runCatching { packageManager.getApplicationIcon(bean.packageName) }.getOrNull() }
        }
        // A null receiver returns the last sticky battery intent without registering anything that
        // would need unregistering.
        val battery = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // The extra is in tenths of a degree, so 312 shows as 31.2°C; with no battery intent the
        // label reads 0.0°C.
        mBinding.tvTemp.text = "${(battery?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f}°C"
        mBinding.tvLength.text = "${apps.size}个应用正在发热"
        mBinding.rcvAppList.layoutManager = GridLayoutManager(this, 5)
        mBinding.rcvAppList.adapter = AppIconAdapter(R.layout.item_app_icon, apps.toMutableList())
        mBinding.ivPowerGood.setAnimation("lottie_optimize.json")
        mBinding.ivPowerGood.playAnimation()
        mHandler.postDelayed({
            ResultDialogHelper.show(
                this,
                title = "手机降温",
                scanStatus = "降温完成",
                scanDesc = "已为您降低手机温度",
                safeAnim = "lottie_good.json",
                badAnim = "手机降温",
                isFromStartFlow = intent.getBooleanExtra("isFromStartFlow", false),
            )
            finish()
        }, 3000)
    }
}
