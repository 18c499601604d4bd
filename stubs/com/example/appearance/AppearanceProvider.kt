// Stands in for the companion app's appearance provider (authority "com.example.appearance"): it
// serves the appearance stored in it, a JSON text, in the column "json"; inserting a row with a
// "json" value stores a new one and notifies the provider's observers. Tests and the device
// register it (Robolectric.buildContentProvider(...).create("com.example.appearance")); the app's
// manifest does not, since it belongs to another app.
package com.example.appearance

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class AppearanceProvider : ContentProvider() {
    private val stored get() = context!!.getSharedPreferences("appearance-provider", 0)

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(arrayOf("json"))
        stored.getString("json", null)?.let { cursor.addRow(arrayOf(it)) }
        return cursor
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        stored.edit().putString("json", values?.getAsString("json")).commit()
        context!!.contentResolver.notifyChange(uri, null)
        return uri
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        insert(uri, values)
        return 1
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        stored.edit().remove("json").commit()
        context!!.contentResolver.notifyChange(uri, null)
        return 1
    }

    override fun getType(uri: Uri): String = "application/json"
}
