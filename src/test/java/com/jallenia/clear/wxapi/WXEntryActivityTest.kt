/*
 * Builds WXEntryActivity from intents shaped like WeChat's replies. A share reply should post one
 * ListCopier event and close the activity, and a cancelled login should close it. An intent
 * without the reply extras should leave the activity open. The test instance itself subscribes to
 * the default EventBus to collect the types of posted events.
 */
package com.jallenia.clear.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import event.ListCopier
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * Types of the ListCopier events received while this instance is registered.
     */
    private val shares = mutableListOf<Int>()

    @Subscribe
    fun onShare(event: ListCopier) {
        shares += event.type
    }

    /** The intent WeChat sends back, signed with the SDK's own checksum. */
    private fun fromWeChat(command: Int, resp: Bundle): Intent {
        val content = "weixin://sendresp"
        // The content, SDK version 1 and package passed here are the same three values put into
        // the extras below.
        val checksum = Class.forName("com.tencent.mm.opensdk.channel.a.a")
            .getMethod("a", String::class.java, Int::class.java, String::class.java)
            .invoke(null, content, 1, "com.tencent.mm") as ByteArray
        return Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
            .putExtras(resp)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", checksum)
            .putExtra("_wxapi_command_type", command)
    }

    @Test
    fun shareResultPostsTheEventAndCloses() {
        EventBus.getDefault().register(this)
        // An empty share response, written with toBundle so its fields travel as intent extras.
        val resp = Bundle().also { SendMessageToWX.Resp().toBundle(it) }
        val activity = Robolectric.buildActivity(
            WXEntryActivity::class.java, fromWeChat(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, resp)
        ).setup().get()
        // Unregistered before the assertions, so a failing assertion does not leave this instance
        // on the default bus.
        EventBus.getDefault().unregister(this)
        // Exactly one event, with type 6, is expected from the share reply.
        assertEquals(listOf(6), shares)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelledLoginWithoutCodeCloses() {
        // A login response with ERR_USER_CANCEL and no code set.
        val resp = Bundle().also { SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(it) }
        val activity = Robolectric.buildActivity(
            WXEntryActivity::class.java, fromWeChat(ConstantsAPI.COMMAND_SENDAUTH, resp)
        ).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun intentNotFromWeChatIsIgnored() {
        // A plain intent with no reply extras and no checksum.
        val activity = Robolectric.buildActivity(
            WXEntryActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WXEntryActivity::class.java)
        ).setup().get()
        assertFalse(activity.isFinishing)
    }
}
