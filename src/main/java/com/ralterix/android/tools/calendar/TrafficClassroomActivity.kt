/*
 * Shows one of three classroom sections, chosen by a type carried in the launching intent, and
 * titles the screen from a TrafficCalendarConfig carried in the same intent. The companion's
 * startActivity is the entry point that packs the type, the config and the optional extras.
 * initView then reads the type and config back when the screen is built.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.clickDelay

class TrafficClassroomActivity : BaseLibActivity<BaseViewModel<*>>() {
    companion object {

        const val TYPE_EXCEPTION = 0 // 异常进入教室
        const val TYPE_CONVERSION = 1
        const val TYPE_PROBLEM = 2 // 有问题进入教室
        /**
         * layoutResID is added only when a layout is given. The config is put as a Serializable
         * extra, and initView reads it back with getSerializableExtra.
         */
        fun startActivity(
            context: Context,
            type: Int,
            @LayoutRes layoutId: Int? = null,
            adType: Int = 1,
            darkID: Boolean = false,
            config: TrafficCalendarConfig = TrafficCalendarConfig()
        ) {
            context.apply {
                val intent = Intent(context, TrafficClassroomActivity::class.java)
                if (layoutId != null) {
                    intent.putExtra("layoutResID", layoutId)
                }
                intent.putExtra(AD_TYPE, adType)
                intent.putExtra("darkID", darkID)
                intent.putExtra("type", type)
                intent.putExtra("config", config)
                startActivity(intent)
            }
        }

        private const val AD_TYPE = "ad_type"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_traffic_classroom
    }

    override fun getViewModel(): Class<BaseViewModel<*>> {
        return BaseViewModel::class.java
    }

    override fun initView() {

        // A missing type falls back to 0, which is TYPE_EXCEPTION. A missing config makes the cast
        // throw, so launches need to go through startActivity.
        val type = intent.getIntExtra("type", 0)
        val config = intent.getSerializableExtra("config") as TrafficCalendarConfig
        // All views are looked up as nullable and used through safe calls, so a layout that lacks
        // any of them skips that step instead of crashing.
        val mustTitle = findViewById<TextView?>(R.id.must_title_tv)
        val mustBack = findViewById<View?>(R.id.must_back_any)
        val mustException = findViewById<View?>(R.id.must_exception_any)
        val mustConversion = findViewById<View?>(R.id.must_conversion_any)
        val mustProblem = findViewById<View?>(R.id.must_problem_any)
        mustBack?.clickDelay {
            finish()
        }
        // Only the matching section is made visible. An unknown type leaves the title and every
        // section as the layout defines them.
        when (type) {
            TYPE_EXCEPTION -> {
                mustTitle?.text = config.classroomTitleException
                mustException?.isVisible = true
            }

            TYPE_CONVERSION -> {
                mustTitle?.text = config.classroomTitleConversion
                mustConversion?.isVisible = true
            }

            TYPE_PROBLEM -> {
                mustTitle?.text = config.classroomTitleProblem
                mustProblem?.isVisible = true
            }

        }

    }

    override fun initDataObserver() {
    }
}
