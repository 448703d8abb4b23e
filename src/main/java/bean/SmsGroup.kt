package bean

import sms.SmsItem

/**
 * The messages of one sender on the SMS clean list (checked, expanded), or, as stored under
 * "smsList", the groups of one such list.
 */
class SmsGroup(val items: MutableList<SmsItem> = mutableListOf()) {
    var checked = false
    var isExpanded = false
    var groups: List<ExpandableGroup> = emptyList()
}
