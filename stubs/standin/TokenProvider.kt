// Stands in for the companion sign-in app (Keel / LeetCode Companion) as the notes app sees it:
// the ContentProvider that core.Identity asks for this phone's API token. The companion is not
// rebuilt; its signed-in state is the token the host sets here.
package standin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/** Answers a query with one row, column `token`, while signed in; no rows otherwise. */
class TokenProvider : ContentProvider() {
    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        MatrixCursor(arrayOf("token")).apply { token?.let { addRow(arrayOf(it)) } }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int = 0

    companion object {
        /** The authority the Keel companion serves. */
        const val AUTHORITY = "fun.harshit.keel.identity"

        /** The signed-in account's token, or null when signed out. */
        @Volatile
        var token: String? = null
    }
}
