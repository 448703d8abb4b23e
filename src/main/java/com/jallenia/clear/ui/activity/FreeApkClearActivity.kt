/*
 * Lists installer-package files that are not also in the app-file list, lets the user pick them,
 * and shows how many are picked and their total size. initView builds itemList from two shared
 * file lists, hands it to the adapter and wires the clicks to listener objects that receive this
 * activity. updateSelectionSummary reads only the adapter's data, so it needs mAdapter to be
 * assigned first. onResume redraws the rows and recomputes the summary and the select-all state
 * each time the activity comes back to the foreground.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import androidx.core.text.buildSpannedString
import androidx.recyclerview.widget.LinearLayoutManager
import click.IndexedClickListener
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.ApkListAdapter
import com.jallenia.clear.databinding.ActivityClearApkPackageBinding
import com.ralterix.android.tools.redenvelope.ActionClickListener
import common.ViewClickUtils
import ext.RecyclerViewInitializer
import app.clear.task.FreeApkItemClickListener
import handler.SelectAllClickListener
import item.ApkItem
import app.beltafen.ObservableManager

/**
 *  安装包清理
 */
class FreeApkClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityClearApkPackageBinding>() {



    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Rows built once in initView; the adapter is created on this same list.
     */
    val itemList = ArrayList<ApkItem>()
    // 列表适配器
    lateinit var mAdapter: ApkListAdapter
    // 安装包文件列表
     val apkFiles = ObservableManager.getInstance().getFileList("APK_KEY")
    // 应用程序文件列表
     val appFiles = ObservableManager.getInstance().getFileList("APP_KEY")

     override fun getLayoutId(): Int {
        return R.layout.activity_clear_apk_package
    }

     override fun initView() {
        with(com.gyf.immersionbar.ImmersionBar.with(this@FreeApkClearActivity)) {
            statusBarDarkFont(false)
            init()
        }
        // 筛选出不在应用程序文件列表中的文件
        for (fileBean in apkFiles) {
            // Matching uses the file entries' own equality. For example, 5 packages of which 2 are
            // also app files give 3 rows.
            if (!appFiles.contains(fileBean)) {
                itemList.add(
                    ApkItem(
                        fileBean.icon,
                        fileBean.name,
                        fileBean.path,
                        fileBean.size
                    )
                )
            }
        }
        mAdapter = ApkListAdapter(itemList)
        mBinding.recyclerView.run {
            RecyclerViewInitializer.invoke(this)
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@FreeApkClearActivity)
        }
        // Only the select icon reports child clicks, and FreeApkItemClickListener handles them
        // with this activity.
        mAdapter.addChildClickViewIds(R.id.iv_select)
        mAdapter.setOnItemChildClickListener(FreeApkItemClickListener(this))
        mBinding.btnClean.setOnClickListener(ActionClickListener(2, this@FreeApkClearActivity))
        // Taps on select-all closer than 2000 ms apart are throttled.
        ViewClickUtils.setOnThrottledClickListener(mBinding.ivSelect, 2000L, SelectAllClickListener(this))
        // Fills the count and size labels before the user has touched anything.
        updateSelectionSummary()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            IndexedClickListener(4, this@FreeApkClearActivity)
        )
        AdLoaders.loadInterstitialAd(this@FreeApkClearActivity)
    }

     fun updateSelectionSummary() {
        // Every element of the adapter data is cast to ApkItem, so the adapter must only ever hold
        // ApkItem rows.
        val selectedCount = mAdapter.data.count { (it as ApkItem).isSelected }
        val totalCount = mAdapter.data.size
        // 更新已选数量
        mBinding.tvSelectedCount.text = "已选：${selectedCount}/${totalCount}"
        // Adds up size over the selected rows only; with nothing selected it is 0.
        val selectedSize = mAdapter.data.filter { item -> (item as ApkItem).isSelected }.sumOf { (it as ApkItem).size }
        // Sizes are treated as bytes and get the largest unit they reach. For example, 1,572,864
        // gives "1.50" MB, 512 gives "0.50" KB and 0 gives "0.00" KB. String.format uses the
        // default locale, so the decimal mark can differ by locale.
        val (sizeValue, sizeUnit) = when {
            selectedSize >= 1024 * 1024 * 1024 -> Pair(
                String.format("%.2f", selectedSize / (1024f * 1024f * 1024f)),
                "GB"
            )
            selectedSize >= 1024 * 1024 -> Pair(
                String.format("%.2f", selectedSize / (1024f * 1024f)),
                "MB"
            )
            else -> Pair(
                String.format("%.2f", selectedSize / 1024f),
                "KB"
            )
        }


        // The number and the unit are joined with no space, as in "1.50MB". Both are bold white,
        // with the number at 36sp and the unit at 16sp.
        mBinding.tvSize.text = buildSpannedString {
            val valueSpans = arrayOf<Any>(
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(36, true),
                StyleSpan(Typeface.BOLD)
            )
            append(SpannableStringBuilder(sizeValue).apply {
                for (span in valueSpans) {
                    // Each span covers the whole inner builder, and append carries the spans into
                    // the outer text.
                    setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            })
            val unitSpans = arrayOf<Any>(
                ForegroundColorSpan(Color.WHITE),
                AbsoluteSizeSpan(16, true),
                StyleSpan(Typeface.BOLD)
            )
            append(SpannableStringBuilder(sizeUnit).apply {
                for (span in unitSpans) {
                    setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds every row so that selection flags changed since the last draw are shown.
        mAdapter.notifyDataSetChanged()
        updateSelectionSummary()

        val selectedCount = mAdapter.data.count { (it as ApkItem).isSelected }
        val totalCount = mAdapter.data.size

        // 更新全选
        if(mAdapter.data.size==0){
            mBinding.ivSelect.isSelected = false
        }else {
            mBinding.ivSelect.isSelected = selectedCount == totalCount
        }
    }
}
