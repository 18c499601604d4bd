// Stands in for the notes sync server the app talks to (ApiClient, NotesSyncer, NotesEnv's
// attachment transfers): the `/actions/notes/...` endpoints, on 127.0.0.1, with the JDK's HttpServer.
// Notes, topics and attachment bytes are kept in memory for as long as it runs.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/** Accepts requests that carry `Authorization: Bearer <token>`; [port] 0 takes a free one. */
class SyncServer(private val token: String, port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** A note as last written, with the server's own change time (the pull cursor). */
    private class Row(val note: JsonObject, val updatedAt: Long, val changedAt: Long)

    private val notes = HashMap<String, Row>()
    private val topics = LinkedHashMap<String, JsonObject>()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private var lastChange = 0L

    fun start(): SyncServer = apply {
        server.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        server.start()
    }

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(ex: HttpExchange) {
        if (ex.requestHeaders.getFirst("Authorization") != "Bearer $token") {
            return json(ex, 401, buildJsonObject { put("error", "Unknown token") })
        }
        val path = ex.requestURI.path
        val get = ex.requestMethod == "GET"
        val put = ex.requestMethod == "PUT"
        val body = ex.requestBody.readBytes()
        when {
            path == "/actions/notes/topics" && get -> json(ex, 200, buildJsonObject { put("topics", JsonArray(topics.values.toList())) })
            path == "/actions/notes/topics" && put -> json(ex, 200, putTopics(parse(body)))
            path == "/actions/notes/sync" && get -> json(ex, 200, pull(query(ex)["since"]?.toLongOrNull() ?: 0L))
            path == "/actions/notes/sync" && put -> json(ex, 200, putNotes(parse(body)))
            path.startsWith(ATT) && put -> {
                val id = path.removePrefix(ATT)
                files[id] = (ex.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream") to body
                json(ex, 200, buildJsonObject { put("id", id); put("size", body.size) })
            }
            path.startsWith(ATT) && get -> files[path.removePrefix(ATT)]?.let { (type, bytes) ->
                send(ex, 200, type, bytes)
            } ?: json(ex, 404, buildJsonObject { put("error", "No such attachment") })
            path == "/actions/notes/topics" || path == "/actions/notes/sync" || path.startsWith(ATT) ->
                json(ex, 405, buildJsonObject { put("error", "Method not allowed") })
            else -> json(ex, 404, buildJsonObject { put("error", "Not found") })
        }
    }

    /** Rows changed at or after [since], oldest change first, [PAGE] at a time. */
    private fun pull(since: Long): JsonObject {
        val rows = notes.values.filter { it.changedAt >= since }.sortedBy { it.changedAt }
        val page = rows.take(PAGE)
        return buildJsonObject {
            put("now", System.currentTimeMillis())
            put("notes", JsonArray(page.map { it.note }))
            put("more", rows.size > page.size)
            put("next_since_ms", page.lastOrNull()?.let { it.changedAt + 1 } ?: since)
        }
    }

    /** Last write wins on updated_at; on a tie the larger text wins. Tombstones are kept like any note. */
    private fun putNotes(req: JsonElement?): JsonObject {
        val results = rows(req, "notes").map { n ->
            val id = str(n["id"])
            val at = time(n["updated_at"])
            val cur = notes[id]
            val wins = cur == null || at > cur.updatedAt || (at == cur.updatedAt && n.toString() > cur.note.toString())
            if (wins) notes[id] = Row(n, at, tick())
            buildJsonObject { put("id", id); put("status", if (wins) "ok" else "stale") }
        }
        return buildJsonObject { put("results", JsonArray(results)) }
    }

    /** A topic older than the stored copy is answered with that copy as a conflict. */
    private fun putTopics(req: JsonElement?): JsonObject {
        val results = rows(req, "topics").map { t ->
            val id = str(t["id"])
            val cur = topics[id]
            if (cur != null && time(cur["updated_at"]) > time(t["updated_at"])) {
                buildJsonObject { put("status", "conflict"); put("topic", cur) }
            } else {
                topics[id] = t
                buildJsonObject { put("status", "ok"); put("id", id) }
            }
        }
        return buildJsonObject { put("results", JsonArray(results)) }
    }

    /** A strictly rising change time, so a page boundary never splits one instant. */
    private fun tick(): Long = maxOf(System.currentTimeMillis(), lastChange + 1).also { lastChange = it }

    private fun parse(body: ByteArray): JsonElement? = runCatching { Json.parseToJsonElement(body.decodeToString()) }.getOrNull()

    private fun rows(req: JsonElement?, key: String): List<JsonObject> =
        ((req as? JsonObject)?.get(key) as? JsonArray).orEmpty().filterIsInstance<JsonObject>().filter { str(it["id"]).isNotBlank() }

    private fun str(e: JsonElement?): String = (e as? JsonPrimitive)?.contentOrNull.orEmpty()

    private fun time(e: JsonElement?): Long {
        val p = e as? JsonPrimitive ?: return 0L
        return p.longOrNull ?: runCatching { Instant.parse(p.content).toEpochMilli() }.getOrDefault(0L)
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.query.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }

    private fun json(ex: HttpExchange, code: Int, body: JsonObject) =
        send(ex, code, "application/json", body.toString().encodeToByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong().takeIf { it > 0 } ?: -1)
        ex.responseBody.write(bytes)
    }

    companion object {
        private const val ATT = "/actions/notes/attachments/"
        private const val PAGE = 50

        /** Runs on its own: `[port] [token]`; port 8787 and a fresh token when left out. */
        @JvmStatic
        fun main(args: Array<String>) {
            val token = args.getOrNull(1) ?: UUID.randomUUID().toString()
            val s = SyncServer(token, args.getOrNull(0)?.toInt() ?: 8787).start()
            println("Sync server on ${s.url}, token $token")
        }
    }
}
