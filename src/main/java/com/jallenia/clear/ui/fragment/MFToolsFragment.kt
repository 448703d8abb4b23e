/*
 * Shows a tool panel whose buttons each request a rewarded ad. Once the video finishes, a button
 * opens MiniScanningActivity with apkItems and a tool-specific list of scan steps in otherItems.
 * Both lists belong to the fragment and are passed as the same objects on every launch. apkItems
 * is filled from the APP_KEY scan by refreshAppList, and the file-compression entry first goes
 * through requestStoragePermission. The companion holds this logic as @JvmStatic functions that
 * take the fragment, with thin instance wrappers, and a feed ad is loaded lazily into flAd.
 */
package com.jallenia.clear.ui.fragment

import ad.loader.AdLoaders
import android.Manifest
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.databinding.FragmentMfToolBinding
import com.gyf.immersionbar.ImmersionBar
import common.AppConfig
import common.onThrottledClick
import event.ClearEvent2
import model.AppItem
import org.greenrobot.eventbus.Subscribe
import permission.PermissionUtils
import popup.PopupDialog
import app.beltafen.ObservableManager
import app.dialog.ManageStoragePermissionListener
import kotlin.jvm.internal.Ref

class MFToolsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMfToolBinding>() {


    /**
     * Holds one AppItem per APP_KEY scan entry. In this class it is filled only by refreshAppList.
     */
    val apkItems = ArrayList<AppItem>()
    /**
     * Each tool entry clears this list before adding its own items.
     */
    val otherItems = ArrayList<Any>()


