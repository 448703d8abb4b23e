/*
 * Wires the tools tab's three rows to their open actions. Each action is built once per initView
 * call, holds this fragment, and runs again on every tap of its row.
 */
package com.jallenia.clear.ui.fragment

import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentToolBinding

/** The small-tools tab: clean punch card, lucky wheel and screen light. */
class ToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentToolBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_tool

    override fun initView() {
        // Built outside the listener, so repeated taps reuse the same action object instead of
        // creating a new one each time.
        val punchCard = OpenClearPunchCardAction(this)
        binding.llPunchCard.setOnClickListener { punchCard() }
        val luckyWheel = OpenLuckyWheelAction(this)
        binding.llLuckyWheel.setOnClickListener { luckyWheel() }
        val screenLight = OpenScreenLightAction(this)
        binding.llScreenLight.setOnClickListener { screenLight() }
    }
}
