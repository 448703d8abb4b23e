package app.clear.task

import app.model.FileGroupItem

/** Orders file group items by size, largest first. */
class FileSizeComparator : Comparator<FileGroupItem> {
    /**
     * Arguments are swapped for descending order; equal sizes return 0 and keep their order under
     * a stable sort.
     */
    override fun compare(first: FileGroupItem, second: FileGroupItem): Int = compareValues(second.size, first.size)
}
