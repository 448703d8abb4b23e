// Stand-in for the vendor ad SDK's local reward video screen: plays the video given in the extras;
// once countdown_time seconds have passed the reward is earned. On leaving it reports through
// RewardCallbackHolder: a dismiss when the reward was earned, else a failure with code 0.
package com.ralterix.android.ad.activity

import ad.reward.RewardCallbackHolder
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView

class LocalRewardActivity : Activity() {
    class LocalRewardState(var isRewarded: Boolean = false)

    private val state = LocalRewardState()
    lateinit var videoView: VideoView

    fun localRewardState(): LocalRewardState = state

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoView = VideoView(this)
        setContentView(videoView)
        intent.getStringExtra("videoUrl")?.let { videoView.setVideoURI(Uri.parse(it)) }
        videoView.start()
        val countdown = intent.getIntExtra("countdown_time", 0)
        videoView.postDelayed({ state.isRewarded = true }, countdown * 1000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (state.isRewarded) RewardCallbackHolder.onDismiss() else RewardCallbackHolder.onFailure(0)
    }
}
