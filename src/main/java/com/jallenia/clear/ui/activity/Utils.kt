/*
 * Opens an image by its path through FileDeleter, using a File.
 */
package com.jallenia.clear.ui.activity

import android.content.Context
import app.beltafen.FileDeleter
import java.io.File

object Utils {
    fun openImage(context: Context, path: String) = FileDeleter.open(context, File(path))
}
