package app.click

import timber.log.Timber

/**
 * Untagged debug logging of the ad callbacks through Timber.
 */
object Logger {
    val forest = Forest

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun d(th: Throwable) = Timber.d(th)

    object Forest {
        fun debug(msg: String) = Timber.d(msg)
    }
}
