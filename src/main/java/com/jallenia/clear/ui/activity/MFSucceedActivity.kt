/*
 * Shows a success screen after a cleanup, choosing its title and background from the status extra.
 * After 8 seconds it opens MFSucceedActivity2 with the same status and closes itself. The back
 * icon closes it at once, with repeat taps throttled to 2000 ms.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import clickutil.ViewClickUtils
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityMfSucceedBinding

/**
 * 清理完成页
 **/

class MFSucceedActivity : BaseAdActivity<BaseViewModel<*>, ActivityMfSucceedBinding>() {

    companion object {

        private const val DEFAULT_STATUS = 0
    }

    var status:Int = DEFAULT_STATUS

    override fun getLayoutId(): Int {
        return R.layout.activity_mf_succeed
    }

    override fun initView() {



        // 返回
        ViewClickUtils.click(getBinding().ivBack,2000L){
            finish()
        }

        status = intent.getIntExtra("status",DEFAULT_STATUS)

        getBinding().animView.playAnimation()
        // Status 0, 1 and 2 each pick a title and background; any other value keeps the layout
        // defaults.
        when(status){
            //微信
            0 -> {
                getBinding().tvTitle.text = "微信清理"
                getBinding().layoutBg.setBackgroundResource(R.mipmap.bg_succeed_wx)
            }
            //qq
            1 -> {
                getBinding().tvTitle.text = "QQ清理"
                getBinding().layoutBg.setBackgroundResource(R.mipmap.bg_succeed_qq)
            }
            //垃圾
            2 -> {
                getBinding().tvTitle.text = "垃圾清理"
                getBinding().layoutBg.setBackgroundResource(R.mipmap.bg_succeed_lj)
            }
        }
        mHandler.postDelayed({
            // Skips the hand-off if the activity was already destroyed, for example after back was
            // pressed within the 8 seconds.
            if (!isDestroyed) {
                val mainIntent = Intent(this, MFSucceedActivity2::class.java)
                // MFSucceedActivity2 reads this number against its own table, where 0 and 1 pick
                // different titles.
                mainIntent.putExtra("status", status)
                startActivity(mainIntent)

                // 结束当前活动
                finish()
            }
        }, 8000)
    }


}
