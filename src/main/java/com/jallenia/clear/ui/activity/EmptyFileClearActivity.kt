package com.jallenia.clear.ui.activity

import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.clear.task.EmptyFileScanContinuation
import app.clear.task.EmptyFileScanErrorCoroutine
import app.clear.task.scanFolderFlow
import app.click.IndexedClickListener
import app.click.TargetClickListener
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.EmptyFolderAdapter
import com.jallenia.clear.databinding.ActivityEmptyFileClearBinding
import com.ralterix.android.tools.conversion.ActivityClickListener
import entity.EmptyDirItem
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlin.coroutines.Continuation

/**
 * Finds the empty folders under external storage (all checked at first; a row tap toggles one),
 * then the clean button deletes the checked ones that are still empty and shows the finish page.
 */
class EmptyFileClearActivity : BaseAdActivity<BaseViewModel<*>, ActivityEmptyFileClearBinding>() {
    val folderPath: Lazy<String> = lazy { Environment.getExternalStorageDirectory().path }
    val dirList = ArrayList<EmptyDirItem>()
    val fileList: List<EmptyDirItem> get() = dirList
    val adapter = EmptyFolderAdapter(dirList)
    var tvFileNumber = 0
    var deletedCount = 0
    var isAdRequested = false

    override fun getLayoutId(): Int = R.layout.activity_empty_file_clear

    override fun initView() {
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            dirList[position].isSelected = !dirList[position].isSelected
            adapter.notifyItemChanged(position)
        }
        binding.ivBack.setOnClickListener(TargetClickListener(2, this))
        binding.clearButton.setOnClickListener(IndexedClickListener(2, this))
        binding.tvFinish.setOnClickListener(ActivityClickListener(this, 2))
        val scan: Flow<Any?> = scanFolderFlow()
        scan.flowOn(Dispatchers.IO)
            .catch { EmptyFileScanErrorCoroutine()(this, it) }
            .onCompletion { EmptyFileScanContinuation(this@EmptyFileClearActivity).invoke(this, it) }
            .launchIn(lifecycleScope)
    }

    /** Adds every empty folder at or under [folder] to the list, checked. */
    fun scanFolder(folder: File) {
        val files = folder.listFiles() ?: return
        if (files.isEmpty()) {
            dirList.add(EmptyDirItem(R.mipmap.ic_slimming_document, folder.path).apply { isSelected = true })
            tvFileNumber++
            return
        }
        files.filter { it.isDirectory }.forEach { scanFolder(it) }
    }

    /** After the clean: the finish page shows how many folders went. */
    class CleanupAction(
        private val activity: EmptyFileClearActivity,
        private val completion: Continuation<Unit>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            activity.requireBinding().tvCount.text = activity.deletedCount.toString()
        }
    }

    /** After the back button's interstitial: leaves the screen. */
    class AdCallbackAction(private val activity: EmptyFileClearActivity) : () -> Unit {
        override fun invoke() = activity.finish()
    }

    companion object {
        /** Nothing found: the empty view replaces the list and its clean button. */
        @JvmStatic
        fun showEmptyState(activity: EmptyFileClearActivity, flags: Int) {
            activity.requireBinding().recyclerView.visibility = View.GONE
            activity.requireBinding().bottomBar.visibility = View.GONE
            activity.requireBinding().emptyView.visibility = View.VISIBLE
        }
    }
}
