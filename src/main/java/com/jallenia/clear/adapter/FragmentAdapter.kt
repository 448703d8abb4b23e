/*
 * Keeps pages in two lists, one of fragments and one of ids, that stay aligned because both insert
 * at the same position.
 */
package com.jallenia.clear.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 pages from fragments added at a position, each with a stable id. */
class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    val fragments = ArrayList<Fragment>()
    private val ids = ArrayList<Long>()

    fun addFragment(fragment: Fragment, position: Int, id: Long) {
        fragments.add(position, fragment)
        ids.add(position, id)
        // Each insert refreshes everything; FragmentStateAdapter then matches pages through
        // getItemId and containsItem.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = ids[position]

    /**
     * Overriding both id methods lets the right fragment stay with its page when pages shift,
     * which needs each id to be unique.
     */
    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)
}
