package com.jallenia.clear

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieTask
import com.cssg.greenclean.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 * The start command (`mvn -B test -Dtest=StartApp`): App comes from the manifest, the manifest's
 * launcher starts, and each activity it starts is followed as a new user goes: the agreement is
 * accepted, the start flow's pages are left with Back, and MainActivity shows each of its three
 * tabs. Every screen's visible text is printed and a screenshot saved under target/screens/, once
 * the Lottie compositions the screen asked for have loaded (Lottie loads them on its own threads).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
class StartApp {
    private var shot = 0
    private val lottieLoads = AtomicInteger()

    @Test
    fun start() {
        val lottieExecutor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { load ->
            lottieLoads.incrementAndGet()
            lottieExecutor.execute { try { load.run() } finally { lottieLoads.decrementAndGet() } }
        }
        ShadowEnvironment.addExternalDir("sdcard")
        val app = RuntimeEnvironment.getApplication()
        // A new user: all-files access is not granted yet.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode("android:manage_external_storage", Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = open(launch)
        show(activity)
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.let {
            show(activity, it.dialog!!.window!!, "agreement")
            it.requireView().findViewById<View>(R.id.buAgree).performClick()
            idle(1000)
        }
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            activity = open(next)
            show(activity)
            val back = listOf(R.id.flow1_back, R.id.flow2_back).firstNotNullOfOrNull { activity.findViewById<View>(it) }
            back?.performClick() ?: break
            idle(1000)
        }
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav) ?: return
        for (item in listOf(R.id.test_1, R.id.test_2, R.id.test_3)) {
            nav.selectedItemId = item
            idle(1000)
            show(activity, tag = nav.menu.findItem(item).title.toString())
        }
    }

    private fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(1000) }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles until no Lottie load is running; each load hands its composition to the main looper. */
    private fun idleUntilLottieLoaded() {
        do {
            while (lottieLoads.get() > 0) Thread.sleep(10)
            idle(0)
        } while (lottieLoads.get() > 0)
    }

    private fun show(activity: Activity, window: Window = activity.window, tag: String = "") {
        idleUntilLottieLoaded()
        val name = activity.javaClass.simpleName + if (tag.isEmpty()) "" else " ($tag)"
        println("== $name")
        texts(window.decorView).forEach { println("   $it") }
        val decor = window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val result = AtomicInteger(-1)
        PixelCopy.request(window, bitmap, { result.set(it) }, Handler(Looper.getMainLooper()))
        idle(0)
        val out = File("target/screens/%02d-%s.png".format(++shot, name.replace(Regex("[^\\w]+"), "_")))
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
