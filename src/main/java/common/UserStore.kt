package common

/**
 * The signed-in user's token for this process; App restores it from the saved preferences at start.
 */
object UserStore {
    var token: String? = null
}
