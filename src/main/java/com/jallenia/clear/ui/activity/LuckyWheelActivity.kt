/*
 * Spins a prize wheel. A tap on the centre button starts a 10.5 second ValueAnimator from 0 to 1,
 * and per-frame updates and end handling go to LuckyWheelAnimatorListener and
 * LuckyWheelAnimListener, which are handed this activity. A touch listener on the same button
 * shrinks it while pressed and turns only stationary releases into clicks.
 */
package com.jallenia.clear.ui.activity

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.ViewConfiguration
import app.clear.task.LuckyWheelAnimListener
import app.clear.task.LuckyWheelAnimatorListener
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityLuckyWheelBinding
import kotlin.random.Random
import util.singleClick

class LuckyWheelActivity : BaseAdActivity<BaseViewModel<*>, ActivityLuckyWheelBinding>() {
    var spinning = false

    var currentRotation = 0f
    var stopOffset = 0f

    override fun getLayoutId(): Int {
        return R.layout.activity_lucky_wheel
    }

    override fun initView() {
        getDataBinding().ivBack.singleClick(2000) {
            finish()
        }
        // 按钮点击触发旋转
        getDataBinding().btnWheelPoint.singleClick(2000) {
            // Taps that arrive while spinning is true are ignored, so only one animator runs at a
            // time.
            if (spinning){
                return@singleClick
            }else{
                spinning = true
                val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 10500
                    interpolator = null
                    // nextInt(1, 359) returns 1 to 358, so stopOffset is a fraction of a turn
                    // between 1/360 and 358/360; a roll of 90 gives 0.25. A null interpolator
                    // makes the animation linear.
                    stopOffset = Random.nextInt(1,360-1)/360f//随机角度
                    addUpdateListener(LuckyWheelAnimatorListener(this@LuckyWheelActivity))
                    addListener(LuckyWheelAnimListener(this@LuckyWheelActivity))
                }
                animator.start()
            }
        }

        // 转盘缩放
        val touchSlop = ViewConfiguration.get(getDataBinding().btnWheelPoint.context).scaledTouchSlop
        var startX = 0f
        var startY = 0f
        // Returning true consumes every event, so the singleClick handler runs only through the
        // performClick call on a release near the press point.
        getDataBinding().btnWheelPoint.setOnTouchListener{  v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> { // 手指按下
                    startX = event.x
                    startY = event.y
                    v.scaleX = 0.9f
                    v.scaleY = 0.9f
                }


                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL-> { // 手指抬起
                    v.scaleX = 1f
                    v.scaleY = 1f

                    // Moving past touchSlop on either axis cancels the click; ACTION_CANCEL only
                    // restores the scale.
                    if (Math.abs(event.x - startX) > touchSlop
                        || Math.abs(event.y - startY) > touchSlop
                    ) {
                        return@setOnTouchListener false
                    }

                    // 处理点击事件
                    if (event.action == MotionEvent.ACTION_UP) {
                        v.performClick()
                    }
                }
            }
            return@setOnTouchListener true
        }
    }
}
