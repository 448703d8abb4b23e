package media

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jallenia.clear.bean.FileBean

/** A row of the media list: a day title (type 0) or one of that day's files (type 1). */
class ImageItem(val type: Int, val title: String = "", val fileBean: FileBean? = null) : MultiItemEntity {
    var isSelected = false
    var isChecked by ::isSelected
    @set:JvmName("setSelectedAlias") var selected by ::isSelected
    /** The day's title row, for a file row. */
    var parent: ImageItem? = null
    override val itemType: Int get() = type
}
