/*
 * Answers DocumentsContract queries straight from the file system under external storage. A query
 * on a children URI lists a folder's entries, and any other query returns the single document when
 * its file exists. Each row's columns follow the projection and are filled from the file. Deletion
 * arrives through call and removes the file.
 */
package app.beltafen

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File

/**
 * The device's external-storage documents provider for the tests ("com.android.externalstorage.documents"):
 * document "primary:<path>" is the file <path> in external storage; it answers the queries and the delete
 * that a granted folder tree gets.
 */
class StorageDocuments : ContentProvider() {
    /**
     * Everything after the first colon is the path, so "primary:a/b.txt" becomes the file a/b.txt
     * in storage.
     */
    private fun file(id: String) = File(Environment.getExternalStorageDirectory(), id.substringAfter(':'))

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val id = DocumentsContract.getDocumentId(uri)
        // A missing folder lists as empty through orEmpty, and a missing single document gives no
        // row.
        val files = if (uri.lastPathSegment == "children") file(id).listFiles().orEmpty().toList() else listOf(file(id)).filter { it.exists() }
        // Without a projection, only the id column is returned.
        val columns = projection ?: arrayOf(Document.COLUMN_DOCUMENT_ID)
        return MatrixCursor(columns).apply {
            for (f in files) addRow(columns.map {
                when (it) {
                    // Ids are rebuilt from the path relative to storage, so they round-trip
                    // through file().
                    Document.COLUMN_DOCUMENT_ID -> "primary:" + f.relativeTo(Environment.getExternalStorageDirectory()).path
                    Document.COLUMN_DISPLAY_NAME -> f.name
                    Document.COLUMN_SIZE -> f.length()
                    // The directory MIME type is what DocumentFile uses to tell folders from
                    // files.
                    Document.COLUMN_MIME_TYPE -> if (f.isDirectory) Document.MIME_TYPE_DIR else "application/octet-stream"
                    // Every row reports that it supports deletion.
                    Document.COLUMN_FLAGS -> Document.FLAG_SUPPORTS_DELETE
                    else -> null
                }
            })
        }
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method == "android:deleteDocument") {
            // DocumentsContract.deleteDocument sends the document's URI in the extras under "uri".
            file(DocumentsContract.getDocumentId(extras!!.getParcelable<Uri>("uri"))).delete()
        }
        // Other methods, and deletes too, return no result bundle.
        return null
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
