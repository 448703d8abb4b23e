package app.model

/** The files a depth clean removes, with the first and last index of the chosen range. */
class ClearRange(val files: List<Any>, val start: Int, val end: Int)
