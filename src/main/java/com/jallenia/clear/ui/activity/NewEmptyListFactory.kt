/*
 * Returns a new empty ArrayList<Int> on each call, for use as a lazy initializer.
 */
package com.jallenia.clear.ui.activity

/**
 * 选中项的列表
 */
object NewEmptyListFactory : Function0<ArrayList<Int>> {
    override fun invoke(): ArrayList<Int> {
        return ArrayList()
    }
}
