package com.jallenia.clear.view.weight

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The home tab's inner pager: an androidx ViewPager, whose fling distance the home tab lowers. */
class NoScrollViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
