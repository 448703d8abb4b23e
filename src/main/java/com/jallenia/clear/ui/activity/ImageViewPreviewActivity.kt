/*
 * Shows the images passed in the intent's "list" extra in a swipeable pager with a 1-based page
 * counter. For types 2 and 3 it shows a button that sets the current page as desktop or
 * lock-screen wallpaper through WallpaperSetter. MyAdapter copies the list into the activity's
 * images field when it is built, and the counter, getCount and saveWallpaper all read that field,
 * so they see nothing until the adapter exists. An interstitial ad loads on the first resume
 * unless the intent's "isAd" flag was true. The companion's factories return the small action
 * classes, each of which calls saveWallpaper with one fixed target.
 */
package com.jallenia.clear.ui.activity

import android.content.Intent
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.beltafen.WallpaperSetter
import app.beltafen.WallpaperTarget
import ad.loader.AdLoaders
import com.bumptech.glide.Glide
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityImageViewPreviewBinding
import com.jallenia.clear.model.PreviewImageModel
import com.jallenia.clear.view.weight.LoadingDialog

class ImageViewPreviewActivity : BaseActivity<BaseViewModel<*>, ActivityImageViewPreviewBinding>() {
    /**
     * When the intent has no "type", 2 is used, which is desktop-wallpaper mode; 2 and 3 show the
     * button, and 4 and 5 change the page layout in the adapter.
     */
    private var previewType = 2
    /**
     * Filled only by MyAdapter's init, so it stays empty when the "list" extra is null or empty.
     */
    private val images = ArrayList<PreviewImageModel>()
    private var loadingDialog: LoadingDialog? = null
    /**
     * A true value skips the interstitial in onResume; it is also set on the first load, so each
     * instance loads at most one.
     */
    private var adShown = false
    override fun getLayoutId(): Int {
        return R.layout.activity_image_view_preview
    }



    override fun initView() {
        binding.topBar.visibility = View.VISIBLE
        loadingDialog = LoadingDialog(this)
        previewType = intent.getIntExtra("type",2)
        val arrayList = intent.getParcelableArrayListExtra<PreviewImageModel>("list")
        adShown = intent.getBooleanExtra("isAd", false)
        arrayList?.let {
            if (it.size>0){
                binding.viewPager.adapter = MyAdapter(it)
                // The limit equals the page count (5 for 5 images), so every created page stays in
                // the retained range and is not reloaded through Glide on swipes.
                binding.viewPager.offscreenPageLimit = it.size
            }

        }
        when(previewType) {
            // Other types leave the button as the layout declares it, and its click handler below
            // also acts only for 2 and 3.
            2,3 -> {
                binding.btnSetWallpaper.visibility = View.VISIBLE
            }
        }

        binding.btnSetWallpaper.setOnClickListener {
            when(previewType) {
                2 -> {
                    saveWallpaper(WallpaperTarget.DesktopWallpaper)
                }
                3 -> {
                    saveWallpaper(WallpaperTarget.LockWallpaper)
                }
            }
        }

        // The counter is 1-based, so position 0 of 4 images shows "1/4"; if the list was missing,
        // images is empty and it shows "1/0".
        binding.tvIndex.text = "${intent.getIntExtra("position", START_INDEX) + 1}/${images.size}"

        val position = intent.getIntExtra("position",START_INDEX)
        binding.viewPager.currentItem = position
        // Posts message 1 with the page in arg1 after 50 ms; this class's handleMessage returns
        // false for every message.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // currentItem already equals the selected position here, so this gives the same
                // 1-based text as the initial setup.
                binding.tvIndex.text = "${binding.viewPager.currentItem + 1}/${images.size}"

                mHandler.sendMessageDelayed(mHandler.obtainMessage(1, position, 0), 50)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun handleMessage(msg: Message): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1102 with RESULT_OK shows the success toast; other results are
        // ignored.
        if (requestCode == 1102 && resultCode == RESULT_OK) {
            showToast("设置动态壁纸成功")
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns when "isAd" was true or an earlier resume already loaded the ad.
        if (adShown) {
            return
        }

        adShown = true
        AdLoaders.loadInterstitialAd(this)
    }

    /**
     * Acts on the page shown now; with no images, images[0] throws IndexOutOfBoundsException, and
     * the catch shows the error toast and dismisses the dialog.
     */
    fun saveWallpaper(target: WallpaperTarget) {
        try {
            loadingDialog?.show()
            WallpaperSetter.setWallpaper(this, images[binding.viewPager.currentItem].url,target) {
                // The dialog closes on both outcomes, and the success toast appears only when the
                // callback reports true.
                loadingDialog?.dismiss()

                if (it) {
                    showToast("设置动态壁纸成功")
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            showToast("URL下载异常")
            loadingDialog?.dismiss()
        }
    }

    /**
     * Each construction appends its list to the activity's images instead of replacing it.
     */
    inner class MyAdapter(images: ArrayList<PreviewImageModel>) : PagerAdapter() {

        init {
            this@ImageViewPreviewActivity.images.addAll(images)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val stub = LayoutInflater.from(this@ImageViewPreviewActivity).inflate(R.layout.item_image_preview,null)

            // 获取 ImageView 实例
            val photoView = stub.findViewById<ImageView>(R.id.imageView)

            // Reads the type again from the intent instead of using previewType, with the same
            // default of 2.
            val type = intent.getIntExtra("type", 2)
            // Types 4 and 5 stretch the image view to fill the page and crop the picture to keep
            // its aspect ratio.
            if (type == 4 || type == 5) {
                val layoutParams = photoView.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

                // 应用新的布局参数
                photoView.layoutParams = layoutParams

                // 设置 scaleType
                photoView.scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // 加载图片
            Glide.with(photoView)
                .load(images[position].url)
                .into(photoView)

            // 添加到容器中
            container.addView(stub)
            return stub
        }

        override fun getCount(): Int = images.size

        /**
         * A page's key object is the inflated view itself, because instantiateItem returns that
         * view.
         */
        override fun isViewFromObject(view: View, any: Any) = view == (any)

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeViewAt(position)
        }
    }

    /** The lock-screen choice of the set-wallpaper sheet (ClickDispatcher kind 3). */
    interface OnLockScreenCallback : () -> Unit

    companion object {
        /**
         * This is the page opened, and the basis of the counter, when the intent has no
         * "position".
         */
        const val START_INDEX = 0

        /** The set-wallpaper sheet's three choices, under the names ClickDispatcher gives them. */
        fun LockScreenAction(activity: ImageViewPreviewActivity): OnLockScreenCallback = LockWallpaperAction(activity)

        fun DesktopAction(activity: ImageViewPreviewActivity): () -> Unit = DesktopWallpaperAction(activity)

        fun AllAction(activity: ImageViewPreviewActivity): () -> Unit = DesktopAndLockWallpaperAction(activity)
    }
}
