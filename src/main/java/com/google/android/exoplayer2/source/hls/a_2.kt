package com.google.android.exoplayer2.source.hls

import android.view.Display
import android.view.View
import model.AppBatteryItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.clear.ui.activity.BatteryOptimizeAppListActivity
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.ralterix.android.tools.netlib.RemoveObstaclesActivity
import listener.ItemActionHandler
import listener.ItemClickHandler

/**
 * Each method casts a to the type its interface needs, so a must match the callback it is used as.
 */
class a_2(
    val a : Any
) : DrmSessionManagerProvider , OutputBuffer.Owner<OutputBuffer> , VideoFrameReleaseHelper.DisplayHelper.Listener , ItemClickHandler , ItemActionHandler {

    override fun releaseOutputBuffer(outputBuffer: OutputBuffer) {

        // The buffer goes back to the decoder that owns it.
        val subtitleOutputBuffer = outputBuffer as SubtitleOutputBuffer
        val simpleSubtitleDecoder = a as SimpleSubtitleDecoder
        simpleSubtitleDecoder.releaseOutputBuffer(subtitleOutputBuffer)
    }

    override fun onDefaultDisplayChanged(defaultDisplay: Display?) {
        VideoFrameReleaseHelper.a(a as VideoFrameReleaseHelper,defaultDisplay)
    }

    override fun onItemChildClick(pAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        RemoveObstaclesActivity.handleItemChildClick(a as RemoveObstaclesActivity,pAdapter, view, position)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val appList = a as BatteryOptimizeAppListActivity
        // position indexes ignoredApps, the list shown by mCloseAdapter.
        val resultItem = appList.ignoredApps[position] as AppBatteryItem
        resultItem.selected = false
        // The item is inserted at the top of the optimizable list with its selection cleared. It
        // is then removed from the ignored list at the same index, and each adapter is told the
        // exact change.
        appList.optimizableApps.add(0, resultItem)
        appList.mOpenAdapter.notifyItemInserted(0)
        appList.ignoredApps.removeAt(position)
        appList.mCloseAdapter.notifyItemRemoved(position)
    }

    override fun get(mediaItem: MediaItem): DrmSessionManager =
        HlsMediaSource.Factory.a(a as DrmSessionManager, mediaItem)

}
