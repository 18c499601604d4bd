/*
 * Converts an InkDoc to and from a JSON object with short keys: w, h, d for density, and s for
 * strokes, where each stroke holds c, k and a flat p array of x, y, pressure triples. encode
 * builds the tree with buildJsonObject and turns it into a string. decode parses that form back
 * into an InkDoc.
 */
package `fun`.harshit.keelnotes.data

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put

/**
 * Compact JSON text form of a drawing. Numbers are rounded (0.1px geometry, 0.01 pressure).
 * Malformed input decodes to null; out-of-range width or color values are clamped.
 */
object InkCodec {

    /**
     * Rounds to steps of 1/scale: 12.347 with scale 10 gives round(123.47) = 123, then 12.3.
     */
    private fun Float.roundTo(scale: Float) = Math.round(this * scale) / scale

    fun encode(doc: InkDoc): String = buildJsonObject {
        put("w", doc.w)
        put("h", doc.h)
        put("d", doc.density.roundTo(100f))
        put("s", JsonArray(doc.strokes.map { s ->
            buildJsonObject {
                put("c", s.color)
                put("k", s.width)
                put("p", JsonArray(s.points.flatMap { pt ->
                    listOf<JsonElement>(
                        JsonPrimitive(pt.x.roundTo(10f)),
                        JsonPrimitive(pt.y.roundTo(10f)),
                        JsonPrimitive(pt.p.roundTo(100f)),
                    )
                }))
            }
        }))
    }.toString()

    fun decode(text: String?): InkDoc? {
        if (text.isNullOrBlank()) return null
        val o = runCatching { Json.parseToJsonElement(text) as? JsonObject }.getOrNull() ?: return null
        val w = (o["w"] as? JsonPrimitive)?.intOrNull ?: return null
        val h = (o["h"] as? JsonPrimitive)?.intOrNull ?: return null
        // A missing or non-numeric density falls back to 1.
        val d = (o["d"] as? JsonPrimitive)?.floatOrNull ?: 1f
        // Only a missing or non-array s rejects the whole document; bad entries inside it are
        // skipped one at a time.
        val strokes = (o["s"] as? JsonArray)?.mapNotNull { sv ->
            val so = sv as? JsonObject ?: return@mapNotNull null
            val p = so["p"] as? JsonArray ?: return@mapNotNull null
            val flat = p.mapNotNull { (it as? JsonPrimitive)?.floatOrNull }
            // Leftover values short of a full triple are ignored, so 7 numbers give 2 points.
            val points = (0 until flat.size / 3).map { i ->
                InkPoint(flat[i * 3], flat[i * 3 + 1], flat[i * 3 + 2])
            }
            // A stroke with no complete point is dropped rather than kept empty.
            if (points.isEmpty()) null
            else InkStroke(
                color = ((so["c"] as? JsonPrimitive)?.intOrNull ?: 0).coerceIn(0, 5),
                width = ((so["k"] as? JsonPrimitive)?.intOrNull ?: 1).coerceIn(0, 2),
                points = points,
            )
        } ?: return null
        return InkDoc(w, h, d, strokes)
    }
}
