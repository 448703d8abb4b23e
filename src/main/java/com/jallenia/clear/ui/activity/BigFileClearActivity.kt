/*
 * Lists every file found under external storage so the user can check files and delete them.
 * initView shows a loading dialog and lists files from the storage root on Dispatchers.IO. Each
 * regular file becomes a BigFileBean in fileList, and message 1 then lets handleMessage refresh
 * the adapter, set the bottom bar and show the empty view when nothing was found. The adapter and
 * DeleteSelectedFilesAction share fileList with this class. Check changes come back through
 * onItemChecked, which flips the item and recomputes the select-all icon in onItemClicked.
 */
package com.jallenia.clear.ui.activity

import ad.loader.loadInterstitialAd
import android.os.Environment
import android.os.Message
import android.view.View
import android.widget.ImageView
import app.beltafen.EmptyViewHelper
import app.beltafen.FileDeleter
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.BigFileAdapter
import com.jallenia.clear.bean.BigFileBean
import com.jallenia.clear.databinding.ActivityBigFileClearBinding
import com.jallenia.clear.view.weight.LoadingDialog
import com.didichuxing.doraemonkit.util.a_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class BigFileClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityBigFileClearBinding>(),
    BigFileAdapter.BigFileActionListener {
    /**
     * Guards onResume so the interstitial is requested only on the first resume, not each time the
     * user returns to this screen.
     */
    var hasResumed = false
    var loadingDialog: LoadingDialog? = null
    val fileList = ArrayList<BigFileBean>()

    /**
     * Replaced in initView by an adapter over fileList; this first instance is never attached to
     * the RecyclerView.
     */
    var adapter = BigFileAdapter(null)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_big_file_clear;
    }

    override fun initView() {
        loadingDialog = LoadingDialog(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        // Only the listing runs on Dispatchers.IO; the loop that builds beans and the dialog calls
        // run in the scope the activity inherits.
        launch {
            loadingDialog?.show()
            val result = async(Dispatchers.IO) {
                val path = Environment.getExternalStorageDirectory().path

                FileDeleter.listFiles(path)
            }

            for (file in result.await()) {
                // Directories in the listing are skipped; only regular files become BigFileBean
                // entries.
                if (file.isFile) {
                    // The suffix keeps the dot: "/sdcard/a/movie.mp4" gives ".mp4"; a name without a dot has none.
                    val fileSuffix = if ('.' in file.name) file.absolutePath.substring(file.absolutePath.lastIndexOf(".")) else ""
                    val bigFile = BigFileBean(
                        file.name,
                        file.absolutePath,
                        file.length(),
                        file.lastModified(),
                        fileSuffix
                    )
                    fileList.add(bigFile)
                    a_2.c(
                        "文件===" + file.name + "-----" + file.length() + "-----" + file.lastModified() + "--" + fileSuffix
                    )
                }
            }
            // Message 1 with no delay passes the refresh to handleMessage through mHandler instead
            // of touching the views here.
            mHandler.sendEmptyMessageDelayed(1, 0)

            loadingDialog?.dismiss()
        }
        // Built over the same fileList the coroutine fills, so beans added later appear once
        // message 1 calls notifyDataSetChanged.
        adapter = BigFileAdapter(fileList)
        adapter.addChildClickViewIds(R.id.iv_selector)
        adapter.listener = this
        adapter.setOnItemChildClickListener { _, _, _ ->
        }

        adapter.setOnItemClickListener { _, _, _ ->
        }

        binding.run {
            rvResult.adapter = adapter

            viewBottom.setOnClickListener {
                DeleteSelectedFilesAction(this@BigFileClearActivity).invoke()
            }
            // Select-all flips the icon first, then copies its new state into every bean, so one
            // tap checks all files and the next unchecks all.
            tvAll.setOnClickListener {
                ivAll.isSelected = !ivAll.isSelected
                fileList.forEach { t ->
                    t.isChecked = ivAll.isSelected
                }
                adapter.notifyDataSetChanged()
            }
            // Tapping the icon behaves exactly like tapping the label.
            ivAll.setOnClickListener { tvAll.performClick() }

        }

    }

    /**
     * Recomputes whether every bean is checked and sets the select-all icon to match; with an
     * empty fileList the loop never runs and the icon shows selected.
     */
    override fun onItemClicked(item: BigFileBean) {
        var isAllSelected = true
        for (bean in fileList) {
            if (!bean.isChecked) {
                isAllSelected = false
            }
        }

        binding.run {
            ivAll.isSelected = isAllSelected
        }
        a_2.c("是否全选" + isAllSelected)
    }

    /**
     * Flips the item's check, redraws the list, then refreshes the select-all icon; for example,
     * unchecking one of three checked files clears the icon.
     */
    override fun onItemChecked(item: BigFileBean) {
        item.isChecked = !item.isChecked
        adapter.notifyDataSetChanged()
        onItemClicked(item)
    }

    /**
     * Only what == 1 is handled; returning false reports the message as not consumed.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> {
                adapter.notifyDataSetChanged()
                // The bar hides for an empty list and shows otherwise, and the empty view is added
                // only in the empty case.
                if (fileList.size < 1) {
                    binding.run {
                        viewBottom.visibility = View.GONE
                    }

                } else {
                    binding.run {
                        viewBottom.visibility = View.VISIBLE
                    }
                }
                if (fileList.size == 0) {
                    EmptyViewHelper.show(
                        this, adapter, 17, R.mipmap.ic_img_empty_simming,
                        "没有发现相关内容哦~"
                    )
                }

            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            hasResumed = true
            loadInterstitialAd(this)
        }
    }
}
