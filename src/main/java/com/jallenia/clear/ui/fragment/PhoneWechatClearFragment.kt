package com.jallenia.clear.ui.fragment

import android.content.Intent
import android.view.View
import com.jallenia.clear.ui.activity.WXClearActivity

/** Home page 2: WeChat clean. Its button opens the WeChat clean screen. */
class PhoneWechatClearFragment : PhoneCardFragment(
    "微信清理", "微信垃圾占用空间", "立即清理", 3, 10005, "微信清理已完成", listOf("清理微信垃圾", "释放聊天空间")
) {
    override fun onAction(view: View) {
        startActivity(Intent(requireContext(), WXClearActivity::class.java))
    }
}
