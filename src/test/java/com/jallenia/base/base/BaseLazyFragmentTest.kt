package com.jallenia.base.base

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.cssg.greenclean.R
import com.jallenia.clear.databinding.ActivityClearPunchCardBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

open class PageFragment : BaseLazyFragment<BaseViewModel<*>, ActivityClearPunchCardBinding>() {
    val calls = mutableListOf<String>()

    override fun getLayoutId() = R.layout.activity_clear_punch_card

    override fun initView() {
        assertNotNull(binding.ivBack)
        calls += "initView"
    }

    override fun loadData() {
        calls += "loadData"
    }

    override fun lazyLoadData() {
        calls += "lazyLoadData"
    }
}

class EagerPageFragment : PageFragment() {
    override fun useLazyLoad() = false
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLazyFragmentTest {
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Adds the page as a pager does with a page not shown yet, records its calls, then shows it twice. */
    private fun callsBeforeAndAfterShowing(page: PageFragment): Pair<List<String>, List<String>> {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page)
            .setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        val before = page.calls.toList()
        repeat(2) {
            host.supportFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
            host.supportFragmentManager.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        }
        return before to page.calls
    }

    @Test
    fun aLazyPageSetsItselfUpWhenFirstShown() {
        val (before, after) = callsBeforeAndAfterShowing(PageFragment())

        assertEquals(emptyList<String>(), before)
        assertEquals(listOf("initView", "loadData", "lazyLoadData"), after)
    }

    @Test
    fun anEagerPageSetsItselfUpWithItsViewAndLoadsLazilyWhenFirstShown() {
        val (before, after) = callsBeforeAndAfterShowing(EagerPageFragment())

        assertEquals(listOf("initView", "loadData"), before)
        assertEquals(listOf("initView", "loadData", "lazyLoadData"), after)
    }
}
