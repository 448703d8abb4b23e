/*
 * Runs a scan phase and then a clean phase for ad plugins, each as a flow collected in
 * lifecycleScope. The scan flow runs cleanAdPlugFlow on Dispatchers.IO, stores each value in
 * progress and passes it to cleanAdPlugProgressUpdate. On completion it reveals the clean button
 * and hands the cause to PlugScanFlowHandler. Tapping that button swaps the radar colours and scan
 * image for a Lottie animation. A second flow then emits targetValue once and, unless cancelled,
 * opens CleanAdPlugResultActivity with scanCount. Errors from either flow end in an empty catch.
 */
package com.jallenia.clear.ui.activity

import ad.loader.loadInterstitialAd
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.clear.task.PlugScanFlowHandler
import app.clear.task.cleanAdPlugFlow
import app.clear.task.cleanAdPlugProgressUpdate
import click.ViewClickUtils
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityAdPlugScanBinding
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import java.text.DecimalFormat
import java.util.Random

class CleanAdPlugScanActivity : BaseAdActivity<BaseViewModel<*>, ActivityAdPlugScanBinding>() {
    @set:JvmName("setScanProgress") // Activity has a final setProgress(int)
    var progress = 0
    /**
     * Passed to the result screen as the cleared count; this class only reads it.
     */
    var scanCount = 0
    var currentValue = 0
    /**
     * Emitted once by the clean flow and copied into currentValue; this class never writes it, so
     * it stays 0 unless set elsewhere.
     */
    var targetValue = 0
    val decimalFormat = DecimalFormat("#.0")
    /**
     * Returns scanCount itself, with no formatting applied.
     */
    val countFormatter get() = scanCount

    object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, CleanAdPlugScanActivity::class.java)
            context.startActivity(intent)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * Inclusive on both ends: nextInt(end - start + 1) gives 0..end-start, so randomInt(3, 5)
         * yields 3, 4 or 5. If end is less than start, the bound is zero or negative and nextInt
         * throws IllegalArgumentException.
         */
        fun CleanAdPlugScanActivity.randomInt(start: Int, end: Int): Int {
            return Random().nextInt(end - start + 1) + start
        }
        /**
         * JvmName stops this overload from clashing on the JVM with the extension above, which
         * compiles to the same static signature taking the activity and two ints.
         */
        @JvmName("randomIntOf")
        fun randomInt(activity: CleanAdPlugScanActivity, start: Int, end: Int) = activity.randomInt(start, end)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ad_plug_scan;
    }

    override fun initView() {
        loadInterstitialAd(this)
        // Scan progress
        flow<Int> {
            cleanAdPlugFlow()
        }.flowOn(Dispatchers.IO)
            .onEach { progress = it; cleanAdPlugProgressUpdate(this, it) }
            .onCompletion {
                // onCompletion runs on normal end, error and cancellation alike, and sees an error
                // before the later catch absorbs it, so the button appears and the handler
                // receives the cause in every case.
                binding.stvCleanAdPlug.visibility = View.VISIBLE
                PlugScanFlowHandler(this@CleanAdPlugScanActivity).handle(this, it)
            }
            .catch { }
            .launchIn(lifecycleScope)


        // Each tap that reaches this block starts its own clean flow.
        ViewClickUtils.clickWithDelay(binding.stvCleanAdPlug, 2000L) {
            binding.llResult.visibility = View.GONE
            binding.ivRadar.apply {
                // Both colours are set on shapeBuilder before its c call is given the view; a null
                // shapeBuilder skips all three steps.
                shapeBuilder?.p = Color.parseColor("#3668FF")
            }
            binding.ivRadar.apply {
                shapeBuilder?.r = Color.parseColor("#88ADFF")
            }
            binding.ivRadar.apply {
                shapeBuilder?.c(binding.ivRadar)
            }
            binding.ivScan.visibility = View.INVISIBLE
            binding.ivLottie.setAnimation("lottie_clear.json");
            binding.ivLottie.playAnimation();
            binding.ivLottie.visibility = View.VISIBLE
            // Cleaning progress, then the result page
            flow {
                // Emits a single value, so the clean phase ends right after the Lottie animation
                // starts; the animation's length does not hold back the result screen.
                emit(targetValue)
            }.flowOn(Dispatchers.IO)
                .onEach { currentValue = it }
                .onCompletion { cause ->
                    // Runs once the flow ends; a cancellation opens nothing. The result screen
                    // starts before this one finishes, with scanCount under the key "".
                    if (cause is CancellationException) return@onCompletion
                    startActivity(
                        Intent(this@CleanAdPlugScanActivity, CleanAdPlugResultActivity::class.java)
                            .putExtra("", scanCount)
                    )
                    finish()
                }
                .catch { }
                .launchIn(lifecycleScope)
        }
        ViewClickUtils.clickWithDelay(binding.ivBack, 2000L) {
            finish()
        }
    }
}
