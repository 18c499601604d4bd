package net

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object ErrorMessages {
    /**
     * The message a server put in an error body such as `{"error": "..."}` or `{"message": "..."}`;
     * null when the body is not such an object or the message is blank.
     */
    @JvmStatic
    fun extract(raw: String): String? {
        val o = runCatching { Json.parseToJsonElement(raw) }.getOrNull() as? JsonObject ?: return null
        return listOf("message", "error").firstNotNullOfOrNull { key ->
            (o[key] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() }
        }
    }
}
