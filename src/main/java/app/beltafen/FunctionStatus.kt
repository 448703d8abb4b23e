package app.beltafen

import beltafen.BeltaFenManager

/** MainActivity's name for the start-flow task states. */
object FunctionStatus {
    fun update(key: Int, done: Boolean) = BeltaFenManager.setState(key, done)
}
