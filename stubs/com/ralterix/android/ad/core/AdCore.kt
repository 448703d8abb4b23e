// Stand-in for the vendor ad SDK's services (com.ralterix.android.ad.core.AdCore): the image loader
// of the local feed ad, the tracked current activity, and the config parts the reward flow reads.
package com.ralterix.android.ad.core

import ad.loader.GlideBitmapLoader
import ad.loader.ImageLoader
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import java.lang.ref.WeakReference

object AdCore {
    private val imageLoader: ImageLoader by lazy { GlideBitmapLoader() }
    private val state = State()

    fun imageLoader(): ImageLoader = imageLoader
    fun state(): State = state
    fun config(): Config = Config

    class State {
        var currentActivityRef = WeakReference<Activity>(null)
    }

    object Config {
        /** The app sets no float view for reward videos. */
        val floatViewFactory: FloatViewFactory? = null
        val rewardCodeProvider = RewardCodeProvider
    }

    interface FloatViewFactory {
        fun createView(inflater: LayoutInflater): View
        fun bindView(view: View)
    }

    object RewardCodeProvider {
        fun getCodeId(): String = AdSdk.requireConfig().adIds.rewardCodeId
    }
}
