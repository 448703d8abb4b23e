/*
 * Shows two swipeable pages of APK lists, installed and uninstalled, in a ViewPager2 kept in step
 * with a TabLayout. initView builds both fragments into mFragmentList before it sets the adapter,
 * because the adapter reads that list. Swiping a page selects the tab at the same position.
 * Selecting a tab moves the pager by matching the tab's visible text. An interstitial ad is loaded
 * only when the starting intent asks for it.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityApkCleanerBinding
import com.jallenia.clear.ui.fragment.InstalledApkListFragment
import com.jallenia.clear.ui.fragment.UninstalledApkListFragment
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.tools.netlib.ListClickListener

class ApkCleanerActivity : BaseAdActivity<BaseViewModel<*>, ActivityApkCleanerBinding>() {
    /**
     * lateinit: reading it before initView assigns it throws UninitializedPropertyAccessException,
     * so the adapter must be set after it is filled.
     */
    lateinit var mFragmentList: ArrayList<BaseLazyFragment<*, *>>
    override fun getLayoutId(): Int {
        return R.layout.activity_apk_cleaner
    }

    override fun initView() {
        // The dark status-bar font is applied only when the running package has this exact name.
        if (packageName=="com.csxm.cleanpunchy"){
            com.gyf.immersionbar.ImmersionBar.with(this).statusBarDarkFont(true).init()
        }

        // A missing extra counts as false, so no interstitial is loaded.
        val isResultRewardVideo = intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)
        if (isResultRewardVideo) {
            AdLoaders.loadInterstitialAd(this)
        }

        val bundle = Bundle()
        val installedFragment = InstalledApkListFragment()
        installedFragment.arguments = bundle
        val bundle1 = Bundle()
        val fragment1 = UninstalledApkListFragment()
        fragment1.arguments = bundle1
        // List order fixes the page indexes: 0 is the installed list and 1 the uninstalled list,
        // matching the numbers set in the tab listener below.
        mFragmentList = arrayListOf<BaseLazyFragment<*, *>>(installedFragment, fragment1)
        mBinding.root.findViewById<View>(R.id.must_back_any)
            .setOnClickListener(ListClickListener(1, this))

        mBinding.viewPager.adapter = AppViewPager2Adapter()
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                mBinding.viewPager.currentItem = position
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position), true)

            }
        })

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by their displayed text, so a tab whose label is neither string
                // leaves the page unchanged.
                if (tab?.text == "已安装") {
                    mBinding.viewPager.currentItem = pageZero
                } else if (tab?.text == "未安装") {
                    mBinding.viewPager.currentItem = 1
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }
    /**
     * Returns the already-built fragment instances from mFragmentList rather than new ones, so the
     * item count is that list's size, two here.
     */
    inner class AppViewPager2Adapter : FragmentStateAdapter(this@ApkCleanerActivity) {
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position] as Fragment
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }


    }

    companion object {
        const val pageZero = 0
    }
}
