package bean

/** A group of messages that opens to show each one, with its count as shown ("3条"). */
class ExpandableGroup(var title: String = "", val children: MutableList<ChildItem> = mutableListOf()) {
    var countText = "${children.size}条"
    val smsList: MutableList<ChildItem> get() = children

    /** A group is selected when all its messages are; selecting it selects them all. */
    var selected: Boolean
        get() = children.isNotEmpty() && children.all { it.isSelected }
        set(value) = children.forEach { it.isSelected = value }
}

/** One message of a group: provider id, date, body and sender; index is its place in its group. */
class ChildItem(
    val id: String = "",
    val date: String? = null,
    val name: String? = null,
    val address: String = "",
    val index: Int = 0
) {
    var isSelected = false
    val smsId: String get() = id
}
