/*
 * Shows a ranked list of app usage items for battery use. initView sets a light status bar font
 * and binds a BatteryRankAdapter over the shared dataList to the RecyclerView. It then requests an
 * interstitial and a feed ad and starts BatteryRankLoader on Dispatchers.IO. The loader gets the
 * activity itself, and dataList and mAdapter are public members that can be reached through that
 * reference.
 */
package com.jallenia.clear.ui.activity

import ad.loader.loadFeedAd
import ad.loader.loadInterstitialAd
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.clear.model.AppUsageItem
import app.clear.task.BatteryRankLoader
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.BatteryRankAdapter
import com.jallenia.clear.databinding.ActivityBatteryRankBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import recycler.setup

class BatteryRankActivity : BaseAdActivity<BaseViewModel<*>, ActivityBatteryRankBinding>() {
    /**
     * lateinit, assigned in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: BatteryRankAdapter

    val dataList = ArrayList<AppUsageItem>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_battery_rank;
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            statusBarDarkFont(false)
        }.init()
        mAdapter = BatteryRankAdapter(
            R.layout.item_battery,
            dataList
        )
        mAdapter.maxValue = 1L

        binding.run {

            rvResult.setup()
            rvResult.layoutManager = LinearLayoutManager(this@BatteryRankActivity)
            rvResult.adapter = mAdapter

        }
        loadInterstitialAd(this)
        loadFeedAd(this, binding.flAd)
        // launch is called on the activity itself, so the coroutine belongs to the scope this
        // class inherits, and only the loader's work is moved onto Dispatchers.IO.
        launch(Dispatchers.IO) {
            BatteryRankLoader(activity = this@BatteryRankActivity).loadIntentData()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }


}
