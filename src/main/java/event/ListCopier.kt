package event

/** Posted when WeChat returns from a share (type 6). */
class ListCopier(val type: Int)
