package core

import android.content.Context
import android.net.Uri

/**
 * This phone's API token. It comes from the companion app (Keel or LeetCode Companion), which
 * hands it out through a ContentProvider, and is kept once found.
 */
class Identity(private val app: Context) {
    @Volatile
    private var kept: String? = null

    /** The kept token, or null. Cheap; any thread. */
    fun token(): String? = kept

    companion object {
        /** The companion apps' token providers, asked in this order. */
        private val AUTHORITIES = listOf("fun.harshit.keel.identity", "fun.harshit.leetcodecompanion.identity")

        /** Asks the companion apps for a token and keeps the first one. Blocking: call off the UI thread. */
        @JvmStatic
        fun resolve(identity: Identity): Boolean {
            val found = AUTHORITIES.firstNotNullOfOrNull { authority ->
                runCatching {
                    identity.app.contentResolver.query(Uri.parse("content://$authority/token"), null, null, null, null)
                        ?.use { c -> if (c.moveToFirst()) c.getString(c.getColumnIndexOrThrow("token")) else null }
                }.getOrNull()?.takeIf { it.isNotBlank() }
            }
            if (found != null) identity.kept = found
            return identity.kept != null
        }
    }
}
