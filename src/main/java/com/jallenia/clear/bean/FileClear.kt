package com.jallenia.clear.bean

import android.net.Uri

/** A file the deep clean may delete: type 0 a plain file at path, type 1 a document at uri; key is its category. */
class FileClear(val uri: Uri?, val path: String, val key: String, val type: Int)
