// Stand-in for the vendor ad SDK's local interstitial screen: shows the ad image and reports the
// close to the callback that s4.InterstitialAdRenderer handed over. Its video view can be muted.
package com.ralterix.android.ad.activity

import ad.loader.AdCallback
import android.app.Activity
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import s4.LocalInterstitialAd

class LocalInsertAdActivity : Activity() {
    lateinit var videoView: MuteVideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val image = ImageView(this)
        image.setOnClickListener { finish() }
        videoView = MuteVideoView(this)
        setContentView(FrameLayout(this).apply { addView(videoView); addView(image) })
        shown?.let { (ad, callback) -> callback.onAdShow(ad, 0, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        shown?.let { (ad, callback) -> callback.onAdClosed(ad) }
        shown = null
    }

    /** A video view whose sound can be switched off and on. */
    class MuteVideoView(context: Context) : VideoView(context) {
        private var player: MediaPlayer? = null
        private var muted = false

        init {
            setOnPreparedListener { player = it; setMute(muted) }
        }

        fun setMute(mute: Boolean) {
            muted = mute
            val volume = if (mute) 0f else 1f
            player?.setVolume(volume, volume)
        }
    }

    companion object {
        /** The ad being shown and the callback that hears of its show and close. */
        var shown: Pair<LocalInterstitialAd, AdCallback>? = null
    }
}
