/*
 * Category tags that a FileBean carries, set through updateType.
 */
package com.jallenia.clear.bean

enum class FileType {
    apk, video, music, zip, doc, pdf, ppt, xls, txt, image, clearFile
}
