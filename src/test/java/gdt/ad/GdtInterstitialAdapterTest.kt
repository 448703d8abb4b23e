/*
 * Drives GdtInterstitialAdapter through applyFunction calls and checks that with an application
 * context it keeps no ad or callback, while with an activity the bridge function it is handed
 * receives exactly one event.
 */
package gdt.ad

import android.app.Activity
import android.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.function.Function

@RunWith(RobolectricTestRunner::class)
class GdtInterstitialAdapterTest {
    private fun call(adapter: GdtInterstitialAdapter, type: Int, vararg values: Pair<Int, Any?>) {
        val array = SparseArray<Any>()
        values.forEach { (key, value) -> array.put(key, value) }
        adapter.applyFunction(type, array, Void::class.java)
    }

    @Test
    fun theBridgeHearsNoFillOnlyForAnAdBuiltForAnActivity() {
        val events = ArrayList<SparseArray<Any>>()
        // Records every SparseArray the adapter passes to it and returns null.
        val bridge = Function<SparseArray<Any>, Any?> { events += it; null }
        val adapter = GdtInterstitialAdapter()

        call(adapter, 40017, 10000 to RuntimeEnvironment.getApplication(), 50000 to "pos-1")
        call(adapter, 40002, 10004 to bridge)
        assertNull(adapter.ad)
        assertNull(adapter.callback)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        call(adapter, 40017, 10000 to activity, 50000 to "pos-1")
        call(adapter, 40019, 50010 to mapOf("key_gdt_max_video_duration" to 30L))
        call(adapter, 40002, 10004 to bridge)
        // The list spans both passes, so a size of 1 also shows that the application-context pass
        // sent nothing; the one event holds 60001 under key -99999987.
        assertEquals(1, events.size)
        assertEquals(60001, events[0].get(-99999987))
    }
}
