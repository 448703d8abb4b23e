/*
 * Shows either the shared image files or the shared video files in a 4-column grid through
 * MediaListAdapter. mediaType from the intent picks the source: "image" selects the IMAGE_KEY
 * list, and any other value, including null, selects the MP4_KEY list and the video title. The
 * rows come from MediaListBuilder. Clicks on row icons, the clean button and the back button go to
 * listener objects that receive this activity.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import com.gyf.immersionbar.ImmersionBar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.MediaListAdapter
import com.jallenia.clear.databinding.ActivityImageList2Binding
import com.jallenia.clear.view.decoration.DefaultDecoration
import com.ralterix.android.tools.conversion.CallbackRouter
import com.ralterix.android.tools.loan.LoanActionDispatcher
import com.ralterix.android.tools.netlib.ListClickListener
import ext.RecyclerViewInitializer
import app.clear.task.GridDividerInitializer
import util.MediaListBuilder
import app.beltafen.ObservableManager

class ImageListActivity2 : BaseAdActivity<BaseViewModel<*>, ActivityImageList2Binding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // 列表适配器
    lateinit var mAdapter: MediaListAdapter
    // 媒体类型
   var mediaType: String? = null
    // 图片文件列表
   val imageFiles = ObservableManager.getInstance().getFileList("IMAGE_KEY")
    // 视频文件列表
   val videoFiles = ObservableManager.getInstance().getFileList("MP4_KEY")



     override fun getLayoutId(): Int {
        return R.layout.activity_image_list2
    }

     override fun initView() {
        // 状态栏配置
        with(ImmersionBar.with(this@ImageListActivity2)) {
            statusBarDarkFont(true)
            init()
        }

        mediaType = intent.getStringExtra("type")
        // 设置标题
        if (mediaType == "image") {
            findViewById<TextView>(R.id.tv_title).text = "图片清理"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "短视频清理"
        }
        mAdapter = MediaListAdapter()
        mBinding.recyclerView.run {
            RecyclerViewInitializer.invoke(this)
            layoutManager = GridLayoutManager(this@ImageListActivity2, 4)
            val decoration = DefaultDecoration(context)
            // The decoration is configured before it is attached, so the first layout already uses
            // it.
            GridDividerInitializer.invoke(decoration)
            addItemDecoration(decoration)
            adapter = mAdapter
        }
        // 设置网格跨度
        mAdapter.setGridSpanSizeLookup(MediaGridSpanLookup())
        // 设置点击事件
        mAdapter.addChildClickViewIds(R.id.iv_select, R.id.iv_image)
        mAdapter.setOnItemChildClickListener(CallbackRouter(this))
        mBinding.btnClean.setOnClickListener(LoanActionDispatcher(this, 3))

        // If building the list throws, the exception is printed and initView carries on, so the
        // empty-state check below still runs.
        try {
            // 设置媒体列表数据
            if (mediaType == "image") {
                mAdapter.setList(
                    MediaListBuilder.build(imageFiles.toList())
                )
            } else {
                mAdapter.setList(
                    MediaListBuilder.build(videoFiles.toList())
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The empty view shows when the adapter ends up with no rows and is hidden otherwise.
        mBinding.llEmpty.visibility = if (mAdapter.data.size == 0) View.VISIBLE else View.GONE
        AdLoaders.loadInterstitialAd(this@ImageListActivity2)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ListClickListener(2, this@ImageListActivity2))
    }

}
