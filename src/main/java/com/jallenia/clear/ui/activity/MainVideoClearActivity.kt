/*
 * Rebuilds its album list from the scanned videos on each resume, so files deleted elsewhere drop
 * out when the user returns. Videos are grouped by their parent folder's name, and only the tapped
 * row's position travels to VideoActivity in the intent.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import app.beltafen.ObservableManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AlbumAdapter
import com.jallenia.clear.databinding.ActivityMainVideoClearBinding
import com.jallenia.clear.model.AlbumModel
import com.ralterix.android.tools.netlib.TrashClickListener
import java.io.File

/** Video clean: the scan's videos grouped by folder; a row opens its videos in VideoActivity. */
class MainVideoClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityMainVideoClearBinding>() {

    /**
     * cleanCount is only declared here, and albums() reads ObservableManager afresh on each call.
     */
    companion object {
        /** How many videos were deleted since the app started. */
        var cleanCount = 0

        /** The scan's videos, one album per folder. */
        fun albums(): List<AlbumModel> = ObservableManager.instance.getFileList("MP4_KEY")
            .groupBy { File(it.path).parentFile?.name.orEmpty() }
            .map { (name, files) -> AlbumModel(title = name, count = files.size, images = files.toMutableList()) }
    }

    private val albumList = ArrayList<AlbumModel>()
    private val albumAdapter = AlbumAdapter(albumList, 2)

    override fun getLayoutId(): Int = R.layout.activity_main_video_clear

    override fun initView() {
        mBinding.tvTitle.text = "视频清理"
        mBinding.ivBack.setOnClickListener(TrashClickListener(5, this))
        mBinding.recyclerView.adapter = albumAdapter
        albumAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, VideoActivity::class.java).putExtra("position", position))
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing and refilling the same list keeps the list object the adapter was given.
        albumList.clear()
        albumList.addAll(albums())
        albumAdapter.notifyDataSetChanged()
    }
}
