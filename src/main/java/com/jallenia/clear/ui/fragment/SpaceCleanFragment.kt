package com.jallenia.clear.ui.fragment

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentSpaceCleanBinding

/** MainActivity's space-clean tab: its entries open the duplicate-file clean and the deep scan. */
class SpaceCleanFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSpaceCleanBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_space_clean

    override fun initView() {
        mBinding.llRepeatFile.setOnClickListener { SpaceRepeatFileClearAction(this).invoke() }
        mBinding.llRootScan.setOnClickListener { SpaceRootScanAction(this).invoke() }
    }
}
