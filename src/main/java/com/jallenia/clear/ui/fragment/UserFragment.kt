/*
 * Builds the user tab and picks one of two layouts from the app's package name. One branch fills a
 * four-column function grid and unit tool shortcuts. The other wires permission, whitelist,
 * feedback, contact and about rows. Both branches then hook an optional unlock button to a reward
 * video ad. A feed ad fills the userAd container: onResume requests it once per fragment instance,
 * and later a RefreshEvent with action 3 requests it again, but only when the adLoading and
 * adReloadPending flags, which the ad callbacks set, allow it.
 */
package com.jallenia.clear.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.allen.library.shape.ShapeTextView
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.UserFunctionAdapter
import com.jallenia.clear.databinding.FragmentUserBinding
import com.jallenia.clear.ui.activity.AboutUsActivity
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.jallenia.clear.ui.activity.FeedBackActivity
import com.jallenia.clear.ui.activity.PolicySettingActivity
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.calculation.AreaConversionActivity
import com.ralterix.android.tools.calculation.VolumeConversionActivity
import com.ralterix.android.tools.conversion.WeightConversionActivity
import com.ralterix.android.tools.webutil.WebUtilLibActivity
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ad.loader.AdLoaders
import clicks.ViewClickUtils
import common.PermissionUtils
import common.hide
import app.dialog.DialogDismissListener
import app.dialog.PermissionTipsRunnable
import events.RefreshEvent
import app.clean.handlers.UserItemClickListener
import items.MenuItem2
import permission.PermissionGrants
import app.clear.task.ActionClickListener

/**
 * Lazy loading is switched on, but lazyLoadData is empty, so all setup happens in initView and
 * onResume.
 */
