/*
 * Receives results returned from the WeChat SDK. The API is created and registered with the app
 * id, then the launching intent and any later one from onNewIntent are passed to handleIntent,
 * which calls back onReq or onResp. A share result posts a ListCopier event on the default
 * EventBus and closes the screen. A login result reads the authorization code from SendAuth.Resp.
 */
package com.jallenia.clear.wxapi

import event.ListCopier
import android.content.Intent
import android.util.Log
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityWxBinding
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import config.AppConfig

/**
 * @Description: 微信回调页面
 */
class WXEntryActivity : BaseActivity<BaseViewModel<*>, ActivityWxBinding>(),
    IWXAPIEventHandler {
    var api: IWXAPI? = null
    override fun getLayoutId(): Int = R.layout.activity_wx
    override fun initView() {
        Log.e("wxlog","WXEntryActivity onCreate")
        // 根据注册的id获取api
        api = WXAPIFactory.createWXAPI(this, AppConfig.wechatAppId, true)
        // 注册应用
        api!!.registerApp(AppConfig.wechatAppId)
        // 接收事件
        api!!.handleIntent(intent, this)
    }

    /**
     * Relies on initView having set api, and sends a re-delivered intent through the same
     * handleIntent path as the first one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e("wxlog","WXEntryActivity onNewIntent")
        api!!.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        Log.e("wxlog","WXEntryActivity onReq:$baseReq")
    }

    override fun onResp(resp: BaseResp) {
        // 分享回来的
        if (resp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // 发送事件到分享
            val event = ListCopier(6)
            EventBus.getDefault().post(event)
            finish()
        // 登录回来的
        } else if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            val response = resp as SendAuth.Resp
            if (!response.code.isNullOrEmpty()) {
                val queryParams: MutableMap<String, String> = HashMap()
                queryParams["code"] = response.code!!
            } else {
                // In the login branch, only a null or empty code finishes the screen.
                finish()
            }
        }
    }
}
