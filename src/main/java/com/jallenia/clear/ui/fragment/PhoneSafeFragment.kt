/*
 * Sets up the antivirus entry screen. On setup it builds AppItem entries from the "APP_KEY" file
 * list in ObservableManager, fills a two-entry flipping menu, labels the header and starts two
 * Lottie animations. When FeatureGate reports function 10003 done, it swaps in the completed view.
 * startScan copies the cached items into displayedItems and opens the result dialog over them. A
 * ClearEvent2 with state 2 re-runs the same completed-view check after one second, and the menu
 * flips only between onStart and onStop.
 */
package com.jallenia.clear.ui.fragment

import adapter.MenuAdapter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.callbacks.DispatchLambda
import com.airbnb.lottie.LottieAnimationView
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.FragmentPhoneSpeedUpBinding
import com.ralterix.android.tools.calendar.ToolClickListener
import com.ralterix.android.tools.common.ext.dp
import dialog.showResultDialog
import event.ClearEvent2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import manager.FeatureGate
import app.beltafen.ObservableManager
import model.AppItem
import model.MenuItem
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhoneSafeFragment : BaseFragment<BaseViewModel<*>, FragmentPhoneSpeedUpBinding>() {

    /**
     * Rebuilt in initView only when its size differs from the stored count. For example, 12 cached
     * and 12 stored skips the rebuild and keeps the old paths.
     */
    val cachedItems = ArrayList<AppItem>()
    /**
     * This is the list handed to the result dialog. startScan refills it from cachedItems.
     */
    val displayedItems = ArrayList<AppItem>()

    override fun getLayoutId(): Int = R.layout.fragment_phone_speed_up

    override fun initView() {
        if (cachedItems.size != ObservableManager.instance.getFileCount("APP_KEY")) {
            cachedItems.clear()
            for (path in ObservableManager.instance.getFileList("APP_KEY")
                .map { it.filePath }) {
                cachedItems.add(AppItem(path))
            }
        }
        // The value 4 is View.INVISIBLE, so the tip is hidden but still takes up layout space.
        getDataBinding().viewTip.setVisibility(4)
        getDataBinding().viewFlipper.setAdapter(MenuAdapter(requireContext(), mutableListOf<MenuItem>().apply {
            add(MenuItem(R.mipmap.ic_safe, "保护手机安全", false, false, ""))
            add(MenuItem(R.mipmap.ic_safe, "专业查杀病毒", false, false, ""))
        }))
        getDataBinding().tvAction.setText("立即杀毒")
        // The button passes this fragment and the code 10 to ToolClickListener, which handles the
        // click.
        getDataBinding().btnAction.setOnClickListener(ToolClickListener(this, 10))

        // These ids are looked up by hand and may be absent from the layout, so every use below
        // goes through a safe call and is skipped when the view is missing.
        val lav_main_top: LottieAnimationView? = getDataBinding().root.findViewById(R.id.lav_main_top)
        val lav_main_top_btn: LottieAnimationView? = getDataBinding().root.findViewById(R.id.lav_main_top_btn)
        val tv_main_top_title: View? = getDataBinding().root.findViewById(R.id.main_tips_any)
        val main_tv_title2: TextView? = getDataBinding().root.findViewById(R.id.tv_title)
        val main_tv_title3: TextView? = getDataBinding().root.findViewById(R.id.tv_tips)
        // Gives the top animation a fixed 150 by 150 dp square.
        val params = LinearLayout.LayoutParams(150.dp, 150.dp)
        lav_main_top?.layoutParams = params
        tv_main_top_title?.visibility = View.VISIBLE
        main_tv_title2?.text = "手机杀毒"
        main_tv_title3?.text = "专业查杀病毒"
        main_tv_title3?.visibility = View.VISIBLE
        lav_main_top?.setAnimation("lottie_mian_top_4.json")
        lav_main_top?.playAnimation()
        lav_main_top_btn?.setAnimation("lottie_mian_top_btn_4.json")
        lav_main_top_btn?.playAnimation()

        // Show the completed state if the antivirus function has already been run
        val viewNoComplete = getDataBinding().root.findViewById<View>(R.id.viewNoComplete)
        val viewComplete = getDataBinding().root.findViewById<View>(R.id.viewComplete)
        val tvComplete = getDataBinding().root.findViewById<TextView>(R.id.tvComplete)
        // The check only switches to the completed state and never switches back. A screen built
        // before the run stays incomplete until the event handler repeats this check.
        if(FeatureGate.isFunctionDone(10003)){
            viewNoComplete.visibility = View.GONE
            viewComplete.visibility = View.VISIBLE
            tvComplete.text = "杀毒已完成"
        }
    }

    fun startScan() {
        // The check compares against the store's current count, not against cachedItems. When the
        // sizes match, the earlier contents are reused unchanged.
        if (displayedItems.size != ObservableManager.instance.getFileCount("APP_KEY")) {
            displayedItems.clear()
            displayedItems.addAll(cachedItems)
        }
        requireActivity() as AppCompatActivity
        parentFragmentManager
        // The dialog gets the scanning title, the "INSPECT" tag, two animation assets and
        // displayedItems. Its final lambda invokes DispatchLambda with 1 and this fragment.
        showResultDialog(
            false,
            false,
            false,
            "正在扫描中",
            "INSPECT",
            "lottie_safe.json",
            "lottie_good.json",
            "",
            displayedItems,
            { DispatchLambda(1, this)() }
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFunctionFinishedEvent(event: ClearEvent2) {
        // Waits one second before reading the flag. Any state other than 2 leaves the views
        // untouched.
        launch {
            delay(1000)
            if(event.state == 2) {
                val tvComplete = getDataBinding().root.findViewById<TextView>(R.id.tvComplete)
                val viewComplete = getDataBinding().root.findViewById<View>(R.id.viewComplete)
                val viewNoComplete = getDataBinding().root.findViewById<View>(R.id.viewNoComplete)
                if(FeatureGate.isFunctionDone(10003)){
                    viewNoComplete.visibility = View.GONE
                    viewComplete.visibility = View.VISIBLE
                    tvComplete.text = "杀毒已完成"
                }
            }
        }
    }

    /** Runs the scan once all-files access is granted. */
    class ScanCallback(private val fragment: PhoneSafeFragment) : () -> Unit {
        /**
         * Calling an instance runs startScan on the fragment it holds.
         */
        override fun invoke() = fragment.startScan()
    }

    override fun onStart() {
        super.onStart()
        // Flipping starts here and is stopped in onStop, so the menu only cycles while the
        // fragment is started.
        getDataBinding().viewFlipper.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        getDataBinding().viewFlipper.stopFlipping()
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }
}
