/*
 * Routes one kind of click to one target object, where the integer kind picks both the action and
 * the type the target is cast to. A mismatched target throws ClassCastException when the click
 * arrives. Kind 0 moves a LoadMoreHelper into Loading and posts follow-up work, and kind 3 shows
 * an ad and then builds a bottom wallpaper-option dialog over ImageViewPreviewActivity. The
 * remaining kinds finish, notify or start activities. Kind 1 and any kind above 5 fall through to
 * the final branch, which expects a LocalInsertAdActivity.
 */
package app.ui.util

import android.app.Dialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.click.DismissClickListener2
import com.cssg.greenclean.R
import com.jallenia.clear.ui.activity.DocumentActivity
import com.jallenia.clear.ui.activity.ImageViewPreviewActivity
import com.jallenia.clear.ui.activity.MFQQClearActivity
import com.jallenia.clear.ui.activity.WXClearActivity
import com.jallenia.clear.ui.activity.WXClearDepthActivity
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.ralterix.android.tools.redenvelope.ConfirmClickListener
import com.ralterix.android.tools.redenvelope.DismissClickListener
import app.clear.task.DialogClickListener
import ad.loader.AdLoaders
import util.ScreenUtils
import loadmore.LoadState

/**
 * The kind is fixed at construction, so each listener instance always performs the same action on
 * the same target.
 */
class ClickDispatcher(val kind:Int,val target:Any):View.OnClickListener{
    override fun onClick(v:View){
        when(kind){
            // Only the Fail and Complete states react, and both take the same steps; while the
            // helper is already Loading, further clicks do nothing.
            0->{
                val helper = target as LoadMoreHelper
                if (helper.loadState == LoadState.Fail) {
                    if (helper.loadState != LoadState.Loading) {
                        helper.loadState = LoadState.Loading
                        val adapter = helper.adapter
                        var pos = -1
                        // This is the footer slot position, for example 1 header + 10 items + 1
                        // footer gives 12; with an empty view shown it stays -1.
                        if (!adapter.hasEmptyView()) pos = adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
                        adapter.notifyItemChanged(pos)
                        val rv = adapter.recyclerViewOrNull
                        // The follow-up runnable is posted only while the adapter is attached to a
                        // RecyclerView; otherwise the state stays Loading with nothing queued.
                        if (rv != null) rv.post(TaskRunnable(0,helper))
                    }
                } else if (helper.loadState == LoadState.Complete) {
                    if (helper.loadState != LoadState.Loading) {
                        helper.loadState = LoadState.Loading
                        val adapter = helper.adapter
                        var pos = -1
                        if (!adapter.hasEmptyView()) pos = adapter.headerLayoutCount + adapter.data.size + adapter.footerLayoutCount
                        adapter.notifyItemChanged(pos)
                        val rv = adapter.recyclerViewOrNull
                        if (rv != null) rv.post(TaskRunnable(0,helper))
                    }
                }
            }
            2->{
                (target as DocumentActivity).finish()
            }
            // The ad is requested before the dialog is built, and the three action objects all
            // wrap the same activity for the option views.
            3->{
                val activity = target as ImageViewPreviewActivity
                var params: WindowManager.LayoutParams? = null
                AdLoaders.show(activity)
                val onLockScreen = ImageViewPreviewActivity.LockScreenAction(activity)
                val onDesktop = ImageViewPreviewActivity.DesktopAction(activity)
                val onAll = ImageViewPreviewActivity.AllAction(activity)
                val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_set_wallpaper, null)
                val dialog = Dialog(activity)
                // A transparent window background leaves only the inflated layout visible.
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                val lockScreenView = contentView.findViewById<View>(R.id.iv_lockscreen)
                val desktopView = contentView.findViewById<View>(R.id.iv_desktop)
                val allView = contentView.findViewById<View>(R.id.iv_all)
                val cancelView = contentView.findViewById<View>(R.id.tv_cancel)
                // Each option view gets its own listener class, and every one of them is handed
                // this same dialog.
                lockScreenView.setOnClickListener(DismissClickListener2(onLockScreen, dialog))
                desktopView.setOnClickListener(ConfirmClickListener(1, dialog, onDesktop))
                allView.setOnClickListener(DialogClickListener(1, onAll, dialog))
                cancelView.setOnClickListener(DismissClickListener(dialog, 1))
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    // params refers to the window's attribute object, which is edited below and
                    // written back; if there is no window it stays null and every params step is
                    // skipped.
                    params = dialogWindow.attributes
                }
                val contentResolver: ContentResolver = activity.contentResolver
                val brand = Build.BRAND
                // Vendor-specific setting that tells whether gesture navigation replaces the navigation bar
                var settingKey = "navigationbar_is_min"
                // An empty brand and the first-checked brand keep the default key, two other
                // brands share another key, one brand gets its own key, and every other brand
                // keeps the default.
                if (!TextUtils.isEmpty(brand) && !brand.equals("HUAWEI", ignoreCase = true)) {
                    if (brand.equals("XIAOMI", ignoreCase = true)) {
                        settingKey = "force_fsg_nav_bar"
                    } else if (brand.equals("VIVO", ignoreCase = true) || brand.equals("OPPO", ignoreCase = true)) {
                        settingKey = "navigation_gesture_on"
                    }
                }
                var navigationBarHeight = 0
                // A value of 0, which is also the fallback when the key is absent, means the
                // navigation bar is taken as shown, so its height is then measured.
                if (Settings.Global.getInt(contentResolver, settingKey, 0) == 0) {
                    val navigationBar = activity.findViewById<View>(android.R.id.navigationBarBackground)
                    if (navigationBar != null) {
                        val visibility = navigationBar.visibility
                        if (visibility != View.GONE && visibility != View.INVISIBLE) {
                            // getIdentifier returns 0 when the resource is not found, so the guard
                            // leaves the height at 0.
                            val identifier = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                            if (identifier > 0) {
                                navigationBarHeight = activity.resources.getDimensionPixelSize(identifier)
                            }
                        }
                    }
                }
                // Bottom padding equal to the bar height, for example 126 px, keeps the dialog
                // content above the navigation bar.
                dialog.window?.decorView?.setPadding(0, 0, 0, navigationBarHeight)
                // The dialog sits at the bottom edge and spans the full screen width.
                params?.gravity = Gravity.BOTTOM
                params?.width = ScreenUtils.getScreenWidth()
                params?.windowAnimations = R.style.MyDialogAnimationCenter
                dialog.window?.setAttributes(params)
                // The back key and outside touches do not dismiss the dialog.
                dialog.setCancelable(false)
                dialog.setContentView(contentView)
                dialog.show()
            }
            4->{
                (target as MFQQClearActivity).showClearAd()
            }
            // The extra carries the literal string "null", not a null value.
            5->{
                val context = target as WXClearActivity
                val intent = Intent(context, WXClearDepthActivity::class.java)
                intent.putExtra("adType", "null")
                context.startActivity(intent)
            }
            else->{
                (target as LocalInsertAdActivity).finish()
            }
        }
    }
}
