package com.jallenia.clear.bean

/** A file the WeChat/QQ scans found, sent to the screen's handler as scan progress. */
class FileMsg(val size: Long, val name: String, val key: String)
