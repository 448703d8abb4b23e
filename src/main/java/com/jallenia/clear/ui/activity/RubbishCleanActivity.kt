/*
 * Runs a timed, staged scan screen. On start, one coroutine sums the sizes of two file lists from
 * ObservableManager on the IO dispatcher into a base size. Meanwhile a chain of sequential async
 * steps grows a running size, switches each loading indicator to its done indicator and refreshes
 * two size displays. After the last step the scan animation stops and scanDone is set. The scan
 * button either finishes the activity or passes the current size to showDepthCleanDialog, which
 * shows a result dialog that finishes the activity from its callback; onDestroy cancels the chain
 * through the stored job.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import android.widget.TextView
import app.clear.task.ClearResultCoroutine
import click.clickNoRepeat
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityRubbishCleanBinding
import dialog.showResultDialog
import format.formatFileSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.beltafen.ObservableManager
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.random.Random

class RubbishCleanActivity : BaseAdActivity<BaseViewModel<*>,ActivityRubbishCleanBinding>() {


    companion object {
        /**
         * Stops the scan view animation, then starts ClearResultCoroutine on IO and hides all five
         * loading indicators before the dialog is shown. The result text embeds s, which the
         * caller has already formatted.
         */
        fun showDepthCleanDialog(activity: RubbishCleanActivity, s: String) {
            activity.binding.scanView.animRunning = false
            activity.launch(Dispatchers.IO) {
                ClearResultCoroutine(activity)()
            }
            activity.binding.loadingStep1.visibility = View.GONE
            activity.binding.loadingStep2.visibility = View.GONE
            activity.binding.loadingStep3.visibility = View.GONE
            activity.binding.loadingStep4.visibility = View.GONE
            activity.binding.loadingStep5.visibility = View.GONE
            // Both animation names depend on whether the package name equals com.example.cleaner.
            // That package gets the finish animation followed by the reward animation, and any
            // other package gets the clear animation followed by the finish animation; the
            // callback closes this activity.
            showResultDialog(
                autoDismiss = false,
                animWithScale = false,
                cancel = true,
                content = "深度清理中...",
                tag = "tag_depth",
                lottieName = if (activity.packageName == "com.example.cleaner") {
                    "lottie_depth_clear_finish.json"
                } else {
                    "lottie_depth_clear.json"
                },
                lottieName2 = if (activity.packageName == "com.example.cleaner") {
                    "lottie_reward.json"
                } else {
                    "lottie_depth_clear_finish.json"
                },
                size = "深度清理成功,共清理${s}垃圾",
                triggerScanFun = null,
                callback = { activity.finish() }
            )

        }

        /**
         * Shows a byte count in tv_size and tv_size_unit using 1024 steps and two decimals. For
         * example, 1536 is under 1024 shl 10 (1048576), so it shows 1.50 and KB. Both views are
         * looked up by id and may be null, in which case that text is not set.
         */
        fun updateSizeText(activity: RubbishCleanActivity, size: Long) {
            val textView: TextView? = activity.binding.root.findViewById(R.id.tv_size)
            val textViewSizeUnit: TextView? = activity.binding.root.findViewById(R.id.tv_size_unit)
            val decimalFormat: NumberFormat = DecimalFormat("0.00")
            // For 0 this sets 0 and B, then the when below also matches size < 1024 and replaces
            // the number with 0.00.
            if (size == 0L) {
                textView?.text = "0"
                textViewSizeUnit?.text = "B"
            }
            when {
                size < 1024 -> {
                    textView?.text = decimalFormat.format(size.toDouble())
                    textViewSizeUnit?.text = "B"
                }
                size < 1024 shl 10 -> {
                    textView?.text = decimalFormat.format(size.toDouble() / 1024)
                    textViewSizeUnit?.text = "KB"
                }
                size < 1024 shl 20 -> {
                    textView?.text = decimalFormat.format(size.toDouble() / (1024 shl 10))
                    textViewSizeUnit?.text = "MB"
                }
                else -> {
                    // 1024 shl 20 is 2^30, so every size from that value up lands in this GB
                    // branch.
                    textView?.text = decimalFormat.format(size.toDouble() / (1024 shl 20))
                    textViewSizeUnit?.text = "GB"
                }
            }
        }
    }

    /**
     * Assigned in initView and read in onDestroy to cancel the scan chain.
     */
    private lateinit var job: Job
    /**
     * Set only after the final step completes, and read by the scan button handler.
     */
    private var scanDone = false
    override fun getLayoutId(): Int = R.layout.activity_rubbish_clean

    override fun initView() {
        //结果页过来的
        intent.getBooleanExtra("KEY_IS_RESULT", false)
        intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)

        // Both values start at 1. baseSize later gains the summed file sizes, and size accumulates
        // across all steps.
        var size = 1L
        var baseSize = 1L
        // Child coroutines inherit this job, so cancelling it also cancels every step below.
        job = launch {
            // This sum runs concurrently with the steps, so early steps may still add a baseSize
            // of 1. The total is merged back on Main.
            launch(Dispatchers.IO) {
                var total = 0L
                ObservableManager.instance.getFileList("BIG_KEY").forEach {
                    total += it.size
                }
                ObservableManager.instance.getFileList("CLEAR_KEY").forEach {
                    total += it.size
                }
                withContext(Dispatchers.Main) {
                    baseSize += total
                }
            }
            val cacheJob = async {
                val fakeJob = async {
                    delay(20)
                    // Each step adds a random amount from 1000 to 9999, since the nextInt upper
                    // bound is exclusive, and the first three steps also add baseSize. For
                    // example, with baseSize 1 and a random 5000, size goes from 1 to 5002.
                    size = size + baseSize + Random.nextInt(1000, 10000)
                    binding.tvScanSize.text = formatFileSize(2, size)
                    updateSizeText(this@RubbishCleanActivity,size)
                    true
                }
                if (fakeJob.await()) {
                    size = size + baseSize + Random.nextInt(1000, 10000)
                    binding.loadingStep1.visibility = View.GONE
                    binding.doneStep1.visibility = View.VISIBLE

                    binding.tvScanSize.text = formatFileSize(2, size)
                    updateSizeText(this@RubbishCleanActivity,size)
                }
                true
            }
            // Each await keeps the steps strictly in order. The not() checks return early only if
            // a step yields false, and every step here yields true.
            if (cacheJob.await().not()) return@launch

            val job3 = async {
                delay(20)
                size = size + baseSize + Random.nextInt(1000, 10000)
                binding.tvScanSize.text = formatFileSize(2, size)
                updateSizeText(this@RubbishCleanActivity,size)
                true
            }
            if (job3.await().not()) return@launch

            val cacheJob2 = async {
                size = size + Random.nextInt(1000, 10000)
                binding.loadingStep2.visibility = View.GONE
                binding.doneStep2.visibility = View.VISIBLE

                binding.tvScanSize.text = formatFileSize(2, size)
                updateSizeText(this@RubbishCleanActivity,size)
                true
            }
            if (cacheJob2.await().not()) return@launch

            val job1 = async {
                size = size + Random.nextInt(1000, 10000)
                // The three 2000 ms delays pace steps three to five, so a full run takes a little
                // over six seconds.
                delay(2000)
                binding.loadingStep3.visibility = View.GONE
                binding.doneStep3.visibility = View.VISIBLE

                binding.tvScanSize.text = formatFileSize(2, size)
                updateSizeText(this@RubbishCleanActivity,size)
                true
            }
            if (job1.await().not()) return@launch

            val job2 = async {
                size = size + Random.nextInt(1000, 10000)
                delay(2000)
                binding.loadingStep4.visibility = View.GONE
                binding.doneStep4.visibility = View.VISIBLE
                binding.tvScanSize.text = formatFileSize(2, size)
                updateSizeText(this@RubbishCleanActivity,size)
                true
            }
            if (job2.await().not()) return@launch

            delay(2000)
            binding.loadingStep5.visibility = View.GONE
            binding.doneStep5.visibility = View.VISIBLE
            binding.tvScanSize.text = formatFileSize(2, size)
            updateSizeText(this@RubbishCleanActivity,size)
            // The button label becomes the clean prompt with the final size, which the scan button
            // handler compares against 停止.
            binding.tvScanner.text = "清理${formatFileSize(2, size)}垃圾"
            binding.scanView.abortAnim()
            scanDone = true
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        // clickNoRepeat with 500 ms guards against repeated taps. If the label reads 停止 the
        // activity closes; otherwise the dialog opens with the current size whether or not
        // scanDone is set.
        binding.btnScanner.clickNoRepeat(500L) {
            val canFinish = binding.tvScanner.text == "停止"
            if (canFinish) {
                finish()
            } else {
                //扫描完成/没有扫描完成
                if (scanDone) {
                    //扫描完成
                    //展示dialog
                    showDepthCleanDialog(this, formatFileSize(2, size))
                } else {
                    //扫描没完成
                    //展示dialog
                    showDepthCleanDialog(this, formatFileSize(2, size))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //取消协程
        job.cancel()
    }

}
