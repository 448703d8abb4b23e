/*
 * Orders SizeItem values largest first by passing the arguments to compareValues in swapped order.
 */
package app.clear.task

import app.clear.model.SizeItem
import java.util.Comparator

class DescendingSizeComparator : Comparator<SizeItem> {
    override fun compare(o1: SizeItem, o2: SizeItem): Int {
        return compareValues(o2.size, o1.size)
    }
}
