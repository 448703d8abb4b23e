/*
 * Turns a permission name array into a List with the same order and contents.
 */
package permission

object PermissionCollections {
    fun toList(permissions: Array<String>): List<String> = permissions.toList()
}
