/*
 * Hosts a four-tab screen (images, video, audio, files) whose tab headers are inflated by hand and
 * kept in step with a ViewPager2 of four fragments. initView builds the headers from `tabs`, wires
 * the pager and its page-change colouring, starts an IO coroutine that counts files, and posts
 * message 100 to the activity's handler. handleMessage then copies the scanned video and audio
 * lists from ObservableManager into their fragments, at 6 s and again at 12 s. `tabs`, `fileCount`
 * and `tabList` are shared with the fragments and the counting coroutine, and onDestroy stops the
 * pending messages and the job.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.graphics.Color
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.clear.task.FileCountCoroutine
import app.clear.task.ProgressCoroutine
import category.CategoryBean
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FragmentAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityDestroyFileBinding
import com.jallenia.clear.databinding.FragmentDepthImageBinding
import com.jallenia.clear.ui.fragment.DestroyFileFragment
import com.jallenia.clear.ui.fragment.DestroyImageFragment
import com.jallenia.clear.ui.fragment.DestroyMusicFragment
import com.jallenia.clear.ui.fragment.DestroyVideoFragment
import com.didichuxing.doraemonkit.util.a_2
import com.gyf.immersionbar.ImmersionBar
import ext.click
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.beltafen.ObservableManager
import java.util.concurrent.CopyOnWriteArrayList

class DestroyFileActivity : BaseAdActivity<BaseViewModel<*>, ActivityDestroyFileBinding>() {

    /**
     * Uses `position` as a child index of layoutTab, which matches the `tabs` order only because
     * initView adds one view per tab in that order; calling this before initView has inflated the
     * headers would fail.
     */
    fun updateTabCount(position: Int, count: Int) {
        val tabView = binding.layoutTab.getChildAt(position)
        val sizeTextView = tabView.findViewById<TextView>(R.id.tv_item_depth_size)
        sizeTextView.text = count.toString() // 替换成新的大小
    }

    /**
     * These hold the currently highlighted header views so the next page selection can grey them
     * out before colouring the new ones.
     */
    var selectedTitleView: TextView? = null //缓存选中的tab
    var selectedSizeView: TextView? = null //缓存选中的tab
    companion object{
        const val defaultTab:   Int  =  0
    }


    /**
     * Counts how many times message 100 has been handled; handleMessage stops re-posting it once
     * this reaches 2.
     */
    var scanRounds = 0 // 扫描轮数
    override fun getLayoutId(): Int {
        return R.layout.activity_destroy_file
    }


    /**
     * Makes the interstitial load run only on the first onResume, not each time the screen returns
     * to the foreground.
     */
    var hasStarted = false

    override fun onResume() {
        super.onResume()
        if (!hasStarted){
            hasStarted = true
            AdLoaders.loadInterstitialAd(this)
        }
    }

    override fun initView(){

        val is1080 = packageName == "com.csxm.cleanpunchy"
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()


        // -----------------
        // 设置tab的数据
        // ---------------------
        val newDepthTabData = CategoryBean("图片")
        val largeVideoTabData = CategoryBean("视频")
        val appPackageTabData = CategoryBean("音频")
        val otherFileTabData = CategoryBean("文件")
        tabs.add(newDepthTabData)
        tabs.add(largeVideoTabData)
        tabs.add(appPackageTabData)
        tabs.add(otherFileTabData)


        // 初始化动态添加的 TabLayout
        val tabLayout = binding.layoutTab
        // `map` is used only for its side effects; the returned list is discarded. Each header is
        // stored in `tab.view` so the page callback can find and recolour it later.
        tabs.map { tab ->
            val tabView =
                LayoutInflater.from(this).inflate(R.layout.item_depth_tab_layout, tabLayout, false)
            val titleTextView = tabView.findViewById<TextView>(R.id.tv_item_depth_title)
            val sizeTextView = tabView.findViewById<TextView>(R.id.tv_item_depth_size)
            titleTextView.text = tab.title
            sizeTextView.text = tab.count.toString()
            // 设置点击事件
            tabView.setOnClickListener { binding.viewPager.currentItem = tabs.indexOf(tab) }
            tab.view = tabView
            tabLayout.addView(tabView) // 添加到 TabLayout
        }


        // ---
        //数据处理
        // ----
        launch {
            val asyncResult5 = async(Dispatchers.IO) {
            }

            asyncResult5.await()
            val position = defaultTab

            binding.titleText.text = "文件粉碎"
            binding.bottomButton.setOnClickListener { bottomCallBack(it) }
            val buttonBack = binding.root.findViewById<View>(R.id.but_title_back2)

            buttonBack?.click(2000L) {
                finish()
            }

            // ---
            //4.收集要展示的fragment  支持自定义顺序
            // ----
            val fragmentAdapter = FragmentAdapter(this@DestroyFileActivity)
            // The second argument is the page position and must match the header order in `tabs`:
            // 0 images, 1 video, 2 audio, 3 files.
            fragmentAdapter.addFragment(imageFragment, 0, 111L)
            fragmentAdapter.addFragment(videoFragment,  1, 222L)
            fragmentAdapter.addFragment(musicFragment, 2, 333L)
            fragmentAdapter.addFragment(documentFragment, 3, 444L)


            // ---
            //5.注入适配器
            // ----
            binding.viewPager.offscreenPageLimit = fragmentAdapter.fragments.size
            binding.viewPager.adapter = fragmentAdapter


            // Resets the old header to grey (#999999), then sets the new title to black and its
            // count to blue.
            val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val tabView = tabs[position].view
                    if (tabView != null) {
                        selectedTitleView?.setTextColor(Color.parseColor("#999999"))
                        selectedTitleView = tabView.findViewById(R.id.tv_item_depth_title)
                        selectedTitleView?.setTextColor(Color.parseColor("#000000"))
                        selectedSizeView?.setTextColor(Color.parseColor("#999999"))
                        selectedSizeView = tabView.findViewById(R.id.tv_item_depth_size)
                        selectedSizeView?.setTextColor(Color.parseColor("#0045FF"))
                    }
                }
            }
            // 直接注册一次即可
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
            // The callback is registered first, so it can colour this initial selection.
            binding.viewPager.currentItem = position
        }

        binding.cleanButton.setOnClickListener { activityCallBack(it) }
        // Both are reset before the counting job starts, so a re-run of initView does not add to
        // old totals.
        tabList.clear()
        fileCount = 0
        // This scope is not tied to the activity's lifecycle, so onDestroy must cancel the job by
        // hand.
        fileCountJob = CoroutineScope(Dispatchers.IO).launch {
            FileCountCoroutine(this@DestroyFileActivity).invoke(this)
        }

        // First refresh round. Trace: at 6 s scanRounds becomes 1 and, being below 2, the message
        // is re-posted; at 12 s it becomes 2 and no further message is sent.
        mHandler.sendEmptyMessageDelayed(100, 6000)

        // ---
        // 进度条
        // ---
        val progressBar = binding.root.findViewById<ProgressBar>(R.id.pbProgress)
        // The progress bar is looked up by id and may be absent from the layout, in which case no
        // progress coroutine starts.
        if (progressBar != null) {
            launch {
                ProgressCoroutine(progressBar)
            }
        }

    }


    /**
     * This same list instance is passed to the image fragment, so items added in initView are
     * visible to it.
     */
    val tabs = ArrayList<CategoryBean>()
    val imageFragment =
        DestroyImageFragment(tabs)
    val videoFragment =
        DestroyVideoFragment()
    val musicFragment =
        DestroyMusicFragment()
    val documentFragment =
        DestroyFileFragment()

    var fileCount = 0
    private var fileCountJob: Job? = null
    /**
     * A CopyOnWriteArrayList lets the UI iterate the list while another thread adds to it without
     * a ConcurrentModificationException; `fileList` is only another name for it.
     */
    val tabList = CopyOnWriteArrayList<FileBean>()
    val fileList get() = tabList

    // 视频展示
    override fun handleMessage(msg: Message): Boolean {
        // Message 2 shows the current `fileCount` followed by the suffix 个.
        if (msg.what == 2) {
            binding.countText.text = "$fileCount\u4E2A"
        }
        if (msg.what == 100) {
            scanRounds++

            //同步刷新视频数据列表
            val mVideoFragment = videoFragment

            val displayFiles = mVideoFragment.displayFiles
            // The list is filled only when it is still empty. Once a round finds files, later
            // rounds leave the fragment's list and the user's selections untouched.
            if (displayFiles.size == 0) {
                ObservableManager.getInstance().getFileList("MP4_KEY").also {
                    mVideoFragment.scannedFiles = it
                }
                // Every scanned item starts unselected before it is copied into the displayed
                // list.
                mVideoFragment.scannedFiles.forEach { it.selected = false }
                displayFiles.clear()
                displayFiles.addAll(mVideoFragment.scannedFiles)
                a_2.c("视频的长度==" + mVideoFragment.scannedFiles.size)
                // 更新数量
                (mVideoFragment.activity as DestroyFileActivity).updateTabCount(1, displayFiles.size)
                // 更新视图
                mVideoFragment.updateView()
                // Shows the empty placeholder when the scan returned nothing, so the next round
                // may still fill it.
                if (displayFiles.isEmpty()) {
                    (mVideoFragment.getDataBinding() as FragmentDepthImageBinding).emptyView.visibility =
                        View.VISIBLE
                } else {
                    (mVideoFragment.getDataBinding() as FragmentDepthImageBinding).emptyView.visibility =
                        View.GONE
                }
                mVideoFragment.adapter?.notifyDataSetChanged()
            }

            //同步刷新音频数据列表
            val mMusicFragment = musicFragment
            val displayFiles2 = mMusicFragment.displayFiles
            if (displayFiles2.size == 0) {
                ObservableManager.getInstance().getFileList("MP3_KEY").also {
                    mMusicFragment.scannedFiles = it
                }
                mMusicFragment.scannedFiles.forEach { it.selected = false }
                displayFiles2.clear()
                displayFiles2.addAll(mMusicFragment.scannedFiles)
                a_2.c("视频的长度==" + mMusicFragment.scannedFiles.size)
                // 更新数量
                (mMusicFragment.activity as DestroyFileActivity).updateTabCount(2, displayFiles2.size)
                // 更新视图
                mMusicFragment.updateView()
                if (displayFiles2.isEmpty()) {
                    (mMusicFragment.getDataBinding() as FragmentDepthImageBinding).emptyView.visibility =
                        View.VISIBLE
                } else {
                    (mMusicFragment.getDataBinding() as FragmentDepthImageBinding).emptyView.visibility =
                        View.GONE
                }
                mMusicFragment.adapter?.notifyDataSetChanged()
            }

            // 6s 之后再次查询一次数据
            if (scanRounds < 2) {
                mHandler.sendEmptyMessageDelayed(100, 6000)
            }

        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending message, so a queued message 100 cannot reach
        // fragments after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        fileCountJob?.cancel()
    }
}
