/*
 * Forwards start and stop of the observed lifecycle to a listener as true or false foreground
 * flags.
 */
package com.jallenia.clear.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import core.ForegroundListener

class ProcessLifecycleObserver : DefaultLifecycleObserver {
    /**
     * While null, events are dropped.
     */
    var listener: ForegroundListener? = null

    override fun onStart(owner: LifecycleOwner) {
        listener?.onForegroundChanged(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        listener?.onForegroundChanged(false)
    }
}