class UserFragment:
    BaseLazyFragment<BaseViewModel<*>, FragmentUserBinding>() {

    private val functionList = arrayListOf(
        MenuItem2("设置", R.mipmap.ic_user_settings, 12, false),
        MenuItem2("关于我们", R.mipmap.ic_user_info, 12, false),
        MenuItem2("用户反馈", R.mipmap.ic_user_feedback, 12, false)
    )
    // 状态栏高度
    private val statusBarHeight: Int = Resources.getSystem().getDimensionPixelSize(
        Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
    )
    // 记录已加载广告的标记
    private var adRequested = false
    /**
     * True from the start of a feed ad request until the ad reports shown or finished.
     */
    private var adLoading = false
    /**
     * Set only when a feed ad has finished, and cleared at the start of each request; a refresh
     * event with action 3 reloads the ad only while this is true.
     */
    private var adReloadPending = false

    override fun useLazyLoad(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // A matching package name gets the function grid and unit tools, and any other package
        // gets the fixed entry rows below; the unlock button after the if/else is wired in both
        // cases.
        if (context?.packageName == "com.cssf.cleangreen") {
            with(ImmersionBar.with(this)) {
                statusBarDarkFont(true)
            }.init()
            // The adapter and click listener receive this local list, not the field of the same
            // name; its four items fill exactly one row of the four-column grid set below.
            val functionList = arrayListOf(
                MenuItem2("隐私设置", R.mipmap.ic_private_lock, 12, false),
                MenuItem2("用户反馈", R.mipmap.ic_user_feedback, 12, false),
                MenuItem2("关于我们", R.mipmap.ic_user_info, 12, false),
                MenuItem2("加速白名单", R.mipmap.ic_battery_white, 12, false),
            )

            val functionAdapter = UserFunctionAdapter(R.layout.item_user_function, functionList)
            binding.rvFunction.layoutManager = GridLayoutManager(requireContext(), 4)
            binding.rvFunction.adapter = functionAdapter
            // The listener gets the same list instance the adapter renders, so the item order here
            // is the order both of them see.
            functionAdapter.setOnItemClickListener(UserItemClickListener(functionList, this))

            val tv_user_weight=binding.root.findViewById<View>(R.id.tv_user_weight)
            //点击事件
            ViewClickUtils.click(tv_user_weight,500,{
                WeightConversionActivity.startActivity(requireContext(),R.layout.activity_weight_conversion,1,true)
            })

            val tv_user_area=binding.root.findViewById<View>(R.id.tv_user_area)
            //点击事件
            ViewClickUtils.click(tv_user_area,500,{
                AreaConversionActivity.startActivity(requireContext(),R.layout.activity_area_conversion,1,true)
            })

            val tv_user_volume=binding.root.findViewById<View>(R.id.tv_user_volume)
            //点击事件
            ViewClickUtils.click(tv_user_volume,500,{
                VolumeConversionActivity.startActivity(requireContext(),R.layout.activity_volume_conversion,1,true)
            })

            val tv_user_air=binding.root.findViewById<View>(R.id.tv_user_air)
            //点击事件
            ViewClickUtils.click(tv_user_air,500,{
                // The air and temperature shortcuts open the same web activity and differ only in
                // the number passed, 4 here and 1 for temperature.
                WebUtilLibActivity.startActivity(requireContext(),4,null)
            })

            val tv_user_temperature=binding.root.findViewById<View>(R.id.tv_user_temperature)
            //点击事件
            ViewClickUtils.click(tv_user_temperature,500,{
                WebUtilLibActivity.startActivity(requireContext(),1,null)
            })


        } else {
            // When every permission is granted, both the permission row and the whitelist row are
            // hidden; their click handlers are still attached below.
            if (PermissionUtils.hasAllPermissions()){
                val musPermission = binding.root.findViewById<View>(R.id.must_permission_any)
                musPermission.hide()

                val musWhite = binding.root.findViewById<View>(R.id.must_white_any)
                musWhite.hide()
            }

            // Looked up again because the earlier variable is scoped to the if block; both lookups
            // return the same view.
            val musPermission = binding.root.findViewById<View>(R.id.must_permission_any)
            ViewClickUtils.click(musPermission, 2000) {
                startActivity(Intent(requireContext(), PolicySettingActivity::class.java))
            }

            val musWhite = binding.root.findViewById<View>(R.id.must_white_any)
            ViewClickUtils.click(musWhite, 2000) {
                // Storage management permission decides the outcome: with it the whitelist screen
                // opens, without it the tips dialog is shown instead.
                val hasPermissions = PermissionGrants.isGranted(App.getContext(), Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                if (hasPermissions) {
                    startActivity(Intent(requireContext(), BatteryOptimizeAppListActivity::class.java))
                } else {
                    val context = requireContext()
                    val onDenied = PermissionDeniedCallback(this@UserFragment)
                    // No element is set here; the same holder instance is handed to the runnable,
                    // which can fill or read it.
                    val dialogRef = Ref.ObjectRef<Dialog>()
                    val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // Assumes the host is an AppCompatActivity; any other host makes this cast
                    // throw ClassCastException.
                    val activity: Activity = context as AppCompatActivity
                    // No dialog work is posted to a finishing activity; runOnUiThread runs the
                    // runnable at once when called on the UI thread.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(context, view, dialogRef, onDenied))
                    }
                }
            }

            val musFeedback = binding.root.findViewById<View>(R.id.must_feedback_any)
            ViewClickUtils.click(musFeedback, 2000) {
                startActivity(Intent(requireContext(), FeedBackActivity::class.java))
            }

            val musContact = binding.root.findViewById<View>(R.id.must_contact_any)
            ViewClickUtils.click(musContact, 2000) {
                //打开弹窗
                val activity = requireActivity()
                // A new dialog is built on each click: the delete icon dismisses it, the save
                // button passes it to ActionClickListener with code 1, and back or an outside
                // touch also cancel it.
                val dialog = Dialog(activity, R.style.NewADDialogStyle)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_customer_qq_safe, null)
                view.findViewById<ImageView>(R.id.ivDelete).setOnClickListener(DialogDismissListener(dialog))
                view.findViewById<ShapeTextView>(R.id.tvSave).setOnClickListener(ActionClickListener(1, activity, dialog))
                dialog.setContentView(view)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                dialog.show()
            }

            val musAbout = binding.root.findViewById<View>(R.id.must_about_any)
            ViewClickUtils.click(musAbout, 2000) {
                startActivity(Intent(requireContext(), AboutUsActivity::class.java))
            }
        }

        // findViewById returns null when the current layout has no such button, and then no reward
        // ad hook is installed.
        val powerOpen = binding.root.findViewById<View>(R.id.btn_user_lock)
        powerOpen?.let {
            ViewClickUtils.click(powerOpen, 2000) {
                // requireActivity is evaluated at click time and throws if the fragment is
                // detached by then.
                AdLoaders.loadRewardVideoAd(
                    activity = requireActivity(),
                    onReward = AdLoadCallback(this@UserFragment)
                )
            }
        }
    }

    /**
     * Empty even though lazy loading is enabled; the ad request is made from onResume instead.
     */
    override fun lazyLoadData() {

    }

    /**
     * Only the first resume starts the feed ad; after that, loads come only from refresh events.
     * The dark status bar font is applied again on every resume, which covers both layout
     * branches.
     */
    override fun onResume() {
        if (!adRequested) {
            adRequested = true
            loadAd()
        }
        with(ImmersionBar.with(this)) {
            statusBarDarkFont(true)
        }.init()
        super.onResume()
    }

    /**
     * 加载广告
     */
    fun loadAd() {
        // Returns at once while a request is in flight, so onResume and refresh events cannot
        // start a second overlapping request.
        if (adLoading) return
        adLoading = true
        adReloadPending = false
        // Example: the first call sets adLoading true and pending false. onAdShown clears
        // adLoading. onAdFinished clears it and sets pending, so the next action-3 event calls
        // loadAd again. An event that arrives mid-request finds pending false and is ignored.
        AdLoaders.loadFeedAd(
            activity = requireActivity(),
            adContainer = binding.userAd,
            onAdShown = { _, _, _ ->
                adLoading = false
            },
            onAdFinished = {
                adLoading = false
                adReloadPending = true
            }
        )
    }
    /**
     * 订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshAdInfoEventBus(refresh: RefreshEvent){
        //刷新广告
        if (refresh.action == 3) {
            // Events with any other action, or action 3 before the current ad has finished, do
            // nothing.
            if (adReloadPending) {
                loadAd()
            }
        }
    }
}
