/*
 * Removes each selected APK from the fragment's list and passes its file to FileDeleter, then
 * clears selectedItems, shows an interstitial ad, passes 删除成功 to ToastUtils.b and sets the default
 * empty view once the list is empty. It works directly on the fragment's mList, mAdapter and
 * binding, so it must run after lazyLoadData has created them.
 */
package com.jallenia.clear.ui.fragment

import com.didichuxing.doraemonkit.util.ToastUtils
import app.beltafen.EmptyViewHelper
import app.beltafen.FileDeleter
import ad.loader.AdLoaders
import java.io.File

/**
 * 删除选中的Apk
 */
class DeleteSelectedApksAction(private val fragment: UninstalledApkListFragment) : () -> Unit {
    override fun invoke() {
         fragment.requireContext()?.let { ctx ->
        val iterator = fragment.mList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.isSelected) {
                // Removing through the iterator keeps the loop valid while mList shrinks under it.
                iterator.remove()
                fragment.updateSelectedCount(0, fragment.mList.size)
                FileDeleter.delete(ctx, File(item.path))
                fragment.mAdapter.notifyDataSetChanged()
            }
        }
        fragment.selectedItems.clear()
        // 显示插屏广告
        AdLoaders.showInterstitialAd(fragment.requireActivity())
        fragment.binding.selectAll.isSelected = false
        ToastUtils.b("删除成功")
        if (fragment.mList.isEmpty()) {
            //如果是空视图的情况就设置一个空文件的布局
            EmptyViewHelper.setDefaultEmptyView(
                fragment.requireContext(),
                fragment.mAdapter
            )
            fragment.mAdapter.notifyDataSetChanged()
        }
    }
    }
}
