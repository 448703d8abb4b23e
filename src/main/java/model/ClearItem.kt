package model

import android.view.View
import android.widget.TextView

/**
 * One category row of the WeChat and QQ clean screens: its icon, title and hint, the size found,
 * the inflated row, and two states. The screens and their listeners name the states differently:
 * scanning (1) or done (0) as loadingState, pending, scanState, clearFlag and status; selected (1)
 * or not (0) as selectState, selected and state. The class is imported under several packages;
 * those names point here.
 */
class ClearItem(val iconRes: Int, val title: String, val desc: String) {
    var loadingState = 0
    var selectState = 0
    var size = 0L
    var count = 0
    var itemView: View? = null
    var tipsView: TextView? = null

    val icon get() = iconRes
    val subtitle get() = desc
    val secondTitle get() = desc
    var pending by this::loadingState
    var scanState by this::loadingState
    var clearFlag by this::loadingState
    var status by this::loadingState
    var selected by this::selectState
    var state by this::selectState
    var view by this::itemView
}
