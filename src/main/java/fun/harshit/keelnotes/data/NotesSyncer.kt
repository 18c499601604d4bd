package `fun`.harshit.keelnotes.data

import core.ApiClient

import java.util.concurrent.CancellationException

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject

/**
 * Drives one pass of note sync against [api]: topics first, then a paged pull, attachment
 * uploads and a chunked push. Failures come back as a [SyncResult]; only cancellation is thrown.
 *
 * Host storage (stroke data, the uploaded set) is reached through [hooks].
 */
class NotesSyncer(
    private val api: ApiClient,
    private val hooks: SyncHooks,
) {
    suspend fun run(
        store: NoteStore,
        topics: TopicStore,
        pushedAt: Long,
        since: Long,
    ): SyncResult {
        // Topics sync first; a server without topics support does not stop the note sync.
        try {
            val reply = api.request("/actions/notes/topics", "GET", null, false)
            TopicCodec.parseReply(reply)?.let { topics.applyRemote(it) }
            val pending = topics.pending(pushedAt)
            if (pending.isNotEmpty()) {
                val body = buildJsonObject {
                    put("topics", JsonArray(pending.map { TopicCodec.toWire(it) }))
                }
                val out = api.request("/actions/notes/topics", "PUT", body, true)
                // Each clash reported by the PUT is adopted locally.
                for (clash in TopicCodec.conflicts(out)) topics.adopt(clash)
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the broad Throwable catch never turns it into a
            // SyncResult; the later catch blocks follow the same rule.
            throw ce
        } catch (e: Throwable) {
            // An unsupported topics endpoint is skipped; any other failure ends the sync.
            val failure = NotesSyncContract.explain(e)
            if (failure !is SyncResult.Unsupported) {
                return failure
            }
        }
        // ── Pull everything changed since our watermark (paged)
        val touched = mutableListOf<Note>()
        var mark = since
        var serverNow = 0L
        var applied = 0
        var conflicts = 0
        while (true) {
            val reply: NotesSyncContract.Reply
            try {
                val raw = api.request("${NotesSyncContract.PATH}?since=$mark", "GET", null, false)
                reply = NotesSyncContract.parseReply(raw)
                    ?: return SyncResult.Failed("The server's notes reply was not understood.")
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                return NotesSyncContract.explain(e)
            }
            // Move stroke data out of incoming attachments into host storage as they merge.
            val batch = reply.notes.map { note ->
                note.copy(attachments = note.attachments.map { a ->
                    val strokes = a.strokes
                    if (strokes != null) {
                        hooks.saveStrokes(a.id, strokes)
                        hooks.markUploaded(a.id)   // came FROM the cloud, so it is there
                        // The merged copy carries no strokes; encoding reads them back through
                        // hooks::strokesOf.
                        a.copy(strokes = null)
                    } else {
                        hooks.markUploaded(a.id)
                        a
                    }
                })
            }
            val result = store.applyRemote(batch, pushedAt)
            applied += result.applied
            conflicts += result.conflictCopies
            touched += batch
            serverNow = maxOf(serverNow, reply.now)
            hooks.onMerged()
            // Stop when the server reports no more pages, or when nextSince does not move past the
            // current mark, so a repeated watermark cannot loop forever.
            if (!reply.more || reply.nextSince <= mark) break
            mark = reply.nextSince
        }

        // ── Collect the notes to push
        val toPush = NotesSyncContract.toPush(store.all(), touched, pushedAt)

        // ── Upload the bytes of every attachment the cloud does not have yet
        val toUpload = AttachmentRefs.pendingUploads(toPush, emptySet())
            .filterNot { hooks.isUploaded(it.id) }
        var deferred = false
        var uploaded = 0
        for (attachment in toUpload) {
            // Without local bytes the attachment is skipped and not marked uploaded, so it stays
            // pending for the next pass.
            val bytes = hooks.bytesOf(attachment) ?: continue
            try {
                hooks.upload(attachment, bytes)
                hooks.markUploaded(attachment.id)
                uploaded++
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                // An unsupported upload endpoint defers the remaining images.
                val failure = NotesSyncContract.explain(e)
                // Deferring stops the upload loop, but the note push below still runs.
                if (failure is SyncResult.Unsupported) { deferred = true; break }
                return failure
            }
        }

        // Pushed 100 notes per PUT, so 250 notes make three requests (100, 100, 50). A failure
        // returns at once, after the earlier chunks were already sent.
        for (chunk in toPush.chunked(NotesSyncContract.BATCH)) {
            try {
                val body = buildJsonObject {
                    put("notes", JsonArray(chunk.map { NotesSyncContract.encode(it, hooks::strokesOf) }))
                }
                api.request(NotesSyncContract.PATH, "PUT", body, true)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Throwable) {
                return NotesSyncContract.explain(e)
            }
        }

        // The newest of server time, pulled updatedAt and the starting since. For example,
        // since=500, serverNow=900 and a pulled note at 950 give 950.
        val watermark = maxOf(
            serverNow,
            touched.maxOfOrNull { it.updatedAt } ?: 0L,
            since, // never regress
        )
        return SyncResult.Ok(
            pushed = toPush.size,
            pulled = applied,
            conflictCopies = conflicts,
            since = watermark,
            attachmentsSkipped = deferred,
            photosSent = uploaded,
        )
    }
}
