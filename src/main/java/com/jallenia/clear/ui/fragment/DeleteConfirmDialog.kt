/*
 * Builds and shows a confirmation popup for deleting the apps ticked in an
 * InstalledApkListFragment, then requests an interstitial ad. invoke() inflates
 * app_uninstall_dialog and fills in its title and a message whose count part is red. It wires
 * cancel and confirm buttons that each dismiss the popup. Confirming also clears the fragment's
 * selectedItems and then calls ToastUtils.b.
 */
package com.jallenia.clear.ui.fragment

import ad.loader.AdLoaders
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.TextView
import com.cssg.greenclean.R
import com.didichuxing.doraemonkit.util.ToastUtils
import popup.PopupDialog

class DeleteConfirmDialog(private val fragment: InstalledApkListFragment) {
    operator fun invoke() {
        val context = fragment.requireContext()
        // This is the count of selected positions. For example, three picks give "3款应用", and this
        // whole piece is coloured red.
        val message = "${fragment.selectedItems.size}款应用"
        val confirmCallback: () -> Unit = {
            fragment.selectedItems.clear()
        }

        val dialogView = LayoutInflater.from(context).inflate(R.layout.app_uninstall_dialog, null)
        val contentTextView = dialogView.findViewById<TextView>(R.id.tvContent)
        val cancelTextView = dialogView.findViewById<TextView>(R.id.tv_cancel)
        val confirmTextView = dialogView.findViewById<TextView>(R.id.tv_confirm)

        dialogView.findViewById<TextView>(R.id.tv_name).text = "确认删除"

        // 使用 SpannableStringBuilder 处理文本格式
        val spannableBuilder = SpannableStringBuilder("您勾选了")
        // The span runs from 0 to message.length on its own builder, so after appending, only the
        // count text is red, not the lead-in or the closing question.
        val coloredMessage = SpannableStringBuilder(message)
        coloredMessage.setSpan(
            ForegroundColorSpan(Color.RED), // 设置文本颜色为红色
            0,
            message.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableBuilder.append(coloredMessage)
        spannableBuilder.append("确认删除?")

        // 应用格式化后的文本
        contentTextView.text = spannableBuilder

        // 创建弹窗
        val dialog = PopupDialog(context).apply {
            setContentView(dialogView)
            // The window is nullable, so its transparent background is set with a safe call after
            // show().
            show()
            // 设置窗口背景为透明
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // 设置取消按钮事件
        cancelTextView.setOnClickListener {
            dialog.dismiss()
        }

        // 设置确认按钮事件
        confirmTextView.setOnClickListener {
            // 关闭弹窗
            dialog.dismiss()
            // The callback changes only the fragment's selectedItems list of positions. Nothing
            // else in the fragment is touched here.
            confirmCallback() // 执行确认逻辑
            ToastUtils.b("删除成功")
        }

        // The ad request runs as soon as the popup is shown, whichever button is later pressed.
        AdLoaders.reqInterstitialAd(
            activity = fragment.requireActivity(),
        )
    }
}
