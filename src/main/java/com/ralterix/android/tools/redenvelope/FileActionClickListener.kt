/*
 * Deletes the file behind one list item when clicked, whatever actionType is, using the adapter
 * only as a source of Context.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.util.Log
import android.view.View
import com.jallenia.clear.adapter.DepthImageAdapter
import app.beltafen.FileDeleter
import model.FileItem

/**
 * [View.OnClickListener] 实现，通过 [actionType] 区分逻辑。
 */
class FileActionClickListener(val actionType: Int, val item: Any, val host: Any) : View.OnClickListener {
    /**
     * item must be a FileItem and host a DepthImageAdapter.
     */
    override fun onClick(view: View) {
        when (actionType) {
            else -> {
                // A wrong item or host type throws ClassCastException here, before anything is
                // logged or deleted.
                val fileItem = item as FileItem
                val adapter = host as DepthImageAdapter
                val filePath = fileItem.path
                Log.d("TAG", "convert: $filePath")
                // The path is passed exactly as stored in the FileItem.
                FileDeleter.deleteFile(adapter.context, filePath)
            }
        }
    }
}
