package com.jallenia.clear.view.weight

import androidx.viewpager.widget.ViewPager

/** Moves the indicator's dot to the page the pager shows. */
class IndicatorPageListener(private val indicator: ViewPagerIndicator) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        indicator.currentPage = position
    }
}
