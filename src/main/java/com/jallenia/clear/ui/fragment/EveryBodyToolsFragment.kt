/*
 * Binds this tab's four tool tiles, each to an action object that receives the fragment. The map
 * pairs every tile with its action, and each tap invokes the same action object built once in
 * initView.
 */
package com.jallenia.clear.ui.fragment

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentEveryBodyToolsBinding

/** The tools everybody uses: image, deep (root), video and WeChat cleaning. */
class EveryBodyToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentEveryBodyToolsBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_every_body_tools

    override fun initView() {
        val actions = mapOf(
            binding.tvImageClear to EveryBodyImageClearAction(this),
            binding.tvRootScan to EveryBodyRootScanAction(this),
            binding.tvVideoClear to EveryBodyVideoClearAction(this),
            binding.tvWxClear to EveryBodyWxClearAction(this)
        )
        actions.forEach { (tile, action) -> tile.setOnClickListener { action() } }
    }
}
