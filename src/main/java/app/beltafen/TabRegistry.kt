package app.beltafen

import beltafen.BeltaFenManager

/** The home tab's name for the done-today flags of the features (BeltaFenManager's states). */
object TabRegistry {
    val tabs: MutableMap<Int, Boolean> get() = BeltaFenManager.stateMap

    fun isEnabled(id: Int): Boolean = BeltaFenManager.isFinished(id)
}
