/*
 * Groups several page actions behind one invoke(), where kind picks the branch and target is cast
 * to the class that branch needs. Kind 0 moves the selected location items into the activity's
 * clear list, saves that list and resets the selection. Kind 1 opens image clearing from the
 * result page. Kind 3 asks the slimming fragment to show its notification dialog. Any other kind
 * returns the activity's Koin scope, creating it on first use, while the named branches return
 * Unit.
 */
package app.clear.task

import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import com.jallenia.clear.model.CommonLocationModel
import com.jallenia.clear.ui.activity.LocationImageListActivity
import com.jallenia.clear.ui.activity.MainImageClearActivity
import com.jallenia.clear.ui.activity.ResultActivity
import com.jallenia.clear.ui.fragment.SlimmingDownFragment
import com.google.gson.Gson
import com.permissionx.guolindev.request.InvisibleFragment
import org.koin.android.ext.android.getKoin
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeHandlerViewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import app.clear.util.SettingsStore
import org.koin.core.component.getScopeId

/**
 * 本页多处逻辑块
 *
 * kind=0：删除选中；kind=1：跳到图片清理；kind=2：处理通知权限结果；
 * kind=3：回调瘦身页；其余：创建 Activity 的 Scope
 */
class LocationListAction(private val kind: Int, private val target: Any) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // kind and target must match: a target of another class makes this cast throw
                // ClassCastException.
                val activity = target as LocationImageListActivity
                // Removing through the iterator keeps the walk valid while selected items are
                // dropped from dataList.
                val iterator = activity.dataList.iterator()
                while (iterator.hasNext()) {
                    val bean = iterator.next()
                    if (bean.selected) {
                        // clearList gets a new CommonLocationModel built from the bean's fields,
                        // not the removed entry itself.
                        activity.clearList.add(
                            CommonLocationModel(
                                name = bean.name,
                                selected = bean.selected,
                                address = bean.address,
                                path = bean.path,
                                time = bean.time
                            )
                        )
                        iterator.remove()
                        // The adapter is notified after each single removal, inside the loop, not
                        // once at the end.
                        activity.mAdapter.notifyDataSetChanged()
                        Log.e("dbg", "clearList=${activity.clearList.size}")
                        // The whole accumulated clearList is written as JSON after each
                        // removal, so the stored value always holds every item selected so far.
                        SettingsStore.save(
                            "location_delete_list",
                            Gson().toJson(activity.clearList)
                        )
                    }
                }
                // The picks and the count are reset once after the loop and both button labels
                // are updated to show 0.
                activity.selectedItems.clear()
                activity.selectedCount = 0
                activity.binding.tvDelete.text = "删除(${activity.selectedCount})"
                activity.binding.tvErase.text = "擦除位置(${activity.selectedCount})"
                activity.showToast("擦除成功")

            }
            // 跳去图片清理、处理通知权限结果等分支
            1 -> {
                val activity = target as ResultActivity
                activity.startActivity(Intent(activity, MainImageClearActivity::class.java))

            }
            3 -> {
                val fragment = target as SlimmingDownFragment
                fragment.showNotificationDialog()

            }
            else -> return activity()
        }
        // Branches 0, 1 and 3 reach here and return Unit.
        return Unit
    }

    /** 懒建 Scope */
    private fun activity(): Scope {
        // Any kind not handled above ends here, so target must then be a ComponentActivity.
        val activity = target as ComponentActivity
        if (activity is AndroidScopeComponent) {
            // The scope lives in a ScopeHandlerViewModel, so it survives configuration changes and
            // later calls return the same scope instead of creating a new one.
            val viewModel: ScopeHandlerViewModel by activity.viewModels()
            if (viewModel.scope == null) {
                // Created only when the view model has none yet. It uses the activity's scope id
                // and a qualifier from the activity's class.
                viewModel.scope = activity.getKoin().createScope(activity.getScopeId(), TypeQualifier(activity::class), null)
            }
            return viewModel.scope!!
        } else throw IllegalStateException("Activity should implement AndroidScopeComponent")
    }
}
