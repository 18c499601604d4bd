/*
 * Converts notes to and from JSON text. encodeAll wraps each note's toJson output in a versioned
 * envelope, and decodeAll accepts either that envelope or a bare array, passing each element to
 * fromJson and dropping any it rejects. fromJson falls back to defaults for missing or mistyped
 * fields, so partly valid input still yields notes. toJson and fromJson use the same key names.
 */
package `fun`.harshit.keelnotes.data

import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * JSON codec for notes.
 * Unknown keys are ignored and parsing is lenient.
 */
object NoteCodec {

    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    fun encodeAll(notes: List<Note>): String = buildJsonObject {
        put("v", 1)
        put("notes", buildJsonArray {
            notes.forEach { n -> add(toJson(n)) }
        })
    }.toString()

    /**
     * Returns null for blank text, unparsable JSON, or a root that is neither an array nor an
     * object holding a "notes" array; an empty list means the input was readable but held no
     * usable note.
     */
    fun decodeAll(text: String?): List<Note>? {
        if (text.isNullOrBlank()) return null
        val root = runCatching { json.parseToJsonElement(text) }.getOrNull() ?: return null
        val arr = (root as? JsonArray)
            ?: (root as? JsonObject)?.get("notes") as? JsonArray
            ?: return null
        return arr.mapNotNull { fromJson(it) }
    }

    private fun JsonObject.str(key: String): String =
        (this[key] as? JsonPrimitive)?.contentOrNull ?: ""

    fun fromJson(e: JsonElement): Note? {
        val o = e as? JsonObject ?: return null
        val id = o.str("id").trim()
        // A note without an id is dropped rather than given one.
        if (id.isEmpty()) return null

        val kind = o.str("kind").let { if (it == KIND_JOURNAL) it else KIND_NOTE }
        var day = o.str("day")
        // If "day" is missing or fails Journal.isDay, the day is taken from the id, so "j-"
        // followed by a valid day still recovers the journal entry.
        if (kind == KIND_JOURNAL && !Journal.isDay(day)) {
            day = id.removePrefix("j-")   // journal id is "j-<day>"
        }
        // A journal entry whose day still fails the check becomes a plain note, and its day is
        // cleared below.
        val finalKind = if (kind == KIND_JOURNAL && Journal.isDay(day)) KIND_JOURNAL else KIND_NOTE

        // An array of tags is joined with spaces so that both shapes go through the same parseTags
        // call.
        val tags = when (val t = o["tags"]) {
            is JsonArray -> parseTags(t.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.joinToString(" "))
            is JsonPrimitive -> parseTags(t.contentOrNull ?: "")
            else -> emptyList()
        }
        val createdAt = time(o["createdAt"] as? JsonPrimitive)
        // Mood is clamped, so 9 becomes 5 and -2 becomes 0; a blank topic is stored as null.
        return Note(
            id = id,
            kind = finalKind,
            title = o.str("title"),
            body = o.str("body"),
            tags = tags,
            pinned = (o["pinned"] as? JsonPrimitive)?.booleanOrNull ?: false,
            mood = ((o["mood"] as? JsonPrimitive)?.longOrNull ?: 0L).toInt().coerceIn(0, 5),
            day = if (finalKind == KIND_JOURNAL) day else "",
            createdAt = createdAt,
            updatedAt = time(o["updatedAt"] as? JsonPrimitive),
            deleted = (o["deleted"] as? JsonPrimitive)?.booleanOrNull ?: false,
            topic = o.str("topic").takeIf { it.isNotBlank() },
            attachments = AttachmentCodec.listFrom(o["attachments"]),
        )
    }

    /**
     * Accepts epoch milliseconds or an ISO-8601 instant string, and returns 0 when the value is
     * missing or unparsable.
     */
    private fun time(p: JsonPrimitive?): Long {
        if (p == null) return 0
        p.longOrNull?.let { return it }
        return runCatching { Instant.parse(p.content).toEpochMilli() }.getOrDefault(0)
    }

    fun toJson(n: Note): JsonObject = buildJsonObject {
        put("id", n.id)
        put("kind", n.kind)
        put("title", n.title)
        put("body", n.body)
        put("tags", buildJsonArray { n.tags.forEach { add(JsonPrimitive(it)) } })
        put("pinned", n.pinned)
        put("mood", n.mood)
        put("day", n.day)
        put("createdAt", n.createdAt)
        put("updatedAt", n.updatedAt)
        put("deleted", n.deleted)
        // A null topic and an empty attachment list are left out, and fromJson reads their absence
        // back as null and an empty list.
        n.topic?.let { put("topic", it) }
        if (n.attachments.isNotEmpty()) {
            put("attachments", buildJsonArray { n.attachments.forEach { add(AttachmentCodec.toJson(it)) } })
        }
    }
}
