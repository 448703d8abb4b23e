package com.ralterix.android.tools.loan

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.dialog.PermissionTipsRunnable
import com.cssg.greenclean.R
import com.jallenia.clear.App
import com.jallenia.clear.dialog.RequestPermissionDialogFragment
import com.jallenia.clear.ui.activity.DestroyFileActivity
import com.jallenia.clear.ui.activity.VideoActivity
import com.jallenia.clear.ui.fragment.PhoneTrashClearFragment
import com.ralterix.android.tools.widget.emoticons.HeadImageBrowseActivity
import permission.PermissionUtils
import kotlin.jvm.internal.z_2

/**
 * Dispatches a click to the handler selected by [caseIndex].
 */
class LoanRateClickListener(val target: View.OnCreateContextMenuListener, val caseIndex:Int): View.OnClickListener {
    override fun onClick(v: View?) {
        // caseIndex must match the runtime type of target, because every branch casts it. Any
        // index above 5 is handled as a RequestPermissionDialogFragment.
        when(caseIndex){
            0->{
                LoanRateLibActivity.handleClick(target as LoanRateLibActivity, v)
            }
            1->{
                HeadImageBrowseActivity.handleActionClick(target as HeadImageBrowseActivity, v)
            }
            2->{
                (target as DestroyFileActivity).onBackPressed()
            }
            3->{
                (target as VideoActivity).finish()
            }
            4->{
                val fragment = target as PhoneTrashClearFragment
                // MANAGE_EXTERNAL_STORAGE cannot be granted from a runtime prompt. Without it, a
                // tips dialog is shown instead.
                if (PermissionUtils.isGranted(App.getContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    fragment.onPermissionGranted()
                } else {
                    val context = fragment.requireContext()
                    val callback = PhoneTrashClearFragment.PermissionTipsCallback(fragment)
                    val dialogRef = z_2<Any?>()
                    val tipsView = LayoutInflater.from(context).inflate(R.layout.dialog_never_denied_tips, null)
                    // The fragment's context must be an AppCompatActivity, or this cast throws.
                    val activity = context as AppCompatActivity
                    // No dialog is shown on an activity that is already finishing.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(context, tipsView, dialogRef, callback))
                    }
                }
            }
            5->{
                (target as Dialog).dismiss()
            }
            else->{
                val fragment = target as RequestPermissionDialogFragment
                // Opens the all-files access settings for this package. The result returns to the
                // fragment under its requestCode.
                fragment.startActivityForResult(
                    Intent(
                        "android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION",
                        Uri.parse("package:" + fragment.requireContext().packageName)
                    ), fragment.requestCode
                )
                fragment.dismiss()
            }
        }
    }
}
