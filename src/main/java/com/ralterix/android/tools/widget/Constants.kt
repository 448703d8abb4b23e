/*
 * Holds two lookup tables that map the same twelve name keys to icon resources.
 */
package com.ralterix.android.tools.widget

object Constants {
    /**
     * Icons for general display; a key not present returns null from get.
     */
    val constellationIcon: HashMap<String, Int> = hashMapOf(
        Pair("白羊座", R.mipmap.icon_baiyang),
        Pair("金牛座", R.mipmap.icon_jinniu),
        Pair("双子座", R.mipmap.icon_shuangzi),
        Pair("巨蟹座", R.mipmap.icon_juxie),
        Pair("狮子座", R.mipmap.icon_shizi),
        Pair("处女座", R.mipmap.icon_chunv),
        Pair("天秤座", R.mipmap.icon_tiancheng),
        Pair("天蝎座", R.mipmap.icon_tianxie),
        Pair("射手座", R.mipmap.icon_sheshou),
        Pair("摩羯座", R.mipmap.icon_mojie),
        Pair("水瓶座", R.mipmap.icon_shuiping),
        Pair("双鱼座", R.mipmap.icon_shuangyu)
    )

    /**
     * Dialog variants keyed exactly like constellationIcon, so a name valid in one map is valid in
     * the other.
     */
    val dialogConstellationIcon: HashMap<String, Int> = hashMapOf(
        Pair("白羊座", R.mipmap.icon_dialog_baiyang),
        Pair("金牛座", R.mipmap.icon_dialog_jinniu),
        Pair("双子座", R.mipmap.icon_dialog_shuangzi),
        Pair("巨蟹座", R.mipmap.icon_dialog_juxie),
        Pair("狮子座", R.mipmap.icon_dialog_shizi),
        Pair("处女座", R.mipmap.icon_dialog_chunv),
        Pair("天秤座", R.mipmap.icon_dialog_tiancheng),
        Pair("天蝎座", R.mipmap.icon_dialog_tianxie),
        Pair("射手座", R.mipmap.icon_dialog_sheshou),
        Pair("摩羯座", R.mipmap.icon_dialog_mojie),
        Pair("水瓶座", R.mipmap.icon_dialog_shuiping),
        Pair("双鱼座", R.mipmap.icon_dialog_shuangyu)
    )
}
