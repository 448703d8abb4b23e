/*
 * Turns the device torch into a blinking light. After the camera permission is granted, the first
 * camera that reports FLASH_INFO_AVAILABLE is chosen, and toggleFlash either starts a coroutine
 * that flips the torch every blinkInterval or stops it. flashOn drives both the loop and the
 * switch image, and flashJob holds the running loop. turnOffTorch, which onDestroy also calls,
 * cancels the loop and switches the torch off. cameraManager and cameraId are lateinit, so the
 * shutdown path checks isInitialized before touching them.
 */
package com.jallenia.clear.ui.activity

import android.Manifest
import android.content.res.Resources
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.view.View
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityLightBinding
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.KotPermissionCallback
import permission.PermissionUtils
import util.singleClick

class LightActivity : BaseAdActivity<BaseViewModel<*>, ActivityLightBinding>() {

    /**
     * True while blinking; the loop started in toggleFlash keeps running only as long as this
     * stays true.
     */
    private var flashOn = false
    private var flashJob: Job? = null
    lateinit var cameraManager: CameraManager
    lateinit var cameraId: String

    // 标记待开启
    var pendingFlash = false
    // --- 定义状态栏高度 ---
    val statusBarHeight = run {
        // Reads the platform's own status_bar_height dimension so that the state_top spacer can
        // match the real status bar.
        val resId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
        Resources.getSystem().getDimensionPixelSize(resId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_light
    }

    var torchEnabled = true
    val blinkInterval = 1000L
    override fun initView() {
        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            init()
        }
        val stateTop = getDataBinding().root.findViewById<View>(com.cssg.greenclean.R.id.state_top)
        // 判断 stateTop 是否不为空，并且它的高度是否与状态栏高度一致
        stateTop?.let {
            // 检查高度，只在高度不同时才重新设置
            val layoutParams = it.layoutParams
            // The layoutParams are reassigned only when the height differs, so a matching spacer
            // is left untouched.
            if (layoutParams.height != statusBarHeight) {
                // 设置 stateTop 的高度为状态栏高度
                layoutParams.height = statusBarHeight
                it.layoutParams = layoutParams
            }
        }
        getDataBinding().apply {
            ivBack.singleClick(2000) {
                finish()
            }
            ivFlashLightSwitch.singleClick(500){
                PermissionUtils(this@LightActivity).apply {
                  // 多个权限用法，单个权限也这样用
                    request(arrayListOf(Manifest.permission.CAMERA))
                    // The manager and the flash camera are looked up again on every grant. A
                    // device with no flash camera makes findFlashCameraId throw, and the catch
                    // then skips toggleFlash.
                    callback = KotPermissionCallback {
                        onGranted { _ ->
                            cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
                            try {
                                // 查找带 FLASH_INFO_AVAILABLE 的摄像头
                                cameraId = findFlashCameraId()
                                toggleFlash()
                            } catch (e: CameraAccessException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        turnOffTorch()
    }

    /**
     * Walks cameraIdList in order and returns the first id whose characteristics report a flash
     * unit. If the manager is not set or no id qualifies, it throws CameraAccessException with
     * CAMERA_ERROR.
     */
    private fun findFlashCameraId(): String {
        if (::cameraManager.isInitialized) {
            for (id in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(id)
                val flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE)
                if (flashAvailable == true) {
                    return id
                }
            }
        }
        throw CameraAccessException(
            CameraAccessException.CAMERA_ERROR,
            "No camera with flashlight found"
        )
    }

    private fun turnOffTorch() {
        // 停止闪烁任务
        flashJob?.cancel()
        // Clearing flashOn alongside the cancel also makes the loop condition false, so the blink
        // loop cannot run another pass.
        flashOn = false
        torchEnabled = false
        try {
            // Both lateinit fields are checked because onDestroy can run before the permission was
            // ever granted.
            if (::cameraId.isInitialized && ::cameraManager.isInitialized) {
                cameraManager.setTorchMode(cameraId, false)
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Declared as an extension inside the companion so it can reach the activity's private
         * flashOn, flashJob and turnOffTorch.
         */
        fun LightActivity.toggleFlash() {
            try {
                if (flashOn) {
                    //关闭闪光灯
                    getDataBinding().lavLightSwitch.pauseAnimation()
                    flashOn = false
                    getDataBinding().ivFlashLightSwitch.setImageResource(R.drawable.ic_light_switch_off)
                    turnOffTorch()
                } else {
                    // 开启
                    getDataBinding().lavLightSwitch.playAnimation()
                    flashOn = true
                    getDataBinding().ivFlashLightSwitch.setImageResource(R.drawable.ic_light_switch_on)
                    // 开始闪烁（协程模拟）
                    torchEnabled = true
                    // The GlobalScope loop runs on the main thread and is not tied to the
                    // activity, which is why onDestroy stops it. With torchEnabled starting true
                    // and blinkInterval at 1000, the torch is lit for one second, then dark for
                    // one second, and so on.
                    flashJob = GlobalScope.launch(Dispatchers.Main) {
                        while (flashOn) {
                            try {
                                cameraManager.setTorchMode(cameraId, torchEnabled)
                                torchEnabled = !torchEnabled
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            delay(blinkInterval)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

            }

        }
    }

}
