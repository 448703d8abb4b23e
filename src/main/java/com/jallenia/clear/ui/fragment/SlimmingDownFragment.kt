/*
 * Shows how full the device storage is, a three-column grid of cleanup categories and the six
 * largest files from the shared "BIG_KEY" list, which the user can select and delete. initView
 * fills the storage header, loadData builds both lists and their adapters and starts a simulated
 * scan, and EventBus handlers and onActivityResult later rewrite category counts in place.
 * mFileInformationList is the same list the big-file adapter displays, so DeleteSelectedTask edits
 * it directly and then refreshes the adapter. totalSize holds the byte total shown on the delete
 * button and must be recomputed whenever that list changes.
 */
package com.jallenia.clear.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.FileInformationAdapter
import com.jallenia.clear.adapter.SlimmingDownAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.FragmentSlimmingDownBinding
import com.jallenia.clear.dialog.AnimationViewDialog
import com.google.android.exoplayer2.trackselection.d
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.redenvelope.MultiActionClickListener
import app.click.DispatchClickListener
import app.click.SwitchClickListener
import events.ClearCompletedEvent
import events.ClearEvent
import app.clean.handlers.OpenNotificationManagerAction
import app.clean.handlers.SlimmingDownMessageHandler
import model.FileGroupItem
import model.SlimmingItem
import utils.FileSizeFormatter
import utils.StorageUtil
import app.beltafen.EmptyViewHelper
import app.beltafen.ObservableManager
import ads.FeedAdLoader
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val LOG_TAG = "SlimmingDownFragment"

class SlimmingDownFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSlimmingDownBinding>() {

    /**
     * Both list fields and both adapters are assigned in loadData, so reading them before that
     * point throws.
     */
    lateinit var mSlimmingDownAdapter: SlimmingDownAdapter
    lateinit var mFileInformationAdapter: FileInformationAdapter
    lateinit var mSlimmingDownList: ArrayList<SlimmingItem>
    lateinit var mFileInformationList: ArrayList<FileGroupItem>

    /**
     * Byte total of the listed big files; loadData adds to it and DeleteSelectedTask replaces it
     * with the sum of the remaining rows.
     */
    var totalSize: Long = 0

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
        //磁盘占用百分比
        val per: BigDecimal = BigDecimal(1).subtract(
            BigDecimal(StorageUtil.availableSpace()).divide(
                BigDecimal(StorageUtil.totalSpace()),
                2,
                BigDecimal.ROUND_HALF_UP
            )
        ).multiply(BigDecimal(100))
        // Used share is 1 minus available/total, rounded half-up to two decimals, times 100: 32 GB
        // free of 128 GB gives 1 - 0.25 = 0.75, so the bar and label read 75%.
        mBinding.disPb.setProgress(per.toInt())
        mBinding.tvDisPer.text = "${per.toInt()}%"
        // From 85% used upward, the top hint switches to the low-space warning text.
        if (per.toInt()>=85){
            mBinding.tvHintTop.text="手机空间不足"
        }
        //手机空间
        mBinding.tvAllCount.text = "${FileSizeFormatter.format(2, StorageUtil.totalSpace())}空间剩${FileSizeFormatter.format(2, StorageUtil.availableSpace())}"

