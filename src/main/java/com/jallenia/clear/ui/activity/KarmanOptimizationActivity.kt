/*
 * Simulates an app scan by copying package names from the list observed under "APP_KEY" into
 * CacheApp entries. A main-thread runnable then counts them up on screen, one every 100 ms. When
 * the count reaches the total, it shows a result dialog and finishes the activity. onDestroy
 * clears the handler so that a pending tick cannot run after the activity is gone.
 */
package com.jallenia.clear.ui.activity

import android.os.Handler
import android.os.Looper
import app.beltafen.ObservableManager
import app.beltafen.ResultDialogHelper
import entity.CacheApp
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityKarmanOptimizationBinding
import com.cssg.greenclean.R
import viewutil.ViewClickUtils

class KarmanOptimizationActivity : BaseAdActivity<BaseViewModel<*>, ActivityKarmanOptimizationBinding>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_karman_optimization
    }

    private var scannedCount = 0
    private val apps = ArrayList<CacheApp>()
    /**
     * At 100 ms per app, 30 apps take about 3 seconds before the dialog appears.
     */
    private val scanDelay = 100L // 每个应用扫描的模拟时间（毫秒）
    private val handler = Handler(Looper.getMainLooper())

    override fun initView() {

        // 返回
        ViewClickUtils.click(binding.ivBack, 2000L) {
            finish()
        }

        // 扫描文件
        scanFiles()
    }

    private fun scanFiles() {

        // The list is rebuilt only when its size differs from the observed list; the !! throws if
        // observable returns null.
        if (apps?.size != ObservableManager.getInstance().observable("APP_KEY")!!.size) {
            apps?.clear()
            for (fileBean in ObservableManager.getInstance().observable("APP_KEY")!!) {
                val cacheApp = apps?.let { CacheApp(fileBean.packageName) }
                if (cacheApp != null) {
                    apps?.add(cacheApp)
                }
            }
        }

        // 模拟扫描过程
        val totalApps = apps?.size ?: 0

        val runnable = object : Runnable {
            override fun run() {
                if (scannedCount < totalApps) {
                    scannedCount++
                    binding.tvScanned.text = String.format("已扫描%s 款应用", scannedCount)
                    // Reposts itself, so the count rises by one per delay until it reaches
                    // totalApps.
                    handler.postDelayed(this, scanDelay)
                } else {
                    handler.removeCallbacks(this)
                    val text = "卡慢优化"
                    ResultDialogHelper.show(
                        this@KarmanOptimizationActivity,
                        text,
                        "优化完成",
                        "看点有趣的放松下吧！",
                        "lottie_good.json",
                        text,
                        false,
                        false,
                        "needReward",
                        false
                    )
                    finish()
                }
            }
        }
        handler.post(runnable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 移除所有未完成的消息和回调
        handler.removeCallbacksAndMessages(null)
    }
}
