/*
 * Base activity that inflates one fixed data-binding layout, caps font scaling, owns a main-thread
 * coroutine scope and drops rapid repeat starts of the same target. onCreate sets up the status
 * bar and binding before calling initView, so subclasses can use binding there. onDestroy cancels
 * the scope and clears pending handler messages before the super call.
 */
package com.jallenia.clear.ui.main

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.click.viewModelClass
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.CoroutineContext

abstract class AdBaseActivity<VM : BaseViewModel<*>, DB : ViewDataBinding> : AppCompatActivity(),
    CoroutineScope {
    protected lateinit var binding: DB

    /**
     * Coroutines launched through this activity run in this scope and are all cancelled by
     * cancel() in onDestroy.
     */
    private val coroutineScope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd")

    private val todayDate = DATE_FORMAT.format(Date())

    /**
     * Only a scale above 1 is reset, so 1.3 becomes 1.0 and layouts ignore enlarged system text; a
     * scale at or below 1 is returned unchanged.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        if ((configuration.fontScale - 1.0f) > 0.00001) {
            configuration.fontScale = 1.0f
            val dm = resources.displayMetrics
            resources.updateConfiguration(configuration, dm)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).transparentStatusBar().init()
        // binding is assigned before initView runs, because reading the lateinit field earlier
        // would throw.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_clear_loan)
        binding.lifecycleOwner = this
        ViewModelProvider(this).get(viewModelClass(this))
        initView()
    }

    abstract fun initView()

    override fun onDestroy() {
        cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private var lastActivityName: String? = null
    private var lastStartTime: Long = 0
    /**
     * The target is the component class name, else the intent action; with neither, every start
     * goes through. For example, the same target at 1000 ms and then 1300 ms uptime gives 1000 >=
     * 800, so the second start is dropped. The timestamp still moves to 1300, so taps that keep
     * coming under 500 ms apart stay ignored.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        val className = if (intent.component != null) {
            intent.component!!.className
        } else {
            intent.action
        }
        // 500 毫秒内重复启动同一目标时忽略
        var isAlreadyStart = false
        if (className != null) {
            isAlreadyStart = className == lastActivityName && lastStartTime >= SystemClock.uptimeMillis() - 500
            lastActivityName = className
            lastStartTime = SystemClock.uptimeMillis()
        }
        if (!isAlreadyStart) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }
}
