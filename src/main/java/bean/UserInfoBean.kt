package bean

/**
 * The saved user info, kept as JSON in the user_info_bean_json preference.
 */
class UserInfoBean {
    var token: String? = null
}
