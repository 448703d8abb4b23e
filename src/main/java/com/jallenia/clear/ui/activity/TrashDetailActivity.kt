/*
 * Shows file entries taken from two lists held by ObservableManager, lets the user toggle each
 * row, and keeps the size labels in step with the selection. initView launches a coroutine that,
 * on an IO worker, copies appName from each "APP_KEY" entry onto every "CLEAR_KEY" entry whose
 * path contains its packageName. Back on the main thread it builds an adapter over an empty list,
 * and a second IO coroutine then feeds entries in one at a time, dismissing the loading dialog
 * when it ends. selectedIndexes holds positions into mList and is shared by the feeding loop, the
 * row click handler and outside readers of selectedPositions.
 */
package com.jallenia.clear.ui.activity

import android.widget.ImageView
import android.widget.TextView
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.TrashDetailAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityTrashDetailBinding
import com.jallenia.clear.view.weight.LoadingDialog
import com.ralterix.android.tools.calendar.FileSelectClickListener
import com.ralterix.android.tools.netlib.TrashClickListener
import com.ralterix.android.tools.webutil.ClickRouter
import format.FileSizeFormatter
import app.beltafen.EmptyViewHelper
import app.beltafen.ObservableManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CopyOnWriteArrayList

class TrashDetailActivity : BaseAdActivity<BaseViewModel<*>, ActivityTrashDetailBinding>() {
    companion object
    /**
     * Same list object the adapter holds, filled only on the main thread, so an adapter position
     * is also an index here.
     */
    internal lateinit var mList: MutableList<FileBean>
    lateinit var mAdapter: TrashDetailAdapter
    /**
     * Starts with every index because the feeding loop marks each entry selected;
     * selectedPositions hands out this same list, not a copy.
     */
    private val selectedIndexes = ArrayList<Int>()
    val selectedPositions get() = selectedIndexes
    /**
     * Summed on the IO worker, then read on the main thread for the labels.
     */
    private var totalSize = 0L
    var selectedSize = 0L
    var cleanSize = 0L
    private var loadingDialog: LoadingDialog? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_trash_detail
    }

    override fun initView() {
        loadingDialog = LoadingDialog(this)
        //进入页面获取存储的文件
        launch {
            // The dialog stays up until the inner IO job has added every file, because it is
            // dismissed only after that loop ends.
            loadingDialog?.show()
            // Matching is by substring, so if several packageNames occur in one path, the last
            // matching entry in the app list sets appName; the cost is apps times files.
            val fileList = async(Dispatchers.IO) {
                //拿到所有的垃圾文件
                //获取清理的文件
                val clearFileList = ObservableManager.getInstance().getFileList("CLEAR_KEY")
                //获取安装包的文件
                val appInfoList = ObservableManager.getInstance().getFileList("APP_KEY")
                //为路径中包含安装包包名的文件设置应用名称
                appInfoList.forEach { appInfo ->
                    clearFileList.forEach {
                        if (it.path.contains(appInfo.packageName)) {
                            it.appName = appInfo.appName
                        }
                    }
                }
                clearFileList
            }
            //文件数据
            val fileDataList = fileList.await()
            //初始化标题栏
            getBinding().titleBar.root.findViewById<TextView>(R.id.tv_title).text = "垃圾详情"
            getBinding().titleBar.root.findViewById<ImageView>(R.id.iv_back).setOnClickListener(FileSelectClickListener(this@TrashDetailActivity,10))
            //初始化数据
            fileDataList
                .let { it as CopyOnWriteArrayList<FileBean> }
                .let { fileBeans ->
                    mList = mutableListOf<FileBean>()
                    // The adapter starts empty; later adds to mList become visible through
                    // notifyItemInserted.
                    mAdapter = TrashDetailAdapter(mList)
                    getBinding().recyclerView.adapter = mAdapter
                    //在后台逐个添加文件并统计总大小
                    launch(Dispatchers.IO) {
                        for (fileBean in fileBeans) {
                            fileBean.isSelected = true
                            //累计所有的文件大小，方便获取
                            totalSize += fileBean.size
                            //通知适配器
                            withContext(Dispatchers.Main) {
                                // Each file joins the list on the main thread with its adapter
                                // update, so rows appear while the loop is still running.
                                //将清理的文件添加到展示的集合中，并默认全部选中
                                mList.add(fileBean)
                                //记录选中
                                selectedIndexes.add(mList.indexOf(fileBean))
                                mAdapter.notifyItemInserted(mList.size - 1)
                            }
                        }
                        //展示数量
                        withContext(Dispatchers.Main){
                            // Both labels show the full total here because every entry starts
                            // selected.
                            getBinding().tvClean.text = "清理" + (if (totalSize <= 0) "0.00MB" else FileSizeFormatter.formatSize( 2, totalSize))
                            getBinding().tvSize.text = "清理" + (if (totalSize > 0) FileSizeFormatter.formatSize( 2, totalSize) else "0.00MB")
                            loadingDialog?.dismiss()
                            //清理
                            getBinding().tvClean.setOnClickListener(TrashClickListener(6,this@TrashDetailActivity))
                            // Adapter data is empty when no entry was fed in, so the empty view
                            // and toast appear.
                            if(mAdapter.data.size==0){
                                EmptyViewHelper.setEmptyView(this@TrashDetailActivity,mAdapter)
                                showToast("无垃圾可清理")
                            }
                        }
                    }
                    // Registers iv_select so the child click handler below receives taps on it.
                    mAdapter.addChildClickViewIds(R.id.iv_select)
                    //选择清理的文件
                    mAdapter.setOnItemChildClickListener { _, view, position ->
                        //未选中时选中，已选中时取消选中
                        if (!selectedIndexes.contains(position)) {
                            view.setBackgroundResource(R.drawable.shape_select)
                            selectedIndexes.add(position)
                            mList[position].selected = true
                        } else {
                            view.setBackgroundResource(R.drawable.shape_unselect)
                            // remove(position) on an ArrayList<Int> would remove by index, so
                            // indexOf first finds where the value sits.
                            selectedIndexes.removeAt(selectedIndexes.indexOf(position))
                            mList[position].selected = false
                        }
                        //如果选中的数据和原始维护的数据size一致，则看作全选
                        if (selectedIndexes.size == mList.size) {
                            getBinding().tvSelectAll.isSelected = true
                        } else {
                            getBinding().tvSelectAll.isSelected = false
                        }
                        // Example: sizes [100,200,300] with [0,2] selected give 400 bytes,
                        // formatted to two decimals; each entry's index is found by indexOf, so
                        // this is quadratic.
                        getBinding().tvSize.text = "清理"+(if (totalSize <= 0) "0.00MB" else {
                            var selectFile = 0L
                            //获取文件的大小
                            for (fileBean in mList) {
                                if (selectedIndexes.contains(mList.indexOf(fileBean))) {
                                    selectFile += fileBean.size
                                }
                            }
                            FileSizeFormatter.formatSize( 2, selectFile)
                        })
                        // Rebuilt from zero on each toggle, so no running total can drift.
                        selectedSize = 0L
                        for (index in selectedIndexes) {
                            selectedSize += mList[index].size
                        }
                        getBinding().tvClean.text =
                                ("清理")+ (if (selectedSize <= 0) "0.00MB"
                        else FileSizeFormatter.formatSize( 2, selectedSize))
                    }
                    //全选
                    getBinding().tvSelectAll.setOnClickListener(ClickRouter(6,this@TrashDetailActivity))
                    getBinding().tvSelectAll.isSelected = true
                    // These run right after the feeding coroutine is launched, not after it ends,
                    // so totalSize may be zero or partial; the block after that loop rewrites
                    // tvClean and tvSize from the final total.
                    getBinding().tvSize.text = (if (totalSize <= 0) "0.00MB" else FileSizeFormatter.formatSize( 2, totalSize))
                    getBinding().tvClean.text = "清理"+(if (totalSize <= 0) "0.00MB" else FileSizeFormatter.formatSize( 2, totalSize))
                    getBinding().animView.stop()
                }
        }
    }
}
