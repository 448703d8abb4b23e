package app.click

import timber.log.Timber

/**
 * Tagged logging of the ad layer through Timber; App plants [tree] at start.
 */
object LogUtils {
    val tree: Timber.Tree = Timber.DebugTree()

    fun log(tag: String, msg: String) = Timber.tag(tag).i(msg)

    fun debug(tag: String, msg: String) = Timber.tag(tag).d(msg)

    fun error(tag: String, msg: String) = Timber.tag(tag).e(msg)
}
