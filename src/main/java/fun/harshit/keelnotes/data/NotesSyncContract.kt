package `fun`.harshit.keelnotes.data

import core.ApiException
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Wire format helpers for the notes sync endpoint at [PATH].
 *
 * A malformed row is skipped instead of crashing the pull.
 *
 * Tombstones travel as `deleted_at`.
 */
object NotesSyncContract {
    const val PATH = "/actions/notes/sync"

    const val BATCH = 100

    /** Message for a server that has no notes sync. */
    const val UNSUPPORTED = "Your server does not have notes sync yet"

    /** One notes[] item. A note that is not a journal entry sends `journal_date` as null. */
    fun encode(note: Note, strokesOf: (String) -> String? = { null }): JsonObject =
        buildJsonObject {
            put("id", note.id)
            put("title", note.title)
            put("body", note.body)
            put("tags", JsonArray(note.tags.map { JsonPrimitive(it) }))
            put("pinned", note.pinned)
            if (note.isJournal) put("journal_date", note.day) else put(
                "journal_date",
                JsonNull,
            )
            // A mood of 0 means unset and goes out as null. decode turns null back into 0.
            if (note.mood > 0) put("mood", note.mood) else put("mood", JsonNull)
            put("updated_at", note.updatedAt)
            // The deletion stamp reuses updatedAt.
            if (note.deleted) put("deleted_at", note.updatedAt) else put(
                "deleted_at",
                JsonNull,
            )
            if (note.topic != null) put("topic", note.topic) else put("topic", JsonNull)
            put(
                "attachments",
                JsonArray(
                    note.attachments.map { a ->
                        // Falls back to the attachment's own strokes when strokesOf has none.
                        val strokes = strokesOf(a.id) ?: a.strokes
                        AttachmentCodec.toJson(a.copy(strokes = strokes))
                    },
                ),
            )
        }

