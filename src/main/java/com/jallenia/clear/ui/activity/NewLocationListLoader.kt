/*
 * Loads like NewDeletedListLoader, but from locationList. Each invoke parses the JSON again and
 * returns a fresh list, so LocationImageNewActivity reads it once through lazy and then changes
 * that instance.
 */
package com.jallenia.clear.ui.activity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import util.SettingsStore

/**
 * @desc：隐私的列表
 */
object NewLocationListLoader : Function0<ArrayList<LocationBeanNew>> {
    override fun invoke(): ArrayList<LocationBeanNew> {
        // 从 SharedPreferences 加载已保存的位置关联，如果不存在则为空列表
        val json: String = SettingsStore.get("locationList", "") as String
        return if (json.isEmpty()) {
            ArrayList() // 如果 JSON 为空，返回一个空的可变列表
        } else {
            // 使用 fromJson 方法解析 JSON 字符串为对象
            Gson().fromJson<ArrayList<LocationBeanNew>>(
                json,
                object : TypeToken<ArrayList<LocationBeanNew>>() {}.type
            )
        }
    }
}
