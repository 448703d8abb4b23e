/*
 * A no-argument action whose invoke does nothing at all.
 */
package com.jallenia.clear.ui.activity

object EmptyAction : () -> Unit {
    override fun invoke() {
        // 空实现，不执行任何操作
    }
}
