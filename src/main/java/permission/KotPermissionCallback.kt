package permission

/** Result callback of PermissionUtils.request(list): `KotPermissionCallback { onGranted { perms -> } }`. */
class KotPermissionCallback(block: KotPermissionCallback.() -> Unit) {
    var granted: ((List<String>) -> Unit)? = null

    init {
        block()
    }

    fun onGranted(action: (List<String>) -> Unit) {
        granted = action
    }
}
