package com.jallenia.clear.ui.fragment

/** App uninstall's "不常用软件" page: the scanned apps not used in the last week. */
class RarelyAppListFragment : CommonAppListFragment() {
    override fun shows(usedLastWeek: Boolean) = !usedLastWeek
}
