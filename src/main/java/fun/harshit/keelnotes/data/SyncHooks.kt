/*
 * Callbacks a sync routine uses to upload and track attachments, read bytes, store per-id stroke
 * JSON, and report merges.
 */
package `fun`.harshit.keelnotes.data

interface SyncHooks {
    suspend fun upload(attachment: Attachment, bytes: ByteArray): String?
    fun isUploaded(id: String): Boolean
    fun markUploaded(id: String)
    fun bytesOf(attachment: Attachment): ByteArray?
    fun strokesOf(id: String): String?
    fun saveStrokes(id: String, json: String)
    fun onMerged()
}
