/*
 * Fills a ResultActivity with its suggestion list when invoked as a suspend function with a
 * coroutine scope. On the IO dispatcher it builds three lists of ResultItem entries on the
 * activity. It then draws ten random positions and copies matching scan and clean entries into
 * activity.optimizeFiles, at most three. Once that block is awaited, the list is bound to the
 * RecyclerView through a ResultFunctionAdapter and a feed ad is loaded. When the activity came
 * from the start flow, the list is hidden, and a countdown button leads either to deep cleaning or
 * to a permission tips dialog.
 */
package app.clear.task

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.allen.library.shape.ShapeLinearLayout
import com.jallenia.clear.App
import com.jallenia.clear.adapter.ResultFunctionAdapter
import com.jallenia.clear.ui.activity.MainDepthClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.cssg.greenclean.R
import com.ralterix.android.tools.widget.generation.ClickDispatchListener
import ad.loader.AdLoaders
import app.dialog.PermissionTipsRunnable
import model.ResultItem
import permission.PermissionHelper
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ResultInitCoroutine(private val activity: ResultActivity) : suspend (CoroutineScope) -> Unit {

    /**
     * Opens MainDepthClearActivity and finishes the result screen, so going back does not return
     * here. The countdown's finish action below takes the same step once storage access is
     * granted.
     */
    class OpenDepthClearAction(private val activity: ResultActivity) : () -> Unit {
        override operator fun invoke() {
            activity.startActivity(Intent(activity, MainDepthClearActivity::class.java))
            activity.finish()
        }
    }

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Building the lists and picking entries run on Dispatchers.IO, and await suspends the
        // caller until that block returns. The adapter and view work after it needs the passed
        // scope to run on the main thread.
        scope.async(Dispatchers.IO) {
            // optimizeItems is the reference list: each candidate below is matched by its position
            // here, so reordering these entries changes which candidates can be chosen.
            activity.optimizeItems = arrayListOf(
                ResultItem(
                    R.mipmap.icon_result_apk,
                    "安装包清理",
                    "清理无用安装包",
                    "立即清理",
                    false
                ),
                ResultItem(
                    R.mipmap.icon_result_uninstall,
                    "软件卸载",
                    "卸载不常用软件",
                    "立即卸载",
                    false
                ),
                ResultItem(
                    R.mipmap.icon_result_wechat,
                    "微信清理",
                    "清理微信无用垃圾",
                    "立即清理",
                    false
                ),
                ResultItem(
                    R.mipmap.icon_result_qq,
                    "QQ清理",
                    "清理QQ无用垃圾",
                    "立即清理",
                    false
                ),
                ResultItem(
                    R.mipmap.icon_result_safe,
                    "手机杀毒",
                    "查杀手机病毒",
                    "立即杀毒",
                    true
                ),
                ResultItem(
                    R.mipmap.icon_result_clear,
                    "深度清理",
                    "清理手机垃圾",
                    "立即清理",
                    false
                ),
                ResultItem(
                    R.mipmap.icon_result_optimize,
                    "卡慢优化",
                    "消除卡慢、提升手机速度",
                    "立即优化",
                    true
                ),
            ResultItem(
                R.mipmap.icon_result_video,
                "视频清理",
                "清理无用视频",
                    "立即清理",
                    false
                ),
            ResultItem(
                R.mipmap.icon_result_speed_up,
                "手机加速",
                "加速手机内存",
                "立即加速",
                true
            ),
        )

        // cleanItems is the second pool of candidates. It is walked only when the scan pool leaves
        // optimizeFiles with fewer than three entries.
        activity.cleanItems = arrayListOf(
            ResultItem(
                R.mipmap.icon_result_apk,
                "安装包清理",
                "清理无用安装包",
                "立即清理",
                false
            ),
            ResultItem(
                R.mipmap.icon_result_uninstall,
                "软件卸载",
                "卸载不常用软件",
                "立即卸载",
                false
            ),
            ResultItem(
                R.mipmap.icon_result_wechat,
                "微信清理",
                "清理微信无用垃圾",
                "立即清理",
                false
            ),
            ResultItem(
                R.mipmap.icon_result_clear,
                "深度清理",
                "清理手机垃圾",
                "立即清理",
                false
            ),
            ResultItem(
                R.mipmap.icon_result_qq,
                "QQ清理",
                "清理QQ无用垃圾",
                "立即清理",
                false
            ),
            ResultItem(
                R.mipmap.icon_result_video,
                "视频清理",
                "清理无用视频",
                "立即清理",
                false
            ),
        )

        // scanItems is the first pool tried. All of its entries pass true as the last argument,
        // while every clean pool entry passes false.
        activity.scanItems = arrayListOf(
            ResultItem(
                R.mipmap.icon_result_safe,
                "手机杀毒",
                "查杀手机病毒",
                "立即杀毒",
                true
            ),
            ResultItem(
                R.mipmap.icon_result_optimize,
                "卡慢优化",
                "消除卡慢、提升手机速度",
                "立即优化",
                true
            ),
            ResultItem(
                    R.mipmap.icon_result_speed_up,
            "手机加速",
            "加速手机内存",
                    "立即加速",
                    true
                ),
            )
            // This entry is appended after the nine literal ones, so it sits at position 9 of
            // optimizeItems, outside the 0..6 range drawn below.
            activity.optimizeItems?.add(
                ResultItem(
                    R.mipmap.icon_result_clear_normal,
                    "垃圾清理",
                    "",
                    "立即清理",
                    true
                )
            )
            // scanItems gets a separately built entry with the same values. indexOf below finds it
            // in optimizeItems only through ResultItem's equals, and even then its position 9 is
            // never drawn.
            activity.scanItems?.add(
                ResultItem(
                    R.mipmap.icon_result_clear_normal,
                    "垃圾清理",
                    "",
                    "立即清理",
                    true
                )
            )
            // Entries whose title equals this name are skipped in both pools. A missing extra
            // gives null, which toString turns into the text "null".
            activity.pendingAnimationName = activity.intent.getStringExtra("resultDisableName").toString()

            // 随机选出的位置，命中的条目才会加入结果列表
            val t = Random.nextInt(0..6)
            // These are ten independent draws from 0..6 inclusive. Repeats are possible, so
            // between one and seven distinct positions end up eligible. Positions 7 and above
            // never match, and neither does -1 for an entry that indexOf cannot find.
            val t2 = Random.nextInt(0..6)
            val t3 = Random.nextInt(0..6)
            val t4 = Random.nextInt(0..6)
            val t5 = Random.nextInt(0..6)
            val t6 = Random.nextInt(0..6)
            val t7 = Random.nextInt(0..6)
            val t8 = Random.nextInt(0..6)
            val t9 = Random.nextInt(0..6)
            val t10 = Random.nextInt(0..6)

            // Each scan entry not excluded by pendingAnimationName is looked up in optimizeItems.
            // It qualifies when its position equals any of the ten draws.
            activity.scanItems?.forEach {
                if (it.title != activity.pendingAnimationName) {
                    if (activity.optimizeItems?.indexOf(it) == t ||
                        activity.optimizeItems?.indexOf(it) == t2 ||
                        activity.optimizeItems?.indexOf(it) == t3 ||
                        activity.optimizeItems?.indexOf(it) == t4 ||
                        activity.optimizeItems?.indexOf(it) == t5 ||
                        activity.optimizeItems?.indexOf(it) == t6 ||
                        activity.optimizeItems?.indexOf(it) == t7 ||
                        activity.optimizeItems?.indexOf(it) == t8 ||
                        activity.optimizeItems?.indexOf(it) == t9 ||
                        activity.optimizeItems?.indexOf(it) == t10) {
                        // Random.nextInt(1, 4) yields 1 to 3, so size <= draw always holds when
                        // size is 0. The size == 0 check alone decides, so at most one scan entry
                        // is added: the first that qualifies in scanItems order.
                        if (activity.optimizeFiles.size <= Random.nextInt(1, 4) && activity.optimizeFiles.size == 0) {
                            activity.optimizeFiles.add(it)
                        }
                    }
                }
            }

            // At most one scan entry is taken above, so this branch tops the list up from the
            // clean pool, using the same position test.
            if (activity.optimizeFiles.size < 3) {
                activity.cleanItems?.forEach {
                    if (it.title != activity.pendingAnimationName) {
                        if (activity.optimizeItems?.indexOf(it) == t ||
                            activity.optimizeItems?.indexOf(it) == t2 ||
                            activity.optimizeItems?.indexOf(it) == t3 ||
                            activity.optimizeItems?.indexOf(it) == t4 ||
                            activity.optimizeItems?.indexOf(it) == t5 ||
                            activity.optimizeItems?.indexOf(it) == t6 ||
                            activity.optimizeItems?.indexOf(it) == t7 ||
                            activity.optimizeItems?.indexOf(it) == t8 ||
                            activity.optimizeItems?.indexOf(it) == t9 ||
                            activity.optimizeItems?.indexOf(it) == t10) {
                            // The cap is checked again for each entry, so this loop adds nothing
                            // once three are present. For example, with one scan entry taken, at
                            // most two clean entries follow, in cleanItems order.
                            if (activity.optimizeFiles.size < 3) {
                                activity.optimizeFiles.add(it)
                            }
                        }
                    }
                }
            }
            // The returned true is discarded; await only waits for the lists to be ready.
            true
        }.await()

        // The adapter is built over optimizeFiles as filled above. If no draw matched, that list
        // is empty and the RecyclerView shows no rows.
        activity.resultAdapter = ResultFunctionAdapter(R.layout.item_result_function, activity.optimizeFiles)
        activity.resultAdapter?.setOnItemClickListener(ListenerDispatcher(1, activity))

        // 设置适配器
        activity.getDataBinding().recyclerView.apply {
            adapter = activity.resultAdapter
        }
        // The feed ad is requested into the resultAd container on every run, whether or not the
        // start-flow branch follows.
        AdLoaders.loadFeedAd(activity, activity.getDataBinding().resultAd)
        // Start-flow visits replace the suggestion list with a single countdown button that leads
        // toward deep cleaning.
        if (activity.isFromStartFlow) {
            val shapeLinearLayout = activity.getDataBinding().root.findViewById<ShapeLinearLayout>(R.id.bgAll)
            shapeLinearLayout?.let {
                it.shapeBuilder?.let { builder ->
                    builder.p = try {
                        // parseColor throws on a malformed string. These literals are fixed, and
                        // -1 is the fallback colour int if parsing fails.
                        Color.parseColor("#00C271")
                    } catch (e: Exception) {
                        -1
                    }
                    builder.r = try {
                        Color.parseColor("#00EE8B")
                    } catch (e: Exception) {
                        -1
                    }
                    builder.c(it)
                }
            }
            activity.getDataBinding().recyclerView.visibility = View.GONE
            activity.getDataBinding().tvConfirm.visibility = View.VISIBLE
            // The label is set once here. ResultCountdownTask below is given this TextView
            // together with the finish action.
            activity.getDataBinding().tvConfirm.setText("深度清理（5s）")

            // Picks the next step by storage permission. With MANAGE_EXTERNAL_STORAGE granted, it
            // goes straight to MainDepthClearActivity and finishes this screen; otherwise it
            // prepares the tips dialog.
            val onFinishAction: () -> Unit = {
                if (PermissionHelper.isGranted(
                        App.globalContext,
                        "android.permission.MANAGE_EXTERNAL_STORAGE"
                    )
                ) {
                    activity.startActivity(
                        Intent(
                            activity,
                            MainDepthClearActivity::class.java
                        )
                    )
                    activity.finish()
                } else {
                    val onConfirm = ResultToMainDepthAction(activity)
                    // dialogRef starts empty and is shared with PermissionTipsRunnable. That
                    // runnable also receives the inflated view and ResultToMainDepthAction as the
                    // confirm step.
                    val dialogRef = Ref.ObjectRef<Any>()
                    val view = LayoutInflater.from(activity)
                        .inflate(R.layout.dialog_never_denied_tips, null)
                    // The dialog is posted to the UI thread only while the activity is not
                    // finishing, so no dialog is started on a screen that is closing.
                    if (!activity.isFinishing) {
                        activity.runOnUiThread(PermissionTipsRunnable(activity, view, dialogRef, onConfirm))
                    }
                }
            }

            // The countdown runs in the activity's own coroutine scope, not in the scope passed to
            // invoke.
            activity.launch {
                ResultCountdownTask(activity, activity.getDataBinding().tvConfirm, onFinishAction).start()
            }
            activity.getDataBinding().tvConfirm.setOnClickListener(ClickDispatchListener(3, activity))
        }
    }
}
