package `fun`.harshit.keelnotes.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Reads and writes the attachment descriptors embedded in a note.
 *
 * Parsed leniently: a record that isn't an object or has no safe id is skipped,
 * and a missing field falls back to its default.
 */
object AttachmentCodec {

    /** Ids allowed on an attachment: letters, digits, `_` and `-`, 1 to 80 characters. */
    private val SAFE_ID = Regex("[A-Za-z0-9_-]{1,80}")

    /**
     * Anything other than a JSON array, including null, yields an empty list.
     */
    fun listFrom(e: JsonElement?): List<Attachment> {
        val arr = e as? JsonArray ?: return emptyList()
        // Unreadable records are dropped, and when two records share an id the first one wins.
        return arr.mapNotNull(::fromJson).distinctBy { it.id }
    }

    /**
     * Every field is always written, so fromJson reads back the same values for a safe id.
     */
    fun toJson(attachment: Attachment): JsonObject = buildJsonObject {
        put("id", attachment.id)
        put("kind", attachment.kind)
        put("mime", attachment.mime)
        put("name", attachment.name)
        put("w", attachment.w)
        put("h", attachment.h)
        put("size", attachment.size)
        attachment.strokes?.let {
            // Strokes that aren't valid JSON are simply not embedded.
            runCatching { put("strokes", Json.parseToJsonElement(it)) }
        }
    }

    fun fromJson(e: JsonElement): Attachment? {
        val o = e as? JsonObject ?: return null
        // The id is trimmed before the check, so " a1 " is accepted and stored as "a1".
        val id = o.str("id").trim()
        if (!SAFE_ID.matches(id)) return null
        // A string value is taken as is; any other JSON value is kept as its JSON text.
        // An absent or null field is null.
        val strokes = o["strokes"]?.takeIf { it !is JsonNull }
            ?.let { if (it is JsonPrimitive && it.isString) it.content else it.toString() }
        // Any kind other than ink becomes image. A blank mime becomes image/jpeg. Width and height
        // go through toInt, so values past the Int range wrap.
        return Attachment(
            id = id,
            kind = if (o.str("kind") == ATT_INK) ATT_INK else ATT_IMAGE,
            mime = o.str("mime").ifBlank { "image/jpeg" },
            name = o.str("name"),
            w = o.num("w").toInt(),
            h = o.num("h").toInt(),
            size = o.num("size"),
            strokes = strokes,
        )
    }

    // Absent or null is `0`, never the spelling "null".
    private fun JsonObject.num(key: String): Long =
        (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.longOrNull ?: 0

    /**
     * An object or array value reads as empty, the same as an absent field.
     */
    private fun JsonObject.str(key: String): String =
        (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull ?: ""
}
