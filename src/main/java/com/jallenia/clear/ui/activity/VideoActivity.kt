/*
 * Builds one tab and one grid page per video album, and keeps the tab strip and the pager in step
 * in both directions. Each page owns a copy of its album's videos. deleteSelected deletes the
 * picked videos of the visible page from storage, from that page and from the shared "MP4_KEY"
 * scan list, and counts them in MainVideoClearActivity.cleanCount. The page is then rebound, which
 * gives its grid a fresh adapter over the shorter list.
 */
package com.jallenia.clear.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.beltafen.FileDeleter
import app.beltafen.ObservableManager
import app.clear.task.VideoTabSelectListener
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AllVideoFileAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityVideoBinding
import com.ralterix.android.tools.loan.LoanRateClickListener
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The videos by folder: one tab and page per folder (extra "position" is the one shown first);
 * picked videos of the shown page are deleted for real.
 */
class VideoActivity : BaseAdActivity<BaseViewModel<*>, ActivityVideoBinding>() {

    /**
     * Indexed like the tabs and the pager positions. Each entry is a copy, so deletions shrink it
     * and leave the album's own list as it was.
     */
    private val pages = ArrayList<CopyOnWriteArrayList<FileBean>>()

    override fun getLayoutId(): Int = R.layout.activity_video

    override fun initView() {
        mBinding.ivBack.setOnClickListener(LoanRateClickListener(this, 3))
        for (album in MainVideoClearActivity.albums()) {
            // Clears the pick flags on the shared items each time the screen opens, so picks from
            // an earlier visit are not carried over.
            album.images.forEach { it.selected = false }
            pages.add(CopyOnWriteArrayList(album.images))
            val tab = mBinding.tabLayout.newTab()
            tab.setCustomView(R.layout.item_video_tab)
            tab.customView!!.findViewById<TextView>(R.id.tv_des).text = album.name
            // Tabs are added without being selected, and the selection is set once the pager
            // position is known.
            mBinding.tabLayout.addTab(tab, false)
        }
        mBinding.viewPager.adapter = PagesAdapter()
        mBinding.tabLayout.addOnTabSelectedListener(VideoTabSelectListener(this))
        // Tab taps are handled by VideoTabSelectListener, and this callback carries pager swipes
        // back into the tab strip.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position))
            }
        })
        // The page is shown without scrolling through the ones before it.
        mBinding.viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
        // The tab strip is synced to the page here, since every tab was added unselected.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(mBinding.viewPager.currentItem))
        mBinding.btnDelete.setOnClickListener { deleteSelected() }
    }

    private fun deleteSelected() {
        // There is no page when there are no albums.
        val page = pages.getOrNull(mBinding.viewPager.currentItem) ?: return
        // filter makes a separate list, so removing from the page inside the loop cannot disturb
        // the loop.
        val selected = page.filter { it.selected }
        if (selected.isEmpty()) {
            showToast("请选择需要删除的视频")
            return
        }
        for (video in selected) {
            FileDeleter.delete(this, File(video.path))
            page.remove(video)
            ObservableManager.instance.getFileList("MP4_KEY").remove(video)
            // Counts one per deleted video, so three picked videos add 3.
            MainVideoClearActivity.cleanCount++
        }
        // Rebinding the page makes onBindViewHolder build a new grid adapter over the page's
        // shrunk list.
        mBinding.viewPager.adapter!!.notifyItemChanged(mBinding.viewPager.currentItem)
        showToast("删除成功")
    }

    private inner class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = LayoutInflater.from(parent.context).inflate(R.layout.page_video_list, parent, false) as RecyclerView
            list.layoutManager = GridLayoutManager(parent.context, 4)
            return object : RecyclerView.ViewHolder(list) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The grid's adapter works on the page's own list, so changes to that list show up on
            // the next bind.
            val adapter = AllVideoFileAdapter(pages[position])
            adapter.listener = object : AllVideoFileAdapter.AllVideoFileClickListener {
                // Only the tapped cell is refreshed, found by its index in the page's list.
                override fun onItemSelected(item: FileBean) = adapter.notifyItemChanged(pages[position].indexOf(item))
            }
            (holder.itemView as RecyclerView).adapter = adapter
        }
    }
}
