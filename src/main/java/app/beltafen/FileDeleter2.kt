package app.beltafen

import java.io.File

object FileDeleter2 {
    fun delete(file: File): Boolean = file.deleteRecursively()
}
