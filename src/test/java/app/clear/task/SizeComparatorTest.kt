/*
 * Sorts four SizeItems with the ascending and the descending comparator and checks both orders.
 */
package app.clear.task

import app.clear.model.SizeItem
import org.junit.Assert.assertEquals
import org.junit.Test

class SizeComparatorTest {
    private val items = listOf(SizeItem(20), SizeItem(5), SizeItem(20), SizeItem(9))

    @Test
    fun sizesSortUpOrDownAndEqualSizesKeepTheirOrder() {
        assertEquals(listOf(5L, 9L, 20L, 20L), items.sortedWith(SizeComparator()).map { it.size })
        val down = items.sortedWith(DescendingSizeComparator())
        assertEquals(listOf(20L, 20L, 9L, 5L), down.map { it.size })
        // Instance equality on the two size-20 items: items[0] stays ahead of items[2], so the
        // comparator treats equal sizes as equal.
        assertEquals(listOf(items[0], items[2]), down.take(2))
    }
}
