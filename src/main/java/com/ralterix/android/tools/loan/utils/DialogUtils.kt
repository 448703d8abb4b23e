/*
 * Builds and shows a picker dialog in which the user chooses one string from a wheel, and passes
 * the choice to a callback. The caller supplies the list, the title, an optional layout and the
 * wheel styling. Views are looked up by fixed IDs, and each lookup is null-checked, so a layout
 * lacking one simply skips that part. A show listener then stretches the window to match its
 * parent.
 */
package com.ralterix.android.tools.loan.utils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import com.ralterix.android.tools.common.clickDelay
import com.ralterix.android.tools.common.ext.toColor
import com.ralterix.android.tools.loan.R
import com.wx.wheelview.widget.WheelView
import app.adapter.WheelAdapter

object DialogUtils {


    /**
     * Called from the show listener, so the size is set on the window of a dialog that is already
     * shown.
     */
    fun onShowLoanDialog(dialog: Dialog, dialogInterface: DialogInterface) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    fun showLoanTypeDialog(
        activity: Activity,
        list: List<String>,
        title: String,
        @LayoutRes layoutRes: Int? = null,
        @ColorInt normalTextColor: Int = "#99BEC4D1".toColor(),
        @ColorInt selectTextColor: Int = "#99FF4735".toColor(),
        normalTextSize: Int = 13,
        selectTextSize: Int = 14,
        showHolo: Boolean = true,
        @ColorInt holoColor: Int = "#F0F0F0".toColor(),
        onConfirm: (String) -> Unit = {}
    ) {

        // A null or 0 layout falls back to the default; for example, passing 0 loads
        // R.layout.dialog_loan_type.
        val layoutResId =
            if (null == layoutRes || layoutRes == 0) R.layout.dialog_loan_type else layoutRes
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val view = LayoutInflater.from(activity).inflate(layoutResId, null)

        val tvTitle = view.findViewById<TextView>(R.id.must_dialog_title_tv)
        val mustWheelView = view.findViewById<WheelView<Any?>>(R.id.must_wheel_view)
        val tvCancel = view.findViewById<View>(R.id.must_dialog_cancle_any)
        val tvSure = view.findViewById<View>(R.id.must_dialog_confirm_any)

        mustWheelView?.apply {
            setWheelAdapter(WheelAdapter(activity))
            setWheelData(list)
            val wvs = WheelView.i()
            wvs.d = normalTextSize //all text size
            wvs.e = selectTextSize //selected text size
            wvs.b = normalTextColor //default text color
            wvs.c = selectTextColor //select text color
            // The holo skin and its color apply only when showHolo is true. Otherwise only the
            // sizes and text colors reach the wheel.
            if (showHolo) {
                mustWheelView.setSkin(WheelView.h.Holo) //center item layout
                wvs.a = holoColor //holo color
            }
            setStyle(wvs)
        }

        tvTitle?.text = title

        tvCancel?.clickDelay {
            dialog.dismiss()
        }

        tvSure?.clickDelay {
            // Without a wheel view the first entry is chosen. The position indexes list directly,
            // so list must not be empty when confirm is pressed.
            val curPos = mustWheelView?.currentPosition ?: 0
            val curData = list[curPos]
            // The callback runs before the dialog is dismissed.
            onConfirm(curData)
            dialog.dismiss()
        }

        dialog.setContentView(view)

        dialog.setOnShowListener { dialogInterface -> onShowLoanDialog(dialog, dialogInterface) }

        // Outside touches don't close it; the cancel view, the confirm view or cancelling through
        // back can.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
