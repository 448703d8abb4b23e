/*
 * Orders SizeItem values by size ascending, so the smallest comes first and equal sizes compare as
 * 0.
 */
package app.clear.task

import app.clear.model.SizeItem
import java.util.Comparator

internal class SizeComparator : Comparator<SizeItem> {
    override fun compare(o1: SizeItem, o2: SizeItem): Int {
        return compareValues(o1.size, o2.size)
    }
}
