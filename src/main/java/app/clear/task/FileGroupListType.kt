package app.clear.task

import app.entity.FileGroup2

/**
 * As a named subclass, it records MutableList<FileGroup2> as its superclass type argument, which
 * reflection can read.
 */
class FileGroupListType : g4.a_2<MutableList<FileGroup2>>()
