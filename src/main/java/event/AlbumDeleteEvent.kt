package event

/** Posted before an album image is deleted: the album position, the image index and its size. */
class AlbumDeleteEvent(val position: Int, val index: Int, val size: Long)
