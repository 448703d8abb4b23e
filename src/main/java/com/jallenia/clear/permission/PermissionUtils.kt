/*
 * Lets code in this package use permission.PermissionUtils under the same name.
 */
package com.jallenia.clear.permission

typealias PermissionUtils = permission.PermissionUtils
