package model

/** One file row of the deep-clean lists. */
class FileItem(val path: String)