    companion object {


        @JvmStatic
        fun refreshAppList(fragment: MFToolsFragment) {
            val appItems = fragment.apkItems
            // Rebuilds from the scan result on every call. Each AppItem carries only the app size.
            appItems.clear()
            // The list is read from ObservableManager on the calling thread.
            ObservableManager.getInstance().getFileList("APP_KEY").forEach {
                appItems.add(AppItem(it.appSize))
            }
        }


        // If MANAGE_EXTERNAL_STORAGE is already held, the callback runs at once. Otherwise a tips
        // dialog is shown, and its agree button asks for the permission and runs the callback once granted.
        @JvmStatic
        fun requestStoragePermission(fragment: MFToolsFragment, callback: () -> Unit) {
            if (PermissionUtils.hasPermission(
                    App.globalContext,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            ) {
                callback()
            } else {
                val context = fragment.requireContext()
                val onGranted: () -> Unit = {
                    callback()
                }
                var tipsDialog: PopupDialog? = null
                val view = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                // The cast throws ClassCastException if the fragment's context is not an
                // AppCompatActivity. While the activity is finishing, no dialog appears and
                // callback is never run.
                val activity = context as AppCompatActivity
                if (!activity.isFinishing) {
                    // 在主线程展示权限提示弹窗
                    activity.runOnUiThread {
                        tipsDialog = PopupDialog(context).apply {
                            setContentView(view)
                            show()
                        }
                        // tipsDialog is assigned just above inside the same block, so the !! gets
                        // the dialog that was shown. A new empty Ref.ObjectRef goes in alongside
                        // the context and onGranted.
                        view.findViewById<View>(R.id.buAgree)
                            .setOnClickListener(ManageStoragePermissionListener(context, Ref.ObjectRef(), tipsDialog!!, onGranted))
                    }
                }
            }
        }

    }

    /**
     * The instance wrappers here and below forward to the companion versions with this fragment.
     */
    fun refreshAppList() = refreshAppList(this)

    fun requestStoragePermission(callback: () -> Unit) = requestStoragePermission(this, callback)

    override fun isRegisterEventBus(): Boolean {
        return true
    }



    override fun onResume() {
        super.onResume()

        val immersionBar = ImmersionBar.with(this)
        // The light status-bar text setting is reapplied on every resume.
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_mf_tool
    }

    override fun initView() {
        // Channel 002 hides the tvGoThin entry with INVISIBLE, which keeps its layout space, and
        // replaces the title text.
        if (AppConfig.channel == "002"){
            getBinding().tvGoThin.setVisibility(View.INVISIBLE)
            getBinding().tvTitle.setText("给你的手机瘦瘦身")
        }
        // Every entry ignores repeat taps within 2000 ms and builds and launches its scan only
        // inside onRewardVideoFinished.
        getBinding().tvGoThin.onThrottledClick(2000) {
            AdLoaders.reqReWardAd(
                activity = requireActivity(),
                onRewardVideoFinished = {
                    otherItems.clear()
                    otherItems.add(BatteryOptimizationItem())
                    (requireContext() as? AppCompatActivity)?.let {
                        // The safe cast skips the launch when the context is not an
                        // AppCompatActivity. The same applies to every entry below.
                        MiniScanningActivity.start(it, apkItems, otherItems)
                    }
                },
            )

        }
        getBinding().llSjjs.onThrottledClick(2000) {
            AdLoaders.reqReWardAd(
                activity = requireActivity(),
                onRewardVideoFinished = {
                    otherItems.clear()
                    otherItems.add(BeltaFenItem())
                    (requireContext() as? AppCompatActivity)?.let {
                        MiniScanningActivity.start(it, apkItems, otherItems)
                    }
                },
            )
        }
        // This entry queues two steps, the initial one before the scan one.
        getBinding().llDcjw.onThrottledClick(2000) {
            AdLoaders.reqReWardAd(
                activity = requireActivity(),
                onRewardVideoFinished = {
                    otherItems.clear()
                    otherItems.add(CoolDownInitialItem())
                    otherItems.add(CoolDownScanItem())
                    (requireContext() as? AppCompatActivity)?.let {
                        MiniScanningActivity.start(it, apkItems, otherItems)
                    }
                },
            )

        }
        getBinding().llHdpx.onThrottledClick(2000) {
            AdLoaders.reqReWardAd(
                activity = requireActivity(),
                onRewardVideoFinished = {
                    otherItems.clear()
                    otherItems.add(VirusScanItem())
                    (requireContext() as? AppCompatActivity)?.let {
                        MiniScanningActivity.start(it, apkItems, otherItems)
                    }
                },
            )
        }
        getBinding().llWlcs.onThrottledClick(2000) {
            AdLoaders.reqReWardAd(
                activity = requireActivity(),
                onRewardVideoFinished = {
                    otherItems.clear()
                    otherItems.add(SpeedMonitoringItem())
                    (requireContext() as? AppCompatActivity)?.let {
                        MiniScanningActivity.start(it, apkItems, otherItems)
                    }
                },
            )
        }
        // Four steps are passed, alternating health and time-consuming items, with both initial
        // items before both final ones.
        getBinding().llEyrjjc.onThrottledClick(2000) {
            AdLoaders.reqReWardAd(
                activity = requireActivity(),
                onRewardVideoFinished = {
                    otherItems.clear()
                    otherItems.add(AppHealthInitialItem())
                    otherItems.add(TimeConsumingInitialItem())
                    otherItems.add(AppHealthFinalItem())
                    otherItems.add(TimeConsumingFinalItem())
                    (requireContext() as? AppCompatActivity)?.let {
                        MiniScanningActivity.start(it, apkItems, otherItems)
                    }
                },
            )
        }
        getBinding().llSjbd.onThrottledClick(2000) {
            AdLoaders.reqReWardAd(
                activity = requireActivity(),
                onRewardVideoFinished = {
                    requestStoragePermission(this,) {
                        otherItems.clear()
                        otherItems.add(FileCompressInitialItem())
                        otherItems.add(FileCompressFinalItem())
                        otherItems.add(ViewDuplicateInitialItem())
                        otherItems.add(ViewDuplicateFinalItem())
                        otherItems.add(ApkCollectorItem())
                        (requireContext() as? AppCompatActivity)?.let {
                            MiniScanningActivity.start(it, apkItems, otherItems)
                        }
                    }

                },
            )
        }
    }

    override fun lazyLoadData() {
        // Loads a feed ad into flAd from lazyLoadData instead of initView.
        AdLoaders.reqFeedAd(requireActivity(), getBinding().flAd)
    }

    /**
     * Receives ClearEvent2 posts while registered. The handler body is empty, so nothing changes
     * when one arrives.
     */
    @Subscribe
    fun onFunctionFinished(event: ClearEvent2) {
    }

}
