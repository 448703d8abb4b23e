/*
 * Builds one package list per sensitive permission by asking the package manager which cached apps
 * request it. Non-empty lists are copied into the activity's permission items, and items left
 * without packages are dropped. Permissions are matched to items by position, so mPermissionList
 * must follow the map's insertion order. The adapter is told about each removal and then refreshed
 * as a whole, and the count label shows the items left.
 */
package app.clear.task

import android.Manifest
import android.content.pm.PackageManager
import com.jallenia.clear.ui.activity.PermissionListActivity
import manager.AppCacheManager
import java.util.Arrays
import java.util.Collections

/** 统计已缓存应用申请的各项敏感权限，并刷新权限列表。 */
suspend fun permissionLoadCoroutine(activity: PermissionListActivity) {
    val permissionMap = LinkedHashMap<String, java.util.ArrayList<String>>().apply {
        put(Manifest.permission.ACCESS_FINE_LOCATION, java.util.ArrayList())
        put(Manifest.permission.CAMERA, java.util.ArrayList())
        put(Manifest.permission.RECORD_AUDIO, java.util.ArrayList())
        put(Manifest.permission.READ_CONTACTS, java.util.ArrayList())
        put(Manifest.permission.WRITE_CONTACTS, java.util.ArrayList())
        put(Manifest.permission.ANSWER_PHONE_CALLS, java.util.ArrayList())
        put(Manifest.permission.READ_CALL_LOG, java.util.ArrayList())
        put(Manifest.permission.READ_SMS, java.util.ArrayList())
        put(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, java.util.ArrayList())
    }
    // putAll copies the entries, so both maps hold the same list objects and additions show up
    // through either map.
    val tempPermissionMap = LinkedHashMap<String, java.util.ArrayList<String>>()
    tempPermissionMap.putAll(permissionMap)
    val fileList = AppCacheManager.instance.getCacheList("APP_KEY")
    // Each app's package info is fetched once per permission; an app requesting CAMERA and
    // READ_SMS ends up in both lists.
    for (entry in tempPermissionMap.entries) {
        for (fileBean in fileList) {
            val packageName = fileBean.packageName
            val packageManager =
                com.didichuxing.doraemonkit.util.j.a().packageManager
            val permissions2: List<String> = try {
                val permissions = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_PERMISSIONS
                ).requestedPermissions
                if (permissions == null) Collections.emptyList<String>() else Arrays.asList(
                    *permissions
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                Collections.emptyList<String>()
            }
            if (permissions2.contains(entry.key)) {
                tempPermissionMap[entry.key]?.add(fileBean.packageName)
            }
        }
    }
    // 更新数据列表
    for ((index, perm) in tempPermissionMap.entries.withIndex()) {
        if (perm.value.size > 0) {
            activity.mPermissionList[index].appPackages = perm.value
        }
    }
    val it = activity.mPermissionList.iterator()
    while (it.hasNext()) {
        val item = it.next()
        if (item.appPackages.isEmpty() == true) {
            // The index is taken before removal so that it matches the adapter position being
            // removed.
            val removedIndex = activity.mPermissionList.indexOf(item)
            it.remove()
            activity.mPermissionAdapter.notifyItemRemoved(removedIndex)
        }
    }
    activity.mPermissionAdapter.notifyDataSetChanged()
    activity.requireBinding().tvCount.text = activity.mPermissionList.size.toString() + ""
}
