package com.jallenia.base.base

import android.app.Application
import android.os.Looper
import android.os.Message
import com.cssg.greenclean.R
import com.jallenia.clear.databinding.ActivityClearPunchCardBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

class SubscriberScreen : BaseActivity<BaseViewModel<*>, ActivityClearPunchCardBinding>() {
    val seen = mutableListOf<Any>()

    override fun getLayoutId() = R.layout.activity_clear_punch_card

    override fun initView() {
        seen += mBinding.ivBack
    }

    override fun handleMessage(msg: Message): Boolean {
        seen += msg.what
        return true
    }

    @Subscribe
    fun onEvent(event: String) {
        seen += event
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    @Test
    fun aScreenWithSubscribersGetsEventsUntilItIsDestroyed() {
        val controller = Robolectric.buildActivity(SubscriberScreen::class.java).setup()
        val screen = controller.get()
        EventBus.getDefault().post("first")
        controller.pause().stop().destroy()
        EventBus.getDefault().post("after destroy")

        assertEquals(listOf(screen.mBinding.ivBack, "first"), screen.seen)
        assertFalse(EventBus.getDefault().isRegistered(screen))
    }

    @Test
    fun handlerMessagesReachHandleMessageAndPendingWorkEndsWithTheScreen() {
        val controller = Robolectric.buildActivity(SubscriberScreen::class.java).setup()
        val screen = controller.get()
        screen.mHandler.sendEmptyMessage(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.mHandler.sendEmptyMessageDelayed(2, 5000)
        screen.launch {
            delay(5000)
            screen.seen += "coroutine"
        }
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))

        assertEquals(listOf(screen.mBinding.ivBack, 1), screen.seen)
    }
}
