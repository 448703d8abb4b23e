package manager

import beltafen.BeltaFenManager

/** Whether a home feature is done today (BeltaFenManager's state). */
object FeatureGate {
    fun isFunctionDone(id: Int): Boolean = BeltaFenManager.isFinished(id)
}
