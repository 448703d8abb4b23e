/*
 * Runs a staged deep-clean scan screen. A coroutine started in initView adds up file sizes from
 * two ObservableManager lists, then walks through five steps with delays, lighting each step's
 * flag and growing a displayed junk size. The running total lives in local vars that the scan
 * button's click handler also reads, so a tap during the scan uses whatever total has been reached
 * so far. startClear starts the cleaner on the IO dispatcher and opens a result dialog.
 * onBackPressed asks for confirmation first, and onDestroy cancels the scan coroutine.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import click.ViewClickUtils
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityMainDepthClearBinding
import com.jallenia.clear.dialog.QQClearDialog
import com.cssg.greenclean.R
import app.clear.task.DepthClearResultCleaner
import app.clear.task.DepthClearResultLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.beltafen.ObservableManager
import resultdialog.showResultDialog
import util.FileSizeFormatter
import java.text.DecimalFormat
import kotlin.random.Random

class MainDepthClearActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityMainDepthClearBinding>() {

    /**
     * Height in pixels of the system status bar, read once from the platform's status_bar_height
     * dimension resource when the activity object is built.
     */
    private val statusBarHeight: Int = run {
        val resources = Resources.getSystem()
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        resources.getDimensionPixelSize(resourceId)
    }

    /**
     * Set only at the very end of the scan coroutine; it decides whether the scan button passes 1
     * or 2 to startClear.
     */
    private var scanFinished = false
    var fromResultIntent: Boolean = false

    /**
     * Holds the scan coroutine so onDestroy can cancel it; initView must run before onDestroy, or
     * reading this lateinit property throws.
     */
    private lateinit var job: Job

    override fun getLayoutId(): Int = R.layout.activity_main_depth_clear

    override fun initView() {
        // Both extras default to false when absent, and the second one only triggers an
        // interstitial ad load.
        fromResultIntent = intent.getBooleanExtra("KEY_IS_RESULT", false)
        if (intent.getBooleanExtra("KEY_IS_RESULT_REWARD_VIDEO", false)) {
            AdLoaders.loadInterstitialAd(this)
        }
        // Both totals start at 1 rather than 0. The click handler below captures these same
        // locals, so it sees the coroutine's latest writes.
        var scanSize = 1L
        var scanSizeAll = 1L
        // 分阶段模拟深度扫描，逐步累加并刷新显示的垃圾大小
        job = launch {
            // This block sums the sizes of the files listed under "BIG_KEY" and
            // "CLEAR_KEY" on the IO dispatcher, adding them to scanSize.
            withContext(Dispatchers.IO) {
                ObservableManager.instance.getFileList("BIG_KEY").forEach {
                    scanSize += it.size
                }
                ObservableManager.instance.getFileList("CLEAR_KEY").forEach {
                    scanSize += it.size
                }
            }
            delay(20)
            // Each stage adds scanSize plus a random value from 1000 to 9999. For example, with
            // files totalling 5000 bytes, scanSize is 5001 and scanSizeAll becomes 1 + 5001 + r.
            scanSizeAll += scanSize + Random.nextInt(1000, 10000)
            // Each display refresh writes the same total twice: formatted into tvJunkSize, and
            // split into number and unit by updateSizeText.
            binding?.tvJunkSize?.text = FileSizeFormatter.format(2, scanSizeAll)
            updateSizeText(scanSizeAll)
            // This is added after the refresh above, so the increment first shows at the next
            // update.
            scanSizeAll += scanSize + Random.nextInt(1000, 10000)
            binding?.ivFlag1?.setImageResource(R.mipmap.ic_flag_1_light)
            binding?.ivFlag1?.background =
                ContextCompat.getDrawable(this@MainDepthClearActivity, R.drawable.shape_depth_done)
            binding?.loadingStep1?.visibility = View.GONE
            binding?.ivDoneStep1?.visibility = View.VISIBLE
            binding?.tvJunkSize?.text = FileSizeFormatter.format(2, scanSizeAll)

            updateSizeText(scanSizeAll)
            delay(20)
            scanSizeAll += scanSize + Random.nextInt(1000, 10000)
            binding?.tvJunkSize?.text = FileSizeFormatter.format(2, scanSizeAll)
            updateSizeText(scanSizeAll)
            scanSizeAll += Random.nextInt(1000, 10000)
            binding?.ivFlag2?.setImageResource(R.mipmap.ic_flag_2_light)
            binding?.ivFlag2?.background =
                ContextCompat.getDrawable(this@MainDepthClearActivity, R.drawable.shape_depth_done)
            // Colouring the connecting line after a step marks it done; lineStep2 to lineStep4
            // follow the same pattern in the later stages.
            binding?.lineStep1?.setBackgroundColor(Color.parseColor("#61BDFF"))
            binding?.loadingStep2?.visibility = View.GONE
            binding?.ivDoneStep2?.visibility = View.VISIBLE
            binding?.tvJunkSize?.text = FileSizeFormatter.format(2, scanSizeAll)
            updateSizeText(scanSizeAll)
            scanSizeAll += Random.nextInt(1000, 10000)
            delay(2000)
            binding?.ivFlag3?.setImageResource(R.mipmap.ic_flag_3_light)
            binding?.ivFlag3?.background =
                ContextCompat.getDrawable(this@MainDepthClearActivity, R.drawable.shape_depth_done)
            binding?.lineStep2?.setBackgroundColor(Color.parseColor("#61BDFF"))
            binding?.loadingStep3?.visibility = View.GONE
            binding?.ivDoneStep3?.visibility = View.VISIBLE
            binding?.tvJunkSize?.text = FileSizeFormatter.format(2, scanSizeAll)
            updateSizeText(scanSizeAll)
            scanSizeAll += Random.nextInt(1000, 10000)
            delay(2000)
            binding?.ivFlag4?.setImageResource(R.mipmap.ic_flag_4_light)
            binding?.ivFlag4?.background =
                ContextCompat.getDrawable(this@MainDepthClearActivity, R.drawable.shape_depth_done)
            binding?.lineStep3?.setBackgroundColor(Color.parseColor("#61BDFF"))
            binding?.loadingStep4?.visibility = View.GONE
            binding?.ivDoneStep4?.visibility = View.VISIBLE
            binding?.tvJunkSize?.text = FileSizeFormatter.format(2, scanSizeAll)
            updateSizeText(scanSizeAll)

            delay(2000)
            binding?.ivFlag5?.setImageResource(R.mipmap.ic_flag_5_light)
            binding?.ivFlag5?.background =
                ContextCompat.getDrawable(this@MainDepthClearActivity, R.drawable.shape_depth_done)
            binding?.lineStep4?.setBackgroundColor(Color.parseColor("#61BDFF"))
            binding?.loadingStep5?.visibility = View.GONE
            binding?.ivDoneStep5?.visibility = View.VISIBLE
            binding?.tvJunkSize?.text = FileSizeFormatter.format(2, scanSizeAll)
            updateSizeText(scanSizeAll)
            // Final stage: the button text takes the total and scanning stops before scanFinished
            // flips, so any tap before this point reports 2.
            binding?.tvScanner?.text = "清理${FileSizeFormatter.format(2, scanSizeAll)}垃圾"
            binding?.scanView?.stopScan()
            scanFinished = true
        }

        binding?.btnScanner?.let {
            // 500L is the throttle interval passed to ViewClickUtils for the scan button.
            ViewClickUtils.clickThrottle(it, 500L) {
                if (scanFinished) {
                    startClear(
                        FileSizeFormatter.format(2, scanSizeAll),
                        1
                    )
                } else {
                    startClear(
                        FileSizeFormatter.format(2, scanSizeAll),
                        2
                    )
                }
            }
        }

        binding?.ivBack?.setOnClickListener {
            finish()
        }
    }


    /**
     * Splits a byte count into a two-decimal number and a binary unit, reading both TextViews by
     * id from the binding root. For example, 1536 gives 1.50 KB and 5242880 gives 5.00 MB; sizes
     * from 1024^3 up are shown in GB.
     */
    private fun updateSizeText(size: Long) {
        val tvSize = binding?.root?.findViewById<TextView>(R.id.tv_size)
        val tvSizeUnit = binding?.root?.findViewById<TextView>(R.id.tv_size_unit)
        //按大小换算为B、KB、MB或GB显示，保留两位小数
        val dec = DecimalFormat("0.00")
        if (size == 0L) {
            tvSize?.text = "0"
            tvSizeUnit?.text = "B"
        }
        if (size < 1024) {
            tvSize?.text = dec.format(size.toDouble())
            tvSizeUnit?.text = "B"
        } else if (size < 1024 * 1024) {
            tvSize?.text = dec.format(size.toDouble() / 1024)
            tvSizeUnit?.text = "KB"
        } else if (size < 1024 * 1024 * 1024) {
            tvSize?.text = dec.format(size.toDouble() / 1024 / 1024)
            tvSizeUnit?.text = "MB"
        } else {
            tvSize?.text = dec.format(size.toDouble() / 1024 / 1024 / 1024)
            tvSizeUnit?.text = "GB"
        }
    }

    /**
     * Intercepts back to show a confirm dialog instead of leaving at once. The left button only
     * dismisses it, and the right one runs the default back behaviour of the activity.
     */
    override fun onBackPressed() {
        val bundle = Bundle()
        val finishDialog = QQClearDialog(R.layout.dialog_qq_clear, itemBinding = { itemView, dialog ->
            itemView.findViewById<TextView>(R.id.dialog_but_qq_l).apply {
                text = getString(R.string.dialog_clear_body_3)
            }
            itemView.findViewById<TextView>(R.id.dialog_tv_qq_title).text =
                getString(R.string.dialog_clear_body_1)
            itemView.findViewById<TextView>(R.id.dialog_tv_qq_body).text =
                getString(R.string.dialog_clear_body_2)
            itemView.findViewById<TextView>(R.id.dialog_but_qq_l).setOnClickListener {
                dialog.dismiss()
            }
            itemView.findViewById<TextView>(R.id.dialog_but_qq_r).apply {
                text = getString(R.string.dialog_clear_body_4)
                setOnClickListener {
                    super@MainDepthClearActivity.onBackPressed()
                }
            }
        })
        // The layout id also goes into the dialog fragment's arguments under ID_LAYOUT_SAVE_KEY,
        // set before show.
        bundle.putInt("ID_LAYOUT_SAVE_KEY", R.layout.dialog_qq_clear)
        finishDialog.arguments = bundle
        finishDialog.show(supportFragmentManager, "tag_clear")
    }


    /**
     * isComplete is 1 when the scan had finished and 2 when the user tapped early. It and
     * clearSize are handed on to DepthClearResultLambda.
     */
    private fun startClear(clearSize: String, isComplete: Int) {
        binding?.scanView?.isScanning = false
        // The cleaner runs on the IO dispatcher and is not awaited, so the result dialog opens
        // while cleaning may still be in progress.
        launch(Dispatchers.IO) {
            DepthClearResultCleaner(this@MainDepthClearActivity).clean()
        }
        binding?.loadingStep1?.visibility = View.GONE
        binding?.loadingStep2?.visibility = View.GONE
        binding?.loadingStep3?.visibility = View.GONE
        binding?.loadingStep4?.visibility = View.GONE
        binding?.loadingStep5?.visibility = View.GONE
        // The Lottie files are chosen by comparing the app's package name with one fixed value,
        // and allowBackBtn is false for this dialog.
        supportFragmentManager.showResultDialog(
            allowBackBtn = false,
            isError = false,
            isDepthClear = true,
            title = "深度清理中...",
            tag = "tag_depth",
            lottieAnInitFile = if (packageName == "com.csxm.cleanpunchy") {
                "lottie_depth_clear_finish.json"
            } else "lottie_depth_clear.json",
            lottieAnDoneFile = if (packageName == "com.csxm.cleanpunchy") {
                "lottie_reward.json"
            } else {
                "lottie_depth_clear_finish.json"
            },
            showAdCallback = null,
            showClear = "深度清理成功,共清理${
                clearSize
            }垃圾",
            onFinishClick = DepthClearResultLambda(this, clearSize, isComplete)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the staged scan, so its later steps don't touch the views of a
        // destroyed activity.
        job.cancel()
    }
}