    /**
     * JSON null and non-primitive values count as absent, so decodeStr returns an empty string for
     * them.
     */
    private fun decodePrim(o: JsonObject, key: String): JsonPrimitive? =
        (o[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }

    private fun decodeStr(o: JsonObject, key: String): String =
        decodePrim(o, key)?.contentOrNull.orEmpty()

    private fun isNull(p: JsonPrimitive?): Boolean = p == null || p is JsonNull

    /** Reads a timestamp given as epoch millis or as an ISO-8601 instant; 0 when unreadable. */
    private fun time(p: JsonPrimitive?): Long {
        if (isNull(p)) return 0L
        // Integer millis are tried first so they keep full precision. A fractional number is
        // truncated toward zero, and only then is the text parsed as ISO-8601.
        p!!.longOrNull?.let { return it }
        p.doubleOrNull?.let { return it.toLong() }
        return runCatching { Instant.parse(p.content).toEpochMilli() }.getOrDefault(0L)
    }

    /**
     * Parses one notes[] item. Returns null when the element is not an object or has no id,
     * so a single bad row is skipped.
     */
    fun decode(e: JsonElement): Note? {
        val o = e as? JsonObject ?: return null
        // An id of only whitespace counts as missing.
        val id = decodeStr(o, "id").trim()
        if (id.isEmpty()) return null
        // Keeps only the first ten characters, so anything after the date part is dropped before
        // Journal.isDay checks it.
        val day = decodeStr(o, "journal_date").take(10)
        val isJournal = Journal.isDay(day)
        val tags = when (val t = o["tags"]) {
            is JsonArray -> parseTags(
                t.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.joinToString(" "),
            )

            is JsonPrimitive -> if (t is JsonNull) emptyList() else parseTags(t.content)
            else -> emptyList()
        }
        // The wire carries no creation time, so createdAt is taken from updatedAt.
        val updatedAt = time(decodePrim(o, "updated_at"))
        // Any non-blank value other than "0" or "false" marks a deletion.
        val deleted = decodePrim(o, "deleted_at")?.let { !it.content.isBlank() && it.content != "0" && it.content != "false" } ?: false
        // A journal row takes its id from Journal.idFor(day), not the id on the wire, and its kind
        // is set only by whether journal_date reads as a day.
        return Note(
            id = if (isJournal) Journal.idFor(day) else id,
            kind = if (isJournal) KIND_JOURNAL else KIND_NOTE,
            title = decodeStr(o, "title"),
            body = decodeStr(o, "body"),
            tags = tags,
            pinned = decodePrim(o, "pinned")?.let { it.booleanOrNull ?: (it.longOrNull == 1L) }
                ?: false,
            // Clamp so the server cannot put an out-of-range value in the mood field.
            mood = (decodePrim(o, "mood")?.longOrNull?.toInt() ?: 0).coerceIn(0, 5),
            day = if (isJournal) day else "",
            createdAt = updatedAt,
            updatedAt = updatedAt,
            deleted = deleted,
            topic = decodeStr(o, "topic").takeUnless { it.isBlank() },
            attachments = AttachmentCodec.listFrom(o["attachments"]),
        )
    }

    /**
     * What came back from one sync request, which may be only the first page.
     *
     * [more] is true while the server still holds rows we have not seen, and [nextSince] is
     * the cursor for fetching the next page.
     */
    class Reply(val notes: List<Note>, val now: Long, val more: Boolean = false, val nextSince: Long = 0L)

    /**
     * Reads `{now, notes: [...], more, next_since_ms}` or a bare array of notes. A reply that
     * is not an object, or misses fields, falls back to defaults, and its notes still apply.
     */
    fun parseReply(el: JsonElement): Reply? {
        // A bare array is accepted. An object without a notes array yields null, not an empty
        // reply.
        val arr = el as? JsonArray ?: (el as? JsonObject)?.get("notes") as? JsonArray ?: return null
        val obj = el as? JsonObject
        // A missing or unreadable now becomes 0.
        val now = time(obj?.get("now") as? JsonPrimitive)
        val more = (obj?.get("more") as? JsonPrimitive)?.booleanOrNull ?: false
        val next = time(obj?.get("next_since_ms") as? JsonPrimitive)
        return Reply(arr.mapNotNull { decode(it) }, now, more, next)
    }

    /**
     * The rows we still owe the server: local rows changed after [pushedAt] that are not blank.
     *
     * A row is left out when the very same version just came back in [received]
     * (same stamp AND same signature).
     */
    fun toPush(local: List<Note>, received: List<Note>, pushedAt: Long): List<Note> {
        // If received holds the same id twice, the last one wins.
        val acked = received.associateBy { it.id }
        // The filter is strictly after pushedAt, so a row stamped exactly at pushedAt is not sent
        // again.
        return local
            .filter { it.updatedAt > pushedAt && !it.isBlank() }
            .filter { note ->
                val a = acked[note.id]
                // The row is pushed unless the server returned this exact version. A matching
                // stamp with a different signature still goes out.
                a == null || a.updatedAt != note.updatedAt || a.signature() != note.signature()
            }
    }

    /** Maps a sync failure to a [SyncResult]. */
    fun explain(e: Throwable): SyncResult = when (((e as? ApiException)?.code) ?: 0) {
        404, 405, HTTP_NOT_IMPLEMENTED -> SyncResult.Unsupported
        HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> SyncResult.Failed(
            "The server did not accept this phone's token. " +
                "Open Keel or LeetCode Companion once, then try again.",
        )

        // Every throwable that is not an ApiException maps to code 0 and lands here, so all such
        // failures read as unreachable.
        0 -> SyncResult.Failed("Could not reach the server. Your notes are safe on this phone and will sync later.")

        else -> SyncResult.Failed(e.message ?: "The server returned an error.")
    }
}

/** An HTTP 501, treated the same as a 404. */
private const val HTTP_NOT_IMPLEMENTED = 501

private const val HTTP_UNAUTHORIZED = 401

private const val HTTP_FORBIDDEN = 403
