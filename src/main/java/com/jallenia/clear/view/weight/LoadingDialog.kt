/*
 * Shows a loading dialog that cannot be cancelled and animates its text with jumping dots. The
 * animation is rebuilt on each show and stopped on dismiss or when the window detaches.
 */
package com.jallenia.clear.view.weight

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.cssg.greenclean.R
import net.frakbot.jumpingbeans.JumpingBeans

/**
* @Description: loading框
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.CommonDialog) {

    var loadingText: TextView?=null
    var jumpingBeans: JumpingBeans?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = LayoutInflater.from(context).inflate(R.layout.loading_dialog_layout, null, false)
        setContentView(inflate)
        setCancelable(false)
        // loadingText is set only here, so show relies on onCreate having run, which Dialog.show
        // does on its first call before the let below.
        loadingText = inflate.findViewById(R.id.loading_dialog_txt)
    }
    override fun onDetachedFromWindow() {
        jumpingBeans?.stopJumping()
        super.onDetachedFromWindow()
    }

    override fun show() {
        super.show()
        loadingText!!.let {
            val builder = JumpingBeans.Builder(it)
            builder.appendJumpingDots()
            builder.c = 500
            jumpingBeans = builder.build()
        }

    }

    override fun dismiss() {
        super.dismiss()
        jumpingBeans?.stopJumping()
    }
}
