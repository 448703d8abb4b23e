package app.beltafen

import java.io.File

object FileDeleter2 {
    /** Removes the file, or the folder with all it holds, from storage. */
    fun delete(file: File): Boolean = file.deleteRecursively()
}
