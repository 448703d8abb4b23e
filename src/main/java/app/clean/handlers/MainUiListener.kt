/*
 * Serves two roles from one owner. Item actions on an app list open an uninstall confirmation, and
 * bottom navigation selections switch the main pager. Each role casts owner to a different type,
 * so owner must be a CommonAppListFragment for item actions and a MainActivity for navigation, or
 * the cast throws.
 */
package app.clean.handlers

import android.view.MenuItem
import android.view.View
import app.helper.UninstallHelper
import app.listener.ItemActionHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cssg.greenclean.R
import com.jallenia.clear.ui.fragment.CommonAppListFragment
import com.jallenia.clear.ui.main.MainActivity
import com.google.android.material.navigation.NavigationBarView

class MainUiListener(private val owner: Any) : ItemActionHandler, NavigationBarView.OnItemSelectedListener {
    override fun onItemAction(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val fragment = owner as CommonAppListFragment
        val contextView = fragment.requireContext()
        val appInfo = fragment.appList[position]
        UninstallHelper.showUninstallConfirmDialog(
            contextView,
            appInfo.packageName,
            CommonAppListFragment.UninstallCallback(fragment, position)
        )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The three menu ids map to pages 0 to 2, and any other id yields -1.
        val index: Int = when (item.itemId) {
            R.id.test_1 -> 0

            R.id.test_2 -> 1

            R.id.test_3 -> 2
            else -> -1
        }
        com.didichuxing.doraemonkit.util.a_2.c(
            "index==" + index + "--" + (owner as MainActivity).mDataBinding.mainViewPage.currentItem
        )
        // The pager moves without animation and only when the page differs. Returning true marks
        // the item selected only for known ids.
        if (index != -1 && (owner as MainActivity).mDataBinding.mainViewPage.currentItem != index) {
            (owner as MainActivity).mDataBinding.mainViewPage.setCurrentItem(index, false)
        }

        return index != -1
    }
}
