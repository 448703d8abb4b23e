package androidx.constraintlayout.core

import app.beltafen.ObservableManager

/** The shrinker's outline of ObservableManager.getInstance().getFileList(key).size. */
object a_2 {
    fun b(key: String): Int = ObservableManager.getInstance().getFileList(key).size
}
