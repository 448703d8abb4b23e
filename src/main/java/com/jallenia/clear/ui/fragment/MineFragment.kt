package com.jallenia.clear.ui.fragment

import android.content.Intent
import ad.loader.AdLoaders
import ad.loader.ConstantUnitLambda
import com.cssg.greenclean.R
import com.google.android.exoplayer2.trackselection.d
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.UserFunctionAdapter
import com.jallenia.clear.databinding.FragmentMineBinding
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import model.MenuItem2

/**
 * The mine tab, the user tab's other variant: its rows (in trackselection.d's order) open permission
 * settings, the whitelist, feedback, about us and the message centre, or play a reward video.
 */
class MineFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMineBinding>() {
    var isAdShown = false

    private val rows = arrayListOf(
        MenuItem2("权限设置", R.mipmap.ic_private_lock, 12, false),
        MenuItem2("加速白名单", R.mipmap.ic_battery_white, 12, false),
        MenuItem2("用户反馈", R.mipmap.ic_user_feedback, 12, false),
        MenuItem2("关于我们", R.mipmap.ic_user_info, 12, false),
        MenuItem2("消息中心", R.mipmap.ic_message_switch, 12, false),
        MenuItem2("看视频", R.mipmap.ic_user_settings, 12, false)
    )

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView() {
        val adapter = UserFunctionAdapter(R.layout.item_user_function, rows)
        adapter.setOnItemClickListener(d(0, this))
        binding.rcvUser.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        if (!isAdShown) {
            isAdShown = true
            AdLoaders.loadFeedAd(requireActivity(), binding.userAd)
        }
    }

    /** All-files access granted from the whitelist row's tips: the whitelist opens. */
    class PermissionTipsCallback(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            fragment.startActivity(Intent(fragment.requireContext(), BatteryOptimizeAppListActivity::class.java))
        }
    }

    companion object {
        val RewardAdShowCallback: () -> Unit = ConstantUnitLambda
    }

    /** The reward video is done: the tab's feed ad is asked for again on the next resume. */
    class RewardAdCloseCallback(private val fragment: MineFragment) : () -> Unit {
        override fun invoke() {
            fragment.isAdShown = false
        }
    }
}
