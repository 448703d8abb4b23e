package event

import com.jallenia.clear.bean.FileBean

/**
 * Posted when an album image is deleted: the album position, the image index and its size, and
 * the image itself when the poster has it. Each event stands for one image.
 */
class AlbumDeleteEvent(val position: Int, val index: Int, val size: Long, val file: FileBean = FileBean()) {
    val count: Int get() = 1
}
