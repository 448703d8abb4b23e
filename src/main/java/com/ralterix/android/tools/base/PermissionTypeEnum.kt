/*
 * Lists the two permission types the tools distinguish: phone status and location.
 */
package com.ralterix.android.tools.base

enum class PermissionTypeEnum {
    PHONE_STATUS, //电话权限
    LOCATION //定位权限
}
