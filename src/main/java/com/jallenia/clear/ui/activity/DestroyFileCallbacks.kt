package com.jallenia.clear.ui.activity

import android.view.View
import com.jallenia.clear.ui.fragment.DestroyListFragment

/** The page the shredder shows. */
private val DestroyFileActivity.currentPage: DestroyListFragment
    get() = listOf(imageFragment, videoFragment, musicFragment, documentFragment)[binding.viewPager.currentItem]

/** The bottom button runs the shown page's select-all arm, on the page's own select-all mark. */
fun DestroyFileActivity.bottomCallBack(view: View) = currentPage.run { selectAllArm.onClick(binding.ivSelectAll) }

/** The clean button runs the shown page's shred arm: a toast when nothing is picked, else the confirmation. */
fun DestroyFileActivity.activityCallBack(view: View) = currentPage.shredArm.onClick(view)
