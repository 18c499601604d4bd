package `fun`.harshit.keelnotes.data

import java.time.Instant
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
 * JSON wire mapping for topics.
 * Parses defensively: every field is optional, the envelope shape
 * (`{"results":[{status,topic?}]}`, a bare array, or a
 * `{"topics":[..]}` wrapper) is detected, not assumed.
 */
object TopicCodec {

  // ignoreUnknownKeys: a client must never break on a key it does not model.
  private val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
  }

  /** A timestamp primitive: a bare epoch-millis number or an ISO-8601 instant string;
   * anything else reads as 0. */
  private fun time(p: JsonPrimitive?): Long {
    if (p == null || p is JsonNull) return 0L
    // Integer content, quoted or bare, reads as epoch millis before ISO parsing is tried.
    p.longOrNull?.let { return it }
    // An unreadable time becomes 0, which loses every last-writer-wins comparison against a
    // stamped copy.
    return runCatching { Instant.parse(p.content).toEpochMilli() }.getOrDefault(0L)
  }

  fun encodeAll(list: List<Topic>): String =
    buildJsonObject { put("topics", JsonArray(list.map { toWire(it) })) }.toString()

  /** Decode a topics body, or null when the body does not look like one
   * (not JSON / no topics array). `decodeAll("[]")` is an empty list,
   * distinct from `decodeAll("garbage")`/`{}` = null. */
  fun decodeAll(text: String?): List<Topic>? {
    if (text.isNullOrBlank()) return null
    val el = runCatching { json.parseToJsonElement(text) }.getOrNull() ?: return null
    val arr = when {
      el is JsonArray -> el
      // An object without a topics array, such as {}, yields null.
      el is JsonObject -> el["topics"] as? JsonArray
      else -> null
    } ?: return null
    // Rows that are not objects or lack an id are dropped; the rest of the list survives.
    return arr.mapNotNull { fromWire(it) }
  }

  fun parseReply(el: JsonElement): List<Topic>? {
    val arr = when {
      el is JsonArray -> el
      el is JsonObject -> el["topics"] as? JsonArray
      else -> null
    } ?: return null
    return arr.mapNotNull { fromWire(it) }
  }

  /** The `topic` of each result whose status is "conflict", so a client can adopt the server's copy. */
  fun conflicts(el: JsonElement): List<Topic> {
    // A missing or malformed results array gives an empty list, never null.
    val results = (el as? JsonObject)?.get("results") as? JsonArray ?: JsonArray(emptyList())
    return results.mapNotNull { item ->
      val o = item as? JsonObject ?: return@mapNotNull null
      if ((o["status"] as? JsonPrimitive)?.contentOrNull == "conflict") fromWire(o["topic"]) else null
    }
  }

  fun fromWire(e: JsonElement?): Topic? {
    val o = e as? JsonObject ?: return null

    // A present, non-null primitive field, else null.
    fun prim(key: String): JsonPrimitive? =
      (o[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }

    // A blank id rejects the row, since the store keys topics by id.
    val id = (prim("id")?.contentOrNull ?: "").trim()
    if (id.isEmpty()) return null
    val color = prim("color")?.contentOrNull ?: ""
    val dAt = prim("deleted_at")
    return Topic(
      id = id,
      name = prim("name")?.contentOrNull?.takeIf { it.isNotBlank() } ?: "Topic",
      color = if (color in TopicColors.names) color else "violet",
      order = (prim("order")?.longOrNull ?: 0L).toInt(),
      updatedAt = time(prim("updated_at")),
      deleted = dAt != null && dAt.content.isNotBlank() && dAt.content != "0" && dAt.content != "false",
    )
  }

  // A deleted topic carries deleted_at = its updated_at; a live one sends null.
  fun toWire(t: Topic): JsonObject = buildJsonObject {
    put("id", t.id)
    put("name", t.name)
    put("color", t.color)
    put("order", t.order)
    put("updated_at", t.updatedAt)
    if (t.deleted) put("deleted_at", t.updatedAt) else put("deleted_at", JsonNull)
  }

}
