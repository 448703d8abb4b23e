package com.jallenia.clear.ui.activity

import android.app.ActivityManager
import android.content.Intent
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityStartFlowFunc2Binding
import com.jallenia.clear.ui.main.MainActivity
import cleartask.Flow2MemoryProcessKiller
import app.clear.task.StartFlowClearDataCoroutine
import beltafen.BeltaFenManager
import ad.loader.AdLoaders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.ClearEvent2

/** 开屏流程第二页，随机展示一个尚未完成的功能。 */
class StartFlowFunc2Activity : BaseAdActivity<BaseViewModel<*>, ActivityStartFlowFunc2Binding>() {

    var startX = 0f
    var startY = 0f

    // 尚未完成的功能
    val pendingKeys = arrayListOf<Int>()

    // 本轮选中的功能；返回前台时检测此功能是否已完成
    var selectedFlowKey = 10001

    /** onPause 后为 false，广告回调后重新置为 true。 */
    var active: Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_start_flow_func2

    override fun initView() {
        AdLoaders.loadInterstitialAd(
            this,
            onAdLoaded = {
                active = true
            }
        )

        BeltaFenManager.stateMap.forEach { key, state ->
            if (!state && key != 10005) {
                pendingKeys.add(key)
            }
        }
        if (pendingKeys.size > 0) {
            selectedFlowKey = pendingKeys[(0..<pendingKeys.size).random()]
        } else {
            // 所有功能都已完成，重置当前功能的状态
            BeltaFenManager.setState(selectedFlowKey, false)
        }

        launch(Dispatchers.IO) {
            StartFlowClearDataCoroutine(this@StartFlowFunc2Activity).run(this)
        }
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        async(Dispatchers.IO) {
            Flow2MemoryProcessKiller(this@StartFlowFunc2Activity, activityManager)(this)
        }

        when (selectedFlowKey) {
            10001 -> {
                getDataBinding().b.setAnimation("lottie_mian_top_2.json")
                getDataBinding().b.playAnimation()
                getDataBinding().c.setAnimation("lottie_mian_top_btn_2.json")
                getDataBinding().c.playAnimation()
            }

            10002 -> {
                getDataBinding().b.setAnimation("lottie_mian_top_1.json")
                getDataBinding().b.playAnimation()
                getDataBinding().c.setAnimation("lottie_mian_top_btn_1.json")
                getDataBinding().c.playAnimation()
            }

            10003 -> {
                getDataBinding().b.setAnimation("lottie_mian_top_4.json")
                getDataBinding().b.playAnimation()
                getDataBinding().c.setAnimation("lottie_mian_top_btn_4.json")
                getDataBinding().c.playAnimation()
            }

            10004 -> {
                getDataBinding().b.setAnimation("lottie_mian_top_5.json")
                getDataBinding().b.playAnimation()
                getDataBinding().c.setAnimation("lottie_mian_top_btn_5.json")
                getDataBinding().c.playAnimation()
            }
        }

        getDataBinding().a.setOnClickListener { onBackPressed() }
        getDataBinding().c.setOnClickListener {
            when (selectedFlowKey) {
                10001 -> StartScanFlow2Action(this).invoke()
                10002 -> OpenTrashClearFlow2Action(this).invoke()
                10003 -> ScanFilesFlow2Action(this, ArrayList()).invoke()
                10004 -> OpenCoolingFlow2Action(this).invoke()
            }
        }
    }

    override fun useCustomTitleBar(): Boolean {
        return true
    }

    override fun onBackPressed() {
        if (!intent.getBooleanExtra("isFromHotSplash", false)) {
            startActivity(Intent(this@StartFlowFunc2Activity, MainActivity::class.java))
        }
        super.onBackPressed()
    }

    /**
     * 处理功能完成事件
     *
     * @param event 清理事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: ClearEvent2) {
        when (event.type) {
            0 -> BeltaFenManager.setState(10002, true)
            1 -> BeltaFenManager.setState(10001, true)
            2 -> BeltaFenManager.setState(10003, true)
            3 -> BeltaFenManager.setState(10004, true)
        }
    }

    override fun onPause() {
        super.onPause()
        active = false
    }

    /**
     * 返回前台时检测功能是否已完成。
     */
    override fun onResume() {
        super.onResume()
        if (!active) {
            launch {
                delay(1000)
                if (BeltaFenManager.isFinished(selectedFlowKey)) {
                    onBackPressed()
                }
            }
        }
    }
}
