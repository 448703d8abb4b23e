/*
 * Lists the scanned apps whose use in the last week matches shows() and follows each uninstall
 * through to its result. loadData runs one usage-stats query and then filters the scan's "APP_KEY"
 * list with it. UninstallCallback records the package in pendingUninstall and starts the system
 * delete screen. When the fragment resumes, onResume looks that package up and removes its row
 * only if the package is no longer installed, so a cancelled uninstall leaves the list unchanged.
 */
package com.jallenia.clear.ui.fragment

import android.app.usage.UsageStatsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import app.beltafen.ObservableManager
import app.clean.handlers.MainUiListener
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AppInformationAdapter
import com.jallenia.clear.databinding.LayoutAppUninstallBinding
import entity.AppInfoItem

/**
 * App uninstall's "常用软件" page: the scanned apps used in the last week. A row's uninstall button
 * asks first (MainUiListener), then hands the package to the system's package installer.
 */
open class CommonAppListFragment : BaseLazyFragment<BaseViewModel<*>, LayoutAppUninstallBinding>() {
    /**
     * The rows of the adapter, in the same order.
     */
    val appList = ArrayList<AppInfoItem>()
    lateinit var mAdapter: AppInformationAdapter
    /**
     * The package handed to the installer, kept until the next onResume.
     */
    private var pendingUninstall: String? = null

    override fun onResume() {
        super.onResume()
        val pkg = pendingUninstall ?: return
        // Cleared first, so a later resume does not check the same package again.
        pendingUninstall = null
        // The row is looked up by package name rather than by position, and nothing is done if no
        // row has that package.
        val index = appList.indexOfFirst { it.packageName == pkg }
        if (index < 0) return
        val installed = try {
            // getPackageInfo throws NameNotFoundException once the package is gone, and that
            // exception is the sign that the uninstall happened.
            requireContext().packageManager.getPackageInfo(pkg, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        if (!installed) {
            appList.removeAt(index)
            mAdapter.notifyItemRemoved(index)
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_app_uninstall

    override fun initView() {
        mAdapter = AppInformationAdapter(appList)
        mAdapter.addChildClickViewIds(R.id.tv_uninstall)
        mAdapter.setOnItemChildClickListener(MainUiListener(this))
        binding.recyclerView.adapter = mAdapter
    }

    override fun loadData() {
        // The usage query runs once, before the filter, and is not repeated for each app.
        val usedLastWeek = recentlyUsedPackages()
        ObservableManager.getInstance().getFileList("APP_KEY")
            .filter { shows(it.packageName in usedLastWeek) }
            .forEach { appList.add(AppInfoItem(it.packageName, it.appName, it.size)) }
        mAdapter.notifyDataSetChanged()
    }

    /** This page lists the apps used in the last week. */
    protected open fun shows(usedLastWeek: Boolean) = usedLastWeek

    private fun recentlyUsedPackages(): Set<String> {
        val now = System.currentTimeMillis()
        val usage = requireContext().getSystemService(UsageStatsManager::class.java)
        // The aggregate is a map from package name to UsageStats; the filter keeps only packages
        // whose own lastTimeUsed lies within the last seven days.
        return usage.queryAndAggregateUsageStats(now - WEEK_MILLIS, now)
            .filterValues { it.lastTimeUsed >= now - WEEK_MILLIS }.keys
    }

    /** Confirmed: the package installer uninstalls the app, and its row leaves the list once the app is gone. */
    class UninstallCallback(private val fragment: CommonAppListFragment, private val position: Int) : () -> Unit {
        override fun invoke() {
            // The position is the row whose button was tapped when this callback was built.
            val app = fragment.appList[position]
            fragment.pendingUninstall = app.packageName
            fragment.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName)))
        }
    }

    companion object {
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604_800_000 ms.
         */
        private const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L
    }
}
