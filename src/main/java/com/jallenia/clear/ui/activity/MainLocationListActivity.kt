/*
 * Lists images that carry location data, grouped by date, and lets the user select them; when
 * nothing is found it goes straight to the result page. initView sets up the header, then in a
 * coroutine drops paths found in the stored deleted list, turns each remaining image into a
 * CommonLocationModel, tags each with how many located photos share its address, and groups them
 * by date into a TreeMap. The flattened locationList feeds CommonLocationAdapter, while select-all
 * and collectSelectedLocations work on locationsByDate, which holds the same model objects.
 * onResume loads the feed ad once and, given all-files access, starts the observer scan and
 * rebuilds appList.
 */
package com.jallenia.clear.ui.activity

import ad.loader.AdLoaders
import android.Manifest
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import bean.AppItem
import com.cssg.greenclean.R
import com.jallenia.base.base.BaseViewModel
import com.jallenia.clear.adapter.CommonLocationAdapter
import com.jallenia.clear.bean.FileBean
import com.jallenia.clear.databinding.ActivityMainLocationListBinding
import com.jallenia.clear.model.CommonLocationModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import app.beltafen.ObservableManager
import manager.ResultPageHelper
import permission.PermissionUtils
import util.SettingsStore
import java.util.ArrayList
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList
import com.ralterix.android.tools.calendar.ToolClickListener

/**
 * 位置隐私风险页
 */
class MainLocationListActivity :
    BaseAdActivity<BaseViewModel<*>, ActivityMainLocationListBinding>() {

    /**
     * Guards the single feed ad load per activity instance.
     */
    private var adShown = false // 广告是否展示

    var locationAdapter: CommonLocationAdapter? = null

    companion object {
        const val DEFAULT_CODE = 0 //默认
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_location_list
    }

    /**
     * Filled only by collectSelectedLocations, which clears it first.
     */
    val selectedLocations = ArrayList<Any>()
    var scanProgress = 0
    override fun initView() {
        // 位置隐私页面
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        viewBinding.includeTitle.findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener {
                finish()
            }
        viewBinding.includeTitle.findViewById<TextView>(R.id.tv_title)
            .setText("位置隐私风险")
        viewBinding.includeTitle.findViewById<TextView>(R.id.tv_right)
            .setOnClickListener {
                // The adapter owns edit mode; until the coroutine in initView creates it,
                // locationAdapter is null and this tap does nothing.
                locationAdapter?.setNewEditStatus(this@MainLocationListActivity)
            }
        // The span ranges below count characters of this exact sentence, so changing the wording
        // means recomputing them.
        var titleText = SpannableString("图片中含有位置信息，涉及家庭与公司地址、去过的地方以及行动轨迹等隐私信息，请注意使用安全。")
        titleText.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            0,
            11,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        titleText.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC802D")),
            12,
            31,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        titleText.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            31,
            45,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvTips.text = titleText

        viewBinding.guideIndex.setOnClickListener(ToolClickListener(this, 5))
        viewBinding.butClean.setOnClickListener {
            showToast("清理功能没做完,蹲后续")
        }
        //全选
        viewBinding.butSelectAll.setOnClickListener {
            // Marks every model in every date group, and because locationList holds the same
            // objects, one adapter notify shows all of them as selected.
            locationsByDate.values.forEach { locations ->
                locations.forEach { it.isSelected = true }
            }
            locationAdapter?.notifyDataSetChanged()
        }
        // Reading deletedLocations here loads the stored paths on first access. Images for which
        // fromFile returns null are dropped before grouping. Each photo's count is the number of
        // located photos at its address.
        launch {
            // 读取含位置信息的图片并按日期归类
            locationsByDate.putAll(
                imageFiles.filter { !deletedLocations.value.contains(it.path) }
                    .mapNotNull { CommonLocationModel.fromFile(it) }
                    .also { located -> located.groupBy { it.address }.values.forEach { atAddress -> atAddress.forEach { it.count = atAddress.size.toString() } } }
                    .groupBy { it.date }
            )
            // Empty when no image has location data or when every located image is in the deleted
            // list.
            if (locationsByDate.isEmpty()) {
                // 没有含位置信息的图片时直接进入结果页
                val showEmptyResult = {
                    ResultPageHelper.start(
                        this@MainLocationListActivity,
                        "位置隐私完成",
                        "位置隐私扫描完成",
                        "暂无发现可疑文件，您的手机很健康！",
                        "lottie_optimize.json",
                        "位置隐私清理"
                    )
                    finish()
                }
                showEmptyResult()
                // Returning here skips creating the adapter, so locationAdapter stays null for
                // this instance.
                return@launch
            }
            // A TreeMap iterates its keys in ascending order, so the flat list follows the string
            // order of the dates.
            locationsByDate.values.forEach { locationList.addAll(it) }
            locationAdapter = CommonLocationAdapter(this@MainLocationListActivity, locationList)
            viewBinding.recyclerView.adapter = locationAdapter
        }

    }

    /**
     * Keyed by each model's date string and sorted as strings, for example "2023-01-05" comes
     * before "2023-02-01".
     */
    val locationsByDate = TreeMap<String, List<CommonLocationModel>>()
    val locationList = ArrayList<Any>()

    // 已删除的位置图片
    val deletedLocations: Lazy<ArrayList<String>> = lazy {
        val deletedListJson = SettingsStore.get("location_delete_list", "") as String
        val deletedList: ArrayList<String> = if (deletedListJson.isEmpty()) {
            arrayListOf()
        } else {
            Gson().fromJson<ArrayList<String>>(deletedListJson, object : TypeToken<ArrayList<String>>() {}.type)!!
        }
        return@lazy deletedList
    }

    override fun onResume() {
        super.onResume()
        if (!adShown) {
            adShown = true
            AdLoaders.loadFeedAd(this@MainLocationListActivity, viewBinding.flAd)
        }

        // This check runs on every resume, and without all-files access neither the observer scan
        // nor the app list refresh runs.
        if (PermissionUtils.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            // 启动观察者扫描最新文件
            ObservableManager.instance.startObservable(this@MainLocationListActivity)
            // 同步列表数据
            syncAppList()
        }
    }

    /** Gathers the ticked locations into selectedLocations. */
    fun collectSelectedLocations() {
        // Clearing first means the result reflects only the current ticks, in the date order of
        // locationsByDate.
        selectedLocations.clear()
        locationsByDate.values.forEach { locations -> selectedLocations.addAll(locations.filter { it.isSelected }) }
    }

    /** The end of the location scan dialog: the result page, as when nothing was found. */
    class LocationScanDoneAction(private val activity: MainLocationListActivity) : () -> Unit {
        override fun invoke() {
            ResultPageHelper.start(
                activity,
                "位置隐私完成",
                "位置隐私扫描完成",
                "暂无发现可疑文件，您的手机很健康！",
                "lottie_optimize.json",
                "位置隐私清理"
            )
            activity.finish()
        }
    }

    // 全量缓存
    val imageFiles: CopyOnWriteArrayList<FileBean> = ObservableManager.instance.getFileList("IMAGE_KEY")
    var appList = ArrayList<AppItem>()

    /**
     * Rebuilds appList from scratch on each call, one AppItem per path in the "APP_KEY" list, so
     * entries gone from that list disappear here too.
     */
    fun syncAppList() {
        // 同步安装应用数据
        appList.clear()
        ObservableManager.instance.getFileList("APP_KEY").forEach {
            val appItem = AppItem(it.path)
            appList.add(appItem)
        }

    }
}
