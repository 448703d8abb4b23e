package com.jallenia.clear.ui.activity

import android.view.View
import com.jallenia.clear.ui.fragment.DestroyListFragment

/** The page the shredder shows. */
private val DestroyFileActivity.currentPage: DestroyListFragment
    get() = listOf(imageFragment, videoFragment, musicFragment, documentFragment)[binding.viewPager.currentItem]

/** The bottom button selects every file of the shown page (or none, when all are). */
fun DestroyFileActivity.bottomCallBack(view: View) = currentPage.selectAll()

/** The clean button shreds the files selected on the shown page. */
fun DestroyFileActivity.activityCallBack(view: View) = currentPage.shred()
