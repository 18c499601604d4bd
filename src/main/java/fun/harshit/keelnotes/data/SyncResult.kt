/*
 * Outcome of a sync run: Ok carries push, pull and conflict-copy counts plus a since value,
 * Unsupported has no data, and Failed carries a message.
 */
package `fun`.harshit.keelnotes.data

sealed interface SyncResult {
    class Ok(
        val pushed: Int,
        val pulled: Int,
        val conflictCopies: Int,
        val since: Long,
        val attachmentsSkipped: Boolean = false,
        /** Photos sent this run. */
        val photosSent: Int = 0,
    ) : SyncResult
    data object Unsupported : SyncResult
    class Failed(val message: String) : SyncResult
}
