package app.beltafen

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * The device's MediaStore ("media") and SMS ("sms") providers for the tests: rows kept per path
 * (external/file, external/images/media, inbox). Queries apply no selection; an order such as
 * "date desc" is applied, and a delete applies "_id=?".
 */
open class DeviceTables : ContentProvider() {
    private val tables = HashMap<String, MutableList<ContentValues>>()

    private fun rows(uri: Uri) = tables.getOrPut(uri.path!!) { ArrayList() }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        var rows: List<ContentValues> = rows(uri)
        val columns = projection ?: rows.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf("_id")
        if (order != null) rows = rows.sortedByDescending { it.getAsString(order.substringBefore(" ")) }
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val list = rows(uri)
        list.add(ContentValues(values).apply { put("_id", list.size + 1) })
        return Uri.withAppendedPath(uri, list.size.toString())
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val rows = rows(uri)
        val before = rows.size
        if (selection == "_id=?") rows.removeAll { it.getAsString("_id") == args!![0] }
        return before - rows.size
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    override fun getType(uri: Uri): String? = null
}
