package entity

/** A sensitive permission and the packages of the installed apps that request it. */
class PermissionItem(val name: String, var appPackages: List<String> = emptyList()) {
    val apps: List<String> get() = appPackages
}
