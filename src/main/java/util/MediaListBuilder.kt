package util

import com.jallenia.clear.bean.FileBean
import media.ImageItem

/** Groups media files by day, newest first: a title row per day, then its files. */
object MediaListBuilder {
    fun build(files: List<FileBean>): List<ImageItem> = files.sortedByDescending { it.time }
        .groupBy { DateFormatter.format(it.time, "yyyy年MM月dd日") }
        .flatMap { (day, dayFiles) -> ImageItem(0, day).let { head -> listOf(head) + dayFiles.map { ImageItem(1, fileBean = it).apply { parent = head } } } }
}
