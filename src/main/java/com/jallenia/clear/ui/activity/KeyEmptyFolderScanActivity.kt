/*
 * Finds empty directories through a recursive walk and lists them, each preselected, so the user
 * can pass them on for cleaning. scanStorage runs keyEmptyFolderScan inside a flow on the IO
 * dispatcher and refreshes the list when it emits. scanDirectory adds each directory with no
 * entries both to emptyFolderPaths, which is the adapter's own backing list, and to the adapter's
 * selectedPaths. The clean button saves the selection as JSON in SettingsStore and starts
 * RootCleanActivity before the adapter is cleared.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.clear.task.keyEmptyFolderScan
import app.clear.task.keyEmptyFolderScanError
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityKeyEmptyFolderScanBinding
import com.jallenia.clear.ui.adapter.KeyEmptyFolderCleanAdapter
import com.google.gson.Gson
import com.ralterix.android.tools.redenvelope.MultiActionClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import utils.SettingsStore
import utils.ViewClickUtils
import java.io.File

class KeyEmptyFolderScanActivity : BaseAdActivity<BaseViewModel<*>, ActivityKeyEmptyFolderScanBinding>() {

    // 空文件夹计数器
    private var emptyFolderCount: Int = 0
    // 外部存储根目录
    val storageRoot: Lazy<String> = lazy {
        android.os.Environment.getExternalStorageDirectory().toString()
    }
    // 空文件夹路径列表
    private val emptyFolderPaths: ArrayList<String> by lazy {
        arrayListOf()
    }

    /**
     * Wraps emptyFolderPaths directly, so paths added by scanDirectory show up after the next
     * notifyDataSetChanged.
     */
    private val adapter: KeyEmptyFolderCleanAdapter by lazy {
        KeyEmptyFolderCleanAdapter(emptyFolderPaths)
    }

    /**
     * Exposes the private lazy adapter to Java callers under the name requireAdapter.
     */
    @JvmName("requireAdapter") fun getAdapter(): KeyEmptyFolderCleanAdapter = adapter

    companion object {
        private const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_key_empty_folder_scan
    }

    override fun initView() {
        AdLoaders.loadInterstitialAd(this)
        binding.apply {
            ViewClickUtils.click(ivBack, 2000) {
                finish()
            }
            recyclerView.layoutManager = LinearLayoutManager(this@KeyEmptyFolderScanActivity)
            recyclerView.adapter = adapter
            adapter.setOnItemClickListener(MultiActionClickListener(2, this@KeyEmptyFolderScanActivity))
        }
        // 扫描存储空间
        scanStorage()
        ViewClickUtils.click(binding.stvClean, 2000) {
            // Serialized before the clearing below, so the stored JSON and the count passed on
            // both reflect the current selection.
            SettingsStore.put("empty_folder", Gson().toJson(adapter.selectedPaths))
            RootCleanActivity.startForResult(
                this,
                "空文件夹清理",
                2,
                adapter.selectedPaths.size,
                "lottie_anim_empty_clean.json"
            )
            // finish only schedules teardown, so the adapter clearing after it still runs during
            // this click.
            finish()
            adapter.selectedPaths.clear()
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
    }

    // 扫描存储空间（协程+Flow）
    private fun scanStorage() {
        // The whole tree is walked on IO, and one value is emitted at the end for a final
        // refresh. Any exception is swallowed by catch, so the scan just stops with what it has.
        flow {
            // flowOn moves this body to IO while onEach and catch run in lifecycleScope, so the
            // refresh runs on the main thread and collection is cancelled when the activity is
            // destroyed.
            keyEmptyFolderScan(this@KeyEmptyFolderScanActivity)
        }
            .flowOn(Dispatchers.IO)
            .onEach { adapter.notifyDataSetChanged() }
            .catch { keyEmptyFolderScanError(this, it) }
            .launchIn(lifecycleScope)
    }



    // 递归扫描目录（协程）
    suspend fun scanDirectory(file: File) {
        // 检查是否是目录
        if (!file.isDirectory) {
            // Plain files are ignored; only directories are checked.
            return
        }
        // 获取目录下的文件列表
        val files = file.listFiles()
        // 如果目录为空
        if (files == null || files.isEmpty()) {
            // 记录空文件夹路径
            emptyFolderPaths.add(file.path)
            // Every found folder starts out selected, so the clean button passes all of them on
            // unless the user deselects some. listFiles also returns null when a directory can't
            // be read, and such a directory is recorded as empty too.
            adapter.selectedPaths.add(file.path)
            // 增加空文件夹计数
            emptyFolderCount++
            // 切到主线程刷新列表
            withContext(Dispatchers.Main) {
                // The adapter refresh runs on the main thread, and the walk resumes on the
                // caller's dispatcher after it returns.
                adapter.notifyDataSetChanged()
            }
            // Only leaf directories are recorded: for a containing only an empty b, just a/b is
            // added, and a folder holding only files adds nothing.
            return
        }

         // 如果目录不为空，递归扫描子目录
        file.listFiles()?.forEach { subFile ->
            if (subFile.isDirectory) {
                // 递归扫描子目录（协程调用）
                scanDirectory(subFile)
            }
        }
    }


}
