/*
 * Base activity that manages the shared ObservableManager singleton around each subclass's
 * lifecycle. onResume starts observation once MANAGE_EXTERNAL_STORAGE is granted, and on Android
 * 11 and above only while the manager's "APP_KEY" file list is empty. onDestroy, on Android 11 and
 * above, unregisters the manager's file and media content observers and quits its handler thread.
 * Because this state is shared, destroying any subclass tears it down for every screen.
 */
package com.jallenia.clear.ui.activity

import androidx.databinding.ViewDataBinding
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import app.beltafen.ObservableManager
import permission.PermissionUtils
import sdk.VersionUtils

abstract class BaseAdActivity<VM : BaseViewModel<*>, DB: ViewDataBinding>: BaseActivity<VM, DB>() {

    override fun onDestroy() {
        super.onDestroy()

        // Teardown happens only on Android 11 and above; on older versions nothing is released
        // here.
        if (VersionUtils.isAndroid11Plus()){
            val manager = ObservableManager.getInstance()
            if (manager.fileObserver != null) {
                contentResolver.unregisterContentObserver(manager.fileObserver!!)
            }
            if (manager.mediaObserver != null) {
                contentResolver.unregisterContentObserver(manager.mediaObserver!!)
            }
            // Quits the thread and then clears both references, so a later destroy skips this
            // step.
            val handlerThread = manager.handlerThread
            if (handlerThread != null) {
                handlerThread.quit()
                manager.handlerThread = null
                manager.handler = null
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Below Android 11, observation is started again on every resume while the permission is
        // held.
        if (!VersionUtils.isAndroid11Plus()){
            if (PermissionUtils.hasPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)){

                ObservableManager.getInstance().startObservable(this)
            }
        }else{
            if (PermissionUtils.hasPermission(this, android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            ){
                // Starts observation only while no "APP_KEY" entries are cached, so a resume with
                // a filled list does not start it again.
                if (ObservableManager.getInstance().getFileList("APP_KEY").size<=0){
                    ObservableManager.getInstance().startObservable(this)
                }
            }
        }
    }
}
