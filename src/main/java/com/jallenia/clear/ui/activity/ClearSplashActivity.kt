/*
 * Acts as the launch screen on top of a splash-ad base class, choosing the next screen and the
 * splash mode from whether permissions are already granted. With permissions, the user goes to the
 * main screen in mode 2. Without them, the user goes to the first start-flow step, in mode 2 for
 * channel "001" and mode 1 for every other channel. When the base class asks for the agreement
 * dialog, its two callbacks are wired to app initialisation and to dismissing the ad handler. On
 * creation the status bar is made transparent and full-screen, and five completion flags are
 * restored from settings into FuncStateManager or reset in both places.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdActionHandler
import android.content.Intent
import android.os.Bundle
import com.jallenia.clear.dialog.AgreementDialog
import com.jallenia.clear.ui.main.MainActivity
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity
import common.AppConfig
import common.SettingsStore
import funcstate.FuncStateManager
import permission.PermissionUtils
import startup.AppInitializer

class ClearSplashActivity : SplashAdLauncherActivity() {

    override fun getTargetIntent(): Intent {
        return if (PermissionUtils.hasPermissions()) {
            Intent(this,MainActivity::class.java)
        }else{
            Intent(this,StartFlowFunc1Activity::class.java)
        }
    }

    /**
     * For example, with no permissions and a channel other than "001", this returns 1.
     */
    override fun getLaunchMode(): Int {
        return if (PermissionUtils.hasPermissions()) {
            2
        } else {
            if (AppConfig.channel == "001") {
                2
            } else {
                1
            }
        }
    }

    override fun showAgreementDialog(handler: AdActionHandler, showMustCheck: Boolean) {
        val dialog = AgreementDialog(this, showMustCheck)
        // The first callback initialises the app and then sets an empty dismiss callback on the
        // handler; the second callback only dismisses the handler.
        dialog.setCallbacks({
            AppInitializer.init(this)
            handler.setDismissCallback {}
        }, {
            handler.dismiss()
        })
        dialog.show(supportFragmentManager, "agreement")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val immersionBar = com.gyf.immersionbar.ImmersionBar.with(this)
        val barParams = immersionBar.barParams
        // A colour int of 0 has zero alpha, so the status bar is fully transparent.
        barParams.statusBarColor = 0
        barParams.fullScreen = true
        immersionBar.init()

        // Keys 10001 to 10005 in stateMap pair with the Func1 to Func5 settings in that order. The
        // reset branch writes false to both the map and the settings, so the two stay in step.
        val func1Complete = SettingsStore.get("Func1CompleteState", false) as Boolean
        val func2Complete = SettingsStore.get("Func2CompleteState", false) as Boolean
        val func3Complete = SettingsStore.get("Func3CompleteState", false) as Boolean
        val func4Complete = SettingsStore.get("Func4CompleteState", false) as Boolean
        val func5Complete = SettingsStore.get("Func5CompleteState", false) as Boolean
        // Restore the saved completion states, or reset all of them
        if (FuncStateManager.isStateValid()) {
            FuncStateManager.stateMap[10001] = func1Complete
            FuncStateManager.stateMap[10002] = func2Complete
            FuncStateManager.stateMap[10003] = func3Complete
            FuncStateManager.stateMap[10004] = func4Complete
            FuncStateManager.stateMap[10005] = func5Complete
        } else {
            FuncStateManager.stateMap[10001] = false
            FuncStateManager.stateMap[10002] = false
            FuncStateManager.stateMap[10003] = false
            FuncStateManager.stateMap[10004] = false
            FuncStateManager.stateMap[10005] = false
            SettingsStore.put("Func1CompleteState", false)
            SettingsStore.put("Func2CompleteState", false)
            SettingsStore.put("Func3CompleteState", false)
            SettingsStore.put("Func4CompleteState", false)
            SettingsStore.put("Func5CompleteState", false)
        }
    }
}
