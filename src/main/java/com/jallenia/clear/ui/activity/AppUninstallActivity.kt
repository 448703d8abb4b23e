/*
 * Shows two swipeable pages of app lists, rarely used and commonly used, in a ViewPager2 kept in
 * step with a TabLayout. Unlike the APK cleaner screen, the fragments, adapter and listeners are
 * set up in loadData, and initView only handles the status bar, the optional interstitial ad and
 * the back click. The pager and tabs follow each other both ways: swiping selects the tab at that
 * position, and tapping a tab moves the pager by matching its text.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAppUninstallBinding
import com.jallenia.clear.ui.fragment.CommonAppListFragment
import com.jallenia.clear.ui.fragment.RarelyAppListFragment
import com.google.android.material.tabs.TabLayout
import com.ralterix.android.tools.loan.LoanClickDispatcher

/**
 * 应用卸载清理
 */
class AppUninstallActivity : BaseAdActivity<BaseViewModel<*>, ActivityAppUninstallBinding>() {
    /**
     * lateinit and filled in loadData; the adapter set just after it reads this list, so that
     * order must be kept.
     */
    lateinit var mFragmentList: ArrayList<BaseLazyFragment<*, *>>
    override fun getLayoutId(): Int {
        return R.layout.activity_app_uninstall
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

        mBinding.backView.setOnClickListener(
            LoanClickDispatcher(this, 2)
        )
    }

    override fun loadData() {
        val bundle = Bundle()
        val installedFragment = RarelyAppListFragment()
        installedFragment.arguments = bundle
        val bundle1 = Bundle()
        val fragment1 = CommonAppListFragment()
        fragment1.arguments = bundle1
        // Index 0 is the rarely-used list and index 1 the commonly-used list; the tab listener
        // below relies on this order.
        mFragmentList = arrayListOf<BaseLazyFragment<*, *>>(installedFragment, fragment1)

        mBinding.viewPager.adapter = AppViewPager2Adapter()
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mBinding.viewPager.currentItem = position
                // Moves the tab highlight to the swiped page so the tabs match the pager.
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position), true)
            }
        })

        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by their displayed text, so renaming a label without updating
                // this string stops that tab from switching pages.
                if (tab?.text == "不常用软件") {
                    mBinding.viewPager.currentItem = pageZero
                } else if (tab?.text == "常用软件") {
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
     * Returns the fragment instances already stored in mFragmentList, so there are as many pages
     * as list entries.
     */
    inner class AppViewPager2Adapter : FragmentStateAdapter(this@AppUninstallActivity) {
        override fun createFragment(position: Int): Fragment {
            return mFragmentList[position] as Fragment
        }

        override fun getItemCount(): Int {
            return mFragmentList.size
        }


    }

    companion object {
        private const val pageZero = 0
    }

}
