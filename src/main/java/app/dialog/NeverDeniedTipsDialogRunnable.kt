package app.dialog

/** The all-files-access tips dialog under the names other screens use. */
typealias NeverDeniedTipsDialogRunnable = PermissionTipsRunnable
typealias PermissionTipRunnable = PermissionTipsRunnable
