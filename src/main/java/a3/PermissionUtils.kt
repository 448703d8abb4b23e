package a3

typealias PermissionUtils = permission.PermissionUtils
