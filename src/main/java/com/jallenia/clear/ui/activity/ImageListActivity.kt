/*
 * Shows a 4-column grid of one album's items and deletes the ones the user selects. initView
 * parses the album JSON stored under "imageList", copies its images into albumItems and starts
 * ImageListLoadCoroutine on an IO dispatcher with this activity. The adapter is bound to
 * imageItems itself, so changes to that list appear after a notify. deleteSelectedImages removes
 * each selected item from imageItems, deletes its file and posts an AlbumDeleteEvent. Each event
 * carries clickedPosition, so that field must already hold the intent's "position" when a delete
 * runs.
 */
package com.jallenia.clear.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.App
import com.jallenia.clear.adapter.ImageListAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityImageListBinding
import com.jallenia.clear.model.AlbumModel
import com.jallenia.clear.model.ImageListModel
import com.ralterix.android.tools.calendar.ToolClickListener
import com.ralterix.android.tools.netlib.SwitchClickListener
import com.ralterix.android.tools.webutil.ClickRouter
import common.SettingsStore
import event.AlbumDeleteEvent
import app.clear.task.ImageListLoadCoroutine
import json.GsonProvider
import app.beltafen.FileDeleter
import app.beltafen.FileDeleter2
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import util.CloseableUtils
import java.io.File

class ImageListActivity : BaseAdActivity<BaseViewModel<*>, ActivityImageListBinding>()   {

    companion object {
        const val DEFAULT_VALUE = 0

        // 删除选择的图片
        @JvmStatic
        fun deleteSelectedImages(activity: ImageListActivity) {
            activity.apply {
            // The iterator's remove lets items leave the list during the walk without a
            // ConcurrentModificationException.
            val iterator = imageItems.iterator()
            while (iterator.hasNext()) {
                val imageItem = iterator.next()
                if (imageItem.isSelected) {
                    val imagePath = imageItem.path
                    // The index and the file length are read before the file is deleted and the
                    // item removed. Indexes count only the items still left: selecting b and d in
                    // [a, b, c, d] posts 1 and then 2.
                    EventBus.getDefault().post(AlbumDeleteEvent(clickedPosition, imageItems.indexOf(imageItem), File(imagePath).length()))
                    FileDeleter2.delete(File(imagePath))
                    iterator.remove()
                    FileDeleter.delete(activity, File(imagePath))
                    // The adapter redraws after every single removal, not once at the end.
                    mAdapter.notifyDataSetChanged()
                }
            }
            // After deleting, the selection is cleared and the select-all control is reset to off
            // with its label.
            activity.selectedItems.clear()
            mBinding.ivSelectAll.isSelected = false
            mBinding.tvSelectAll.text = "全选"
            showToast( "删除成功")
            // The empty view is shown only when every item has been removed; it is never hidden
            // again here.
            if(imageItems.isEmpty()){
                mBinding.llEmpty.visibility = View.VISIBLE
            }
        }}
    }
    /**
     * Bound to imageItems in initView.
     */
    lateinit var mAdapter: ImageListAdapter
   var mediaType: String? = null
    /**
     * Set to -1 when the intent has no "position" extra.
     */
    var clickedPosition = 0

    val albumItems = ArrayList<FileBean>()
    val imageItems = ArrayList<ImageListModel>()
    val selectedItems = ArrayList<ImageListModel>()

     override fun getLayoutId(): Int {
        return R.layout.activity_image_list
    }

     override fun initView() {

         // 初始化 ImmersionBar
        with(ImmersionBar.with(this@ImageListActivity)) {
            statusBarDarkFont(true)
            init()
        }

        // Deserialize the album data from the stored settings
        val storedImageList = SettingsStore.get("imageList", "") as String
        val albumModel = GsonProvider.getGson().fromJson(storedImageList, AlbumModel::class.java)
        mediaType = intent.getStringExtra("type")
        albumItems.addAll(albumModel.images)
        mAdapter = ImageListAdapter(R.layout.item_image,imageItems)

        // Image loading options
        val options = RequestOptions().placeholder(R.mipmap.img_empty)
        options.override(
            CloseableUtils.dpToPx(70, App.GlobalContextHolder.getContext()),
            CloseableUtils.dpToPx(75, App.GlobalContextHolder.getContext())
        ).dontAnimate().dontTransform().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)

        mBinding.recyclerView.adapter = mAdapter
        // Four items per row.
        mBinding.recyclerView.layoutManager = GridLayoutManager(this@ImageListActivity, 4)

        // Both the select icon and the image itself send child clicks to
        // ImageListChildClickListener.
        mAdapter.addChildClickViewIds(R.id.iv_select,R.id.iv_image)
        mAdapter.setOnItemChildClickListener(ImageListChildClickListener(this))
        mBinding.btnDelete.setOnClickListener(ClickRouter(3,this@ImageListActivity))
        mBinding.llSelectAll.setOnClickListener(SwitchClickListener(5,this@ImageListActivity))
        // Loading runs off the main thread, and the rest of initView does not wait for it.
        launch(Dispatchers.IO) { ImageListLoadCoroutine(this@ImageListActivity).run() }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            ToolClickListener(this@ImageListActivity,3)
        )

        // Only "video" and "image" change the title; any other value, or null, keeps the layout's
        // own title.
        when(mediaType) {
            "video" -> {
                findViewById<TextView>(R.id.tv_title).text = "视频"
            }
            "image" -> {
                findViewById<TextView>(R.id.tv_title).text = "图片"
            }
        }
        clickedPosition = intent.getIntExtra("position", -1)


    }

}
