/*
 * Routes a click to one of several hosts (an activity, fragments or a dialog), chosen by an
 * integer case and a target cast to the matching type. The listener keeps no state of its own.
 * Case 4 builds a popup once, caches it on the fragment and shows it on every click. Case 5 logs
 * an analytics event, starts a background memory-release task and shows a progress dialog. The
 * same two holders are handed to the release task and to the dialog's finish callback.
 */
package com.ralterix.android.tools.loan

import android.app.ActivityManager
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dialog.showResultDialog
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.ui.activity.NetWorkLibActivity
import com.jallenia.clear.ui.fragment.DepthFileFragment
import com.jallenia.clear.ui.fragment.DestroyVideoFragment
import com.jallenia.clear.ui.fragment.PhoneSpeedUpFragment
import com.didichuxing.doraemonkit.util.a_2
import com.umeng.analytics.MobclickAgent
import config.AppConfig
import util.CloseableUtils

/**
 * Dispatches a click to the handler selected by [caseIndex].
 */
class LoanClickListener(val target: View.OnCreateContextMenuListener, val caseIndex:Int): View.OnClickListener {
    /**
     * v is dereferenced only in cases 3 and 4, where a null view throws. Any caseIndex without a
     * branch, such as 1 or 7, leaves the click ignored.
     */
    override fun onClick(v: View?) {
        // caseIndex must match the runtime type of target, because every branch casts it; a
        // mismatch throws ClassCastException.
        when(caseIndex){
            2->{
                (target as NetWorkLibActivity).finish()
            }
            3->{
                (target as DepthFileFragment).handleClick(v!!)
            }
            4->{
                val fragment = target as DestroyVideoFragment
                val anchor = v!!
                // The popup is inflated only while the fragment has none stored, so later clicks
                // just reshow the cached window. Each option inside it reports back to the
                // fragment's own click handler.
                if (fragment.popupWindow == null) {
                    val popupView = LayoutInflater.from(fragment.context)
                        .inflate(R.layout.depth_popup_window_layout, null, false)
                    // The width is 145 dp converted to pixels for the fragment's context, and the
                    // final true makes the popup focusable.
                    val popup = PopupWindow(popupView, CloseableUtils.dpToPx(145, fragment.requireContext()), -2, true)
                    fragment.popupWindow = popup
                    popup.contentView = popupView
                    val depthAllView = popupView.findViewById<TextView>(R.id.popup_but_depth_all)
                    fragment.depthAllView = depthAllView
                    depthAllView?.setOnClickListener(fragment)
                    popupView.findViewById<View>(R.id.popup_but_depth_seven).setOnClickListener(fragment)
                    popupView.findViewById<View>(R.id.popup_but_depth_day).setOnClickListener(fragment)
                    popupView.findViewById<View>(R.id.popup_but_depth_month).setOnClickListener(fragment)
                    popupView.findViewById<View>(R.id.popup_but_depth_month_up).setOnClickListener(fragment)
                    fragment.popupWindow!!.isOutsideTouchable = true
                    fragment.popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
                }
                // This runs on every click, including the first, and anchors the popup to the
                // clicked view with no offset.
                fragment.popupWindow?.showAsDropDown(anchor, 0, 0, 17)
            }
            5->{
                val fragment = target as PhoneSpeedUpFragment
                // Analytics failures are caught and printed, so they never stop the speed-up from
                // starting.
                try {
                    a_2.d(a_2.c_3.a(), 6, *arrayOf<Any>("MobClickEvent", "cellphone_accelerate_click"))
                    MobclickAgent.onEvent(App.getContext(), "cellphone_accelerate_click", AppConfig.eventParams)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val manager = fragment.requireActivity().getSystemService("activity") as ActivityManager
                // These holders go to both the release task and SpeedUpFinishCallback, so both
                // work on the same instances.
                val memoryRef = kotlin.jvm.internal.Ref.LongRef()
                val countRef = kotlin.jvm.internal.Ref.IntRef()
                val releaseTask = PhoneSpeedUpFragment.MemoryReleaseTask(memoryRef, countRef, manager, null)
                // The job runs on the fragment's lifecycle scope, so it is cancelled when the
                // fragment is destroyed. The handle is kept in releaseJob.
                fragment.releaseJob = fragment.lifecycleScope.launch(Dispatchers.IO) { releaseTask(this) }
                // the host must be an AppCompatActivity
                fragment.requireActivity() as AppCompatActivity
                fragment.parentFragmentManager
                // The dialog opens at once while the release job may still be running. Its finish
                // callback gets the fragment and the shared holders.
                showResultDialog(
                    false, false, true, "\u5185\u5b58\u6e05\u7406\u52a0\u901f\u4e2d...", "tag_speed",
                    "lottie_phone_speed_up.json", "lottie_depth_clear_finish.json",
                    "\u6e05\u7406\u5b8c\u6210,60\u79d2\u540e\u6548\u679c\u66f4\u4f73\u54e6~", null,
                    PhoneSpeedUpFragment.SpeedUpFinishCallback(fragment, memoryRef, countRef)
                )
            }
            6->{
                (target as Dialog).dismiss()
            }
        }
    }
}
