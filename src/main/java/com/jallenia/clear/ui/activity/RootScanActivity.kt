/*
 * Walks external storage for files inside any folder named cache, in any letter case and at any
 * depth, adding up their sizes as it goes. The clean button, enabled once the walk ends, saves the
 * collected paths as JSON under root_cache. It then starts RootCleanActivity with type 1 and the
 * path count, and closes this screen.
 */
package com.jallenia.clear.ui.activity

import android.os.Environment
import androidx.lifecycle.lifecycleScope
import com.cssg.greenclean.R
import com.google.gson.Gson
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityRootScanBinding
import common.ViewClickUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import util.FileSizeFormatter
import util.SettingsStore

/**
 * Root cache scan: walks the storage root for the files kept in cache folders, showing the size
 * found; the clean button hands the paths to RootCleanActivity (saved under "root_cache").
 */
class RootScanActivity : BaseAdActivity<BaseViewModel<*>, ActivityRootScanBinding>() {
    private val cacheFilePaths = ArrayList<String>()
    private var cacheSize = 0L

    override fun getLayoutId(): Int = R.layout.activity_root_scan

    override fun initView() {
        ViewClickUtils.click(binding.ivBack, 2000) { finish() }
        flow {
            // A file counts when any segment of its parent path equals cache, ignoring case; for
            // example /a/Cache/b/x.tmp counts.
            Environment.getExternalStorageDirectory().walk()
                .filter { it.isFile && it.parentFile!!.path.split(File.separator).any { dir -> dir.equals("cache", true) } }
                .forEach { emit(it) }
        }.flowOn(Dispatchers.IO)
            .onEach {
                // onEach runs on the collecting side, so the list, the total and the label change
                // there while the walk itself stays on IO.
                cacheFilePaths.add(it.path)
                cacheSize += it.length()
                binding.tvSize.text = FileSizeFormatter.format(2, cacheSize)
            }
            .onCompletion { binding.stvClean.isEnabled = true }
            .launchIn(lifecycleScope)
        ViewClickUtils.click(binding.stvClean, 2000) {
            SettingsStore.put("root_cache", Gson().toJson(cacheFilePaths))
            RootCleanActivity.startForResult(this, "根目录清理", 1, cacheFilePaths.size, "lottie_clear.json")
            finish()
        }
    }
}
