package app.clear.model

/** An entry ordered by its size in bytes (SizeComparator, DescendingSizeComparator). */
class SizeItem(val size: Long)
