/*
 * Builds photo albums from the shared image list by grouping files on their parent folder name,
 * and opens a tapped album in SelectImageListActivity. initView groups the files in a coroutine
 * and keeps only six known folder names, in a fixed order, in albumList, which albumAdapter shows
 * by reference. A tapped album is written as JSON to SettingsStore under "imageList", and only its
 * position goes in the intent. An AlbumDeleteEvent later lowers that album's count and removes the
 * file, using the same position.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.content.Intent
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.AlbumAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMainVideoClearBinding
import com.jallenia.clear.model.AlbumModel
import com.gyf.immersionbar.ImmersionBar
import common.SettingsStore
import json.GsonProvider
import events.AlbumDeleteEvent
import kotlinx.coroutines.launch
import app.beltafen.ObservableManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class MainImageClearActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityMainVideoClearBinding>() {
    companion object {
        const val DEFAULT_CODE = 0 //默认
    }

    /**
     * Set on the first onResume, so the feed ad loads once per activity instance and not on every
     * return to the page.
     */
    var adShown = false //广告是否展示

    override fun getLayoutId(): Int {
        return R.layout.activity_main_video_clear
    }

    /**
     * The shared "IMAGE_KEY" list from ObservableManager, which initView groups once.
     */
    val cfgPath: CopyOnWriteArrayList<FileBean> = ObservableManager.instance.getFileList("IMAGE_KEY")

    //相册信息
    var screenshotAlbum: AlbumModel? = null
    var cameraAlbum: AlbumModel? = null
    var downloadAlbum: AlbumModel? = null
    var cacheAlbum: AlbumModel? = null

    /**
     * Backs albumAdapter directly, so adapter positions are indices into this list, and both the
     * click handler and refreshData rely on that.
     */
    val albumList = ArrayList<AlbumModel>()
    val similarList = ArrayList<FileBean>()
    val blurryList = ArrayList<FileBean>()
    val duplicateList = ArrayList<FileBean>()
    val largeList = ArrayList<FileBean>()
    val albumAdapter = AlbumAdapter(albumList, 1)
    /**
     * albumsById is keyed by a folder's full path and albumsByName by its last segment, so two
     * folders with the same name in different places share one albumsByName entry and the later
     * group wins.
     */
    private val albumsById = mutableMapOf<String, AlbumModel>()
    private val albumsByName = mutableMapOf<String, AlbumModel>()

    override fun initView() {
        // 图片清理页面
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        viewBinding.tvTitle.text = "图片清理"

        viewBinding.lottieView.setAnimation("lottie_img_clear.json")

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.recyclerView.adapter = albumAdapter
        //条目点击事件
        albumAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, SelectImageListActivity::class.java)
            intent.putExtra("position", position)
            // The album itself travels through SettingsStore, not the intent, so the next screen
            // gets it only by reading "imageList".
            SettingsStore.put("imageList", GsonProvider.getGson().toJson(albumList[position]))
            startActivity(intent)
        }

        viewBinding.ivIcon.setImageResource(R.mipmap.ic_main_image_clear)

        var screenshot: AlbumModel? = null
        var camera: AlbumModel? = null
        var download: AlbumModel? = null
        var cache: AlbumModel? = null
        var weChat: AlbumModel? = null
        var qq: AlbumModel? = null
        launch {
            // 按所在目录把图片归入各相册
            cfgPath.groupBy { File(it.path).parentFile?.name.orEmpty() }.forEach { (name, files) ->
                val album = AlbumModel(title = name, count = files.size, images = files.toMutableList())
                // groupBy never yields an empty group, so files[0] always exists, but files in one
                // group share only the folder name and not always the full parent path.
                albumsById[File(files[0].path).parent.orEmpty()] = album
                albumsByName[name] = album
            }
            screenshot = albumsByName["Screenshots"]
            camera = albumsByName["Camera"]
            download = albumsByName["Download"]
            cache = albumsByName["Cache"]
            weChat = albumsByName["WeiXin"]
            qq = albumsByName["QQ"]
            // The display order is fixed, and listOfNotNull skips absent folders, so positions
            // shift when one is missing.
            albumList.addAll(listOfNotNull(screenshot, camera, download, cache, weChat, qq))
            screenshotAlbum = screenshot
            cameraAlbum = camera
            downloadAlbum = download
            cacheAlbum = cache
            albumAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            AdLoaders.loadFeedAd(this)
        }

    }


    /**
     * Runs on the main thread. event.position indexes albumList, and count drops by event.count
     * whether or not remove finds the file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshData(event: AlbumDeleteEvent) {
        val position = event.position
        albumList[position].count -= event.count
        albumList[position].images.remove(event.file)
        albumAdapter.notifyItemChanged(position)
    }


}
