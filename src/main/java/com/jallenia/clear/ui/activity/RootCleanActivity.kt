/*
 * Deletes the paths a scan saved in SettingsStore, then opens the clean result page. Type 1 runs
 * RootCacheDeleteJob over the JSON list under root_cache; any other type runs
 * EmptyFolderDeleteTask over the list under empty_folder. Each job is a flow whose upstream runs
 * on the IO dispatcher. Its emissions go to rootCacheDeleteCoroutine or EmptyFolderCountCoroutine,
 * and deletedSize or deletedFolders is what CleanResultActivity receives once the flow ends.
 */
package com.jallenia.clear.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.clear.task.DeleteEmptyFolderErrorHandler
import app.clear.task.EmptyFolderCountCoroutine
import app.clear.task.EmptyFolderDeleteTask
import app.clear.task.RootCacheDeleteJob
import app.clear.task.RootScanErrorHandler
import app.clear.task.rootCacheDeleteCoroutine
import com.cssg.greenclean.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.databinding.ActivityRootCleanBinding
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import util.FileSizeFormatter
import util.SettingsStore

/**
 * Deletes what a scan handed over: type 1 the root cache files saved under "root_cache", type 2 the
 * empty folders saved under "empty_folder". The label counts down while it works; then the result
 * page shows the bytes (type 1) or folders (type 2) cleaned.
 */
class RootCleanActivity : BaseAdActivity<BaseViewModel<*>, ActivityRootCleanBinding>() {

    companion object {
        fun startForResult(activity: Activity, title: String, type: Int, count: Int, lottie: String) {
            activity.startActivity(
                Intent(activity, RootCleanActivity::class.java).putExtra("title", title).putExtra("type", type)
                    .putExtra("count", count).putExtra("lottie", lottie)
            )
        }

        /**
         * Reads a JSON array of strings stored under the key; a missing entry falls back to "[]",
         * giving an empty list.
         */
        private fun savedPaths(key: String): List<String> =
            Gson().fromJson(SettingsStore.get(key, "[]") as String, object : TypeToken<List<String>>() {}.type)
    }

    private val title by lazy { intent.getStringExtra("title") ?: "" }
    /**
     * Without a type extra, the empty-folder branch (2) is taken.
     */
    private val type by lazy { intent.getIntExtra("type", 2) }
    val emptyFolderPaths: Lazy<List<String>> = lazy { savedPaths("empty_folder") }
    val cacheFilePaths: Lazy<List<String>> = lazy { savedPaths("root_cache") }
    /**
     * Sums the file lengths, with a missing file counting 0. Being lazy, it must be read before
     * any deletion; for type 1, initView does this through showCacheSize before the flow starts.
     */
    private val cacheSizeBeforeCleaning by lazy { cacheFilePaths.value.sumOf { File(it).length() } }
    var deletedSize = 0L
    var deletedFolders = 0

    override fun getLayoutId(): Int = R.layout.activity_root_clean

    fun getFolderCount(): Int = intent.getIntExtra("count", 0)

    fun folderCount(): Int = getFolderCount()

    fun getTotalCacheSize(): Long = cacheSizeBeforeCleaning

    fun showCacheSize(size: Long) {
        binding.tvCount.text = FileSizeFormatter.format(2, size)
    }

    override fun initView() {
        binding.tvTitle.text = title
        binding.ivLottie.setAnimation(intent.getStringExtra("lottie"))
        binding.ivLottie.playAnimation()
        val cleaning = if (type == 1) {
            showCacheSize(getTotalCacheSize())
            // flowOn moves only the upstream job to IO; onEach, catch and onCompletion run in
            // lifecycleScope's context.
            flow<Any?> { RootCacheDeleteJob(this@RootCleanActivity, getFolderCount()).run(this) }
                .flowOn(Dispatchers.IO)
                .onEach { rootCacheDeleteCoroutine(this, it as Long) }
                .catch { RootScanErrorHandler().invoke(this, it) }
        } else {
            binding.tvCount.text = "${getFolderCount()}个"
            flow<Any> { EmptyFolderDeleteTask(this@RootCleanActivity).run(this) }
                .flowOn(Dispatchers.IO)
                .onEach { EmptyFolderCountCoroutine(this)(it as Int) }
                .catch { DeleteEmptyFolderErrorHandler().handle(this, it) }
        }
        // A cancelled flow, such as on screen destruction, opens no result page. An error already
        // handled in catch still completes normally and does open it.
        cleaning.onCompletion { cause ->
            if (cause is CancellationException) return@onCompletion
            // Type 1 reports bytes in deletedSize; any other type reports the folder count in
            // deletedFolders, both as Long.
            CleanResultActivity.Launcher.start(
                this@RootCleanActivity, type, if (type == 1) deletedSize else deletedFolders.toLong(), title, true
            )
            finish()
        }.launchIn(lifecycleScope)
    }
}
