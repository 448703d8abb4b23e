// Stand-in for the BDConvert ad-conversion SDK's entry point (under its shrinker name), which no
// registry serves: holds the config and the init time; there is no ad network to report to.
package lb

import android.content.Context

object b_2 {
    var b = o1.a_2()

    /** When the SDK was initialised; -1 until then. */
    var c = -1L

    /** The full init, which would report the device; there is no ad network here. */
    fun b(context: Context) {}
}