        mBinding.rlNotice.setOnClickListener(SwitchClickListener(11, this))

    }

    override fun lazyLoadData() {
        // The feed ad loads here rather than in loadData, into the flAd container.
        FeedAdLoader.loadFeedAd(requireActivity(), mBinding.flAd)


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_slimming_down
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun loadData() {
        //微信
        mSlimmingTable["微信"] =
            SlimmingItem(R.mipmap.ic_slimming_wechat, "微信", 0)
        //QQ
        mSlimmingTable["QQ"] =
            SlimmingItem(R.mipmap.ic_slimming_qq, "QQ", 0)
        //相似图片
        var icImage=R.mipmap.ic_slimming_image
        // Only when the app's package name equals this literal does the first tile use the
        // alternate icon.
        if (requireContext().packageName == "com.cssf.cleangreen"){
            icImage = R.mipmap.ic_slimming_similar_img
        }
        // Tile order matters: loadRealData writes to index 4, so the document tile must stay
        // fifth. The two entries taken from mSlimmingTable are the same objects kept in the map,
        // so later edits made through the map change these grid items.
        mSlimmingDownList = arrayListOf(
            SlimmingItem(icImage, "相似图片",0),
            SlimmingItem(R.mipmap.ic_slimming_img, "相册", 0),
            SlimmingItem(
                R.mipmap.ic_slimming_video,
                "视频",
                ObservableManager.getInstance().getFileList("MP4_KEY").size
            ),
            SlimmingItem(
                R.mipmap.ic_slimming_music,
                "音频",
                ObservableManager.getInstance().getFileList("MP3_KEY").size
            ),
            SlimmingItem(R.mipmap.ic_slimming_document, "文档", 0),
            mSlimmingTable["微信"] !!,
            mSlimmingTable["QQ"] !!,
            SlimmingItem(
                R.mipmap.ic_slimming_apk,
                "安装包",
                ObservableManager.getInstance().getFileList("APK_KEY").size
            )
        )
            // The adapter keeps a reference to mSlimmingDownList, which is why editing items and
            // then calling notify refreshes the grid.
            mSlimmingDownAdapter = SlimmingDownAdapter(mSlimmingDownList)
            mBinding.rvSlimming.adapter = mSlimmingDownAdapter
        mBinding.rvSlimming.layoutManager =
            GridLayoutManager(requireContext(), 3)
        mSlimmingDownAdapter.setOnItemClickListener(MultiActionClickListener(5, this))

      //大文件检查
        val sourceList =
            ObservableManager.getInstance().getFileList("BIG_KEY")
        // Sorted largest first, so the loop below keeps the six biggest files.
        val resultList = sourceList.sortedWith(FileSizeComparator())
        mFileInformationList = arrayListOf()
        if (resultList.size > 0) {
            for (bean in resultList) {
                // indexOf gives the position in the sorted list, so only positions 0 to 5 are
                // added to the sum and shown; an empty source leaves both untouched.
                if (resultList.indexOf(bean) < 6) {
                    //  1，计算数据总大小
                    totalSize += bean.size
                    //  2，取前6条大文件展示到UI
                    mFileInformationList.add(
                        mFileInformationList.size,
                        FileGroupItem(
                            bean.path,
                            bean.name,
                            FileSizeFormatter.format(3, bean.size),
                            bean.size
                        )
                    )
                }
            }
        }
        //模拟检测进度
        launch {
            (0..100).forEach {
                // The steps 0 to 100 with 10 ms between them make the fake scan last at least
                // about one second; each delay suspends the coroutine, so loadData has assigned
                // mFileInformationAdapter before this loop reads it.
                delay(10)
                mBinding.llsdProgress.setProgress(it)
                mBinding.tvFileDes.text = "大文件检测中($it%)…"
                //检测完成
                if (it == 100) {
                    // At 100% the progress views are hidden and the result list shown; the delete
                    // button appears only if at least one big file is listed.
                    mBinding.tvFileDes.visibility = View.GONE
                     mBinding.llsdProgress.visibility = View.GONE
                     mBinding.rvFileInformation.visibility = View.VISIBLE
                    mBinding.tvRemove.text = "删除${FileSizeFormatter.format(3, totalSize)}"
                    if (mFileInformationAdapter.data.size>0){
                        mBinding.tvRemove.visibility=View.VISIBLE
                    }
                }
            }
        }
        //大文件集合展示
        mFileInformationAdapter = FileInformationAdapter(mFileInformationList)
        // Only the selector icon inside a row reports child clicks; a tap anywhere else in the row
        // goes to BigFileRowClickListener.
        mFileInformationAdapter.addChildClickViewIds(R.id.iv_selector)
        mFileInformationAdapter.setOnItemChildClickListener(d(4, this))
        mFileInformationAdapter.setOnItemClickListener(BigFileRowClickListener(this))
        mBinding.rvFileInformation.adapter = mFileInformationAdapter
        // With no big files, an empty placeholder fills the list and the delete row is hidden but
        // still takes up layout space.
        if (mFileInformationList.size ==0){
            EmptyViewHelper.show(requireContext(),mFileInformationAdapter,Gravity.CENTER,R.mipmap.ic_img_empty_simming,"没有发现相关内容哦~")
            mBinding.llRemove.visibility=View.INVISIBLE
        }
        mBinding.tvRemove.setOnClickListener(DispatchClickListener(9, this))


    }
    /**
     * ==========================相似图片调起页面===================================
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       // Only a successful return for request code 10001 is handled; a missing "size" extra or
       // null data counts as 0.
       if (resultCode == Activity.RESULT_OK && requestCode==10001){
          val size= data?.getIntExtra("size",0) ?: 0
           Log.d(LOG_TAG, "onActivityResult: $size")
            mSlimmingDownList.let {
               for (item in it){
                   // Each tile is matched by its title text, and only the matching position is
                   // redrawn.
                   if("相似图片"==item.title){
                       item.count=size
                       mSlimmingDownAdapter.notifyItemChanged(mSlimmingDownList.indexOf(item))
                   }
               }  }
       }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadRealData(event: ClearCompletedEvent) {
        Log.d(LOG_TAG, "loadRealData: $event")
        // The document count is the total of five type lists read from the shared cache when the
        // clear-completed event arrives.
        mSlimmingDownList[4].count = ObservableManager.getInstance()
            .getFileList("DOC_KEY").size + ObservableManager.getInstance()
            .getFileList("PDF_KEY").size + ObservableManager.getInstance()
            .getFileList("PPT_KEY").size + ObservableManager.getInstance()
            .getFileList("TXT_KEY").size + ObservableManager.getInstance()
            .getFileList("XLS_KEY").size

        mSlimmingDownAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadsRealData(event: ClearEvent) {
        Log.d(LOG_TAG, "loadsRealData: $event")
        // Only event types 2 and 1 are handled, each writing a formatted size into the matching
        // tile's countView; other types are ignored, and a null countView skips the write.
        if (event.type== 2){
            mSlimmingTable["微信"]?.countView?.text = FileSizeFormatter.format(0, event.size)
        }
        if (event.type== 1){
            mSlimmingTable["QQ"]?.countView?.text = FileSizeFormatter.format(0, event.size)
        }

    }

    /**
     * This map is created when the fragment is built, although it is declared after the methods,
     * so loadData can rely on it already existing.
     */
    val mSlimmingTable = HashMap<String, SlimmingItem>()

    override fun onResume() {
        super.onResume()
        // Removing any pending message 1 before posting a new one keeps repeated resumes from
        // stacking more than one delayed message.
        mainHandler.removeMessages(1)
        mainHandler.sendEmptyMessageDelayed(1, 2000)
    }


    fun showNotificationDialog() {
           val dialog = AnimationViewDialog(requireActivity() as AppCompatActivity)
           dialog.setAnimations("lottie_notification.json", "lottie_good.json", "", ArrayList())
           // OpenNotificationManagerAction is given the fragment, and the dialog is shown on the
           // parent fragment manager with tag "tag_notification".
           dialog.show(parentFragmentManager, "tag_notification",false,"垃圾通知查找中...",false,false,
               OpenNotificationManagerAction(this)
           )
}


    // 按文件大小降序排列
    class FileSizeComparator : Comparator<FileBean> {
        override fun compare(o1: FileBean, o2: FileBean): Int {
            // Arguments are swapped to sort in descending order: sizes 10, 30, 20 sort as 30, 20,
            // 10.
            return compareValues(o2.size, o1.size)
        }
    }

    /**
     * Built on first use in onResume and tied to the main looper, so SlimmingDownMessageHandler
     * runs on the UI thread.
     */
    private val mainHandler: Handler by lazy {
        Handler(
            Looper.getMainLooper(),
            SlimmingDownMessageHandler(this)
        )
    }

   // 删除选中的大文件，列表清空后显示空视图
   class DeleteSelectedTask(
       private val fragment: SlimmingDownFragment
   ) : () -> Unit {
       override fun invoke() {
           // An explicit iterator allows rows to be removed while looping without a
           // concurrent-modification error.
           val iterator = fragment.mFileInformationList.iterator()
           while (iterator.hasNext()) {
               val fileBean = iterator.next()
               // A row goes only when it is selected and its file was deleted or is already gone;
               // unselected rows and failed deletions stay.
               if (fileBean.isSelected && (File(fileBean.path).delete() || !File(fileBean.path).exists())) {
                   iterator.remove()
               }
               // This check runs on every pass, so the placeholder and hidden delete controls
               // appear as soon as the last row is removed.
               if (fragment.mFileInformationList.size == 0) {
                   EmptyViewHelper.show(fragment.requireContext(),fragment.mFileInformationAdapter,Gravity.CENTER,R.mipmap.ic_img_empty_simming,"没有发现相关内容哦~")
                   fragment.mBinding.tvRemove.visibility=View.INVISIBLE
                   fragment.mBinding.llRemove.visibility=View.INVISIBLE
               }
           }
           // The total is rebuilt from the remaining rows: two rows left of 5 MB and 3 MB set the
           // button to 8 MB.
           fragment.totalSize = fragment.mFileInformationList.sumOf { it.fileSize }
           fragment.mBinding.tvRemove.text = "删除${FileSizeFormatter.format(3, fragment.totalSize)}"
           fragment.mFileInformationAdapter.notifyDataSetChanged()
       }
   }

}
