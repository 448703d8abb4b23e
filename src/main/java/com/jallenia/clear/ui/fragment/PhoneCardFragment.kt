/*
 * Draws one home card from its constructor values and shows the finished state once FeatureGate
 * reports its functionId done. initView fills in the text, the menu and two Lottie animations
 * chosen by lottieIndex, then checks the done state. Any ClearEvent2 posted later makes it check
 * again on the main thread. The menu flips only between onStart and onStop.
 */
package com.jallenia.clear.ui.fragment

import adapter.MenuAdapter
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBinding
import event.ClearEvent2
import manager.FeatureGate
import model.MenuItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A card of the home pager, laid out as PhoneSafeFragment's: a title and tips, a top and a button
 * animation (lottie_mian_top_N), a flipping menu, an action button, and the done state of its
 * feature once that feature has run today.
 */
abstract class PhoneCardFragment(
    private val title: String,
    private val tips: String,
    private val action: String,
    private val lottieIndex: Int,
    private val functionId: Int,
    private val doneText: String,
    private val menu: List<String>
) : BaseFragment<BaseViewModel<*>, FragmentPhoneSpeedUpBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_phone_speed_up

    /** What the card's button does. */
    abstract fun onAction(view: View)

    override fun initView() {
        getDataBinding().viewTip.visibility = View.INVISIBLE
        // Each menu string becomes a MenuItem with the same icon, both flags false and empty extra
        // text.
        getDataBinding().viewFlipper.adapter = MenuAdapter(requireContext(), menu.map { MenuItem(R.mipmap.ic_safe, it, false, false, "") })
        getDataBinding().tvAction.text = action
        getDataBinding().btnAction.setOnClickListener { onAction(it) }
        val root = getDataBinding().root
        root.findViewById<View>(R.id.main_tips_any).visibility = View.VISIBLE
        root.findViewById<TextView>(R.id.tv_title).text = title
        root.findViewById<TextView>(R.id.tv_tips).apply { text = tips; visibility = View.VISIBLE }
        // With lottieIndex 2 the files are lottie_mian_top_2.json and lottie_mian_top_btn_2.json;
        // both animations start at once.
        root.findViewById<LottieAnimationView>(R.id.lav_main_top).apply { setAnimation("lottie_mian_top_$lottieIndex.json"); playAnimation() }
        root.findViewById<LottieAnimationView>(R.id.lav_main_top_btn).apply { setAnimation("lottie_mian_top_btn_$lottieIndex.json"); playAnimation() }
        showDoneState()
    }

    private fun showDoneState() {
        // Only the done case changes views; a card that is not done keeps the layout's default
        // state.
        if (FeatureGate.isFunctionDone(functionId)) {
            val root = getDataBinding().root
            root.findViewById<View>(R.id.viewNoComplete).visibility = View.GONE
            root.findViewById<View>(R.id.viewComplete).visibility = View.VISIBLE
            root.findViewById<TextView>(R.id.tvComplete).text = doneText
        }
    }

    /**
     * Every ClearEvent2 arrives here, whatever feature sent it; the FeatureGate check against this
     * card's functionId decides whether anything changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: ClearEvent2) {
        showDoneState()
    }

    override fun onStart() {
        super.onStart()
        // Started here and stopped in onStop, so the menu does not flip while the card is not
        // visible.
        getDataBinding().viewFlipper.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        getDataBinding().viewFlipper.stopFlipping()
    }

    override fun isEventBusEnabled(): Boolean = true
}
