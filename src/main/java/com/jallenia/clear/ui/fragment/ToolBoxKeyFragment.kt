package com.jallenia.clear.ui.fragment

import android.app.ActivityManager
import android.content.Context
import app.clean.handlers.ToolBoxKeyLaunchAction
import app.clean.handlers.speedClickJob
import app.clear.task.ClickActionRunner
import app.clear.task.DeferredAction
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentToolBoxKeyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

/**
 * The one-key tool box: phone speed-up (key 0), lag optimisation (key 1), album clean, empty
 * folders, deep scan and ad-plugin scan.
 */
class ToolBoxKeyFragment : BaseLazyFragment<BaseViewModel<*>, FragmentToolBoxKeyBinding>() {
    val activityManager: ActivityManager
        get() = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    override fun getLayoutId(): Int = R.layout.fragment_tool_box_key

    override fun initView() {
        val actions = mapOf(
            binding.tvSpeedUp to ToolBoxKeyZeroAction(this),
            binding.tvLagOptimize to ToolBoxKeyOneAction(this),
            binding.tvAlbumClean to OpenKeyAlbumCleanAction(this),
            binding.tvEmptyFolder to OpenKeyEmptyFolderScanAction(this),
            binding.tvRootScan to OpenRootScanAction(this),
            binding.tvAdPlug to ToolBoxKeyAdPlugScanAction(this)
        )
        actions.forEach { (tile, action) -> tile.setOnClickListener { action() } }
    }

    /** Key 0 speeds the phone up (background apps of the scan are stopped); key 1 optimises lag. */
    fun pressKey(key: Int) {
        if (key == 0) {
            val before = Ref.FloatRef()
            val after = Ref.FloatRef()
            val job = async(Dispatchers.IO) { speedClickJob(before, after, this@ToolBoxKeyFragment) }
            ToolBoxKeyLaunchAction(this, job, before, after)()
        } else {
            DeferredAction(3, this)()
        }
    }

    /** Lag optimisation's result, through the dispatcher's arm. */
    fun handleAction() = ClickActionRunner(2, this)()
}
