package core

import app.ui.NetworkRequestTask

import java.io.File
import java.security.MessageDigest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * JSON requests to the notes server, with `Authorization: Bearer <token>` when there is a token.
 * Successful GET bodies are kept in [cacheDir].
 */
class ApiClient(
    private val token: () -> String?,
    private val cacheDir: File,
    private val address: () -> String,
) {
    /** The server's address, without a trailing slash. */
    val baseUrl: String get() = address().trimEnd('/')

    private val http by lazy { OkHttpClient() }

    /**
     * Main-safe. Throws [ApiException] for an error status; with [conditional], a GET the server
     * could not answer (5xx, 408, 429) falls back to the cached body.
     */
    suspend fun request(path: String, method: String, body: JsonElement?, conditional: Boolean): JsonElement =
        withContext(Dispatchers.IO) {
            val req = Request.Builder().url(baseUrl + path)
                .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            token()?.let { req.header("Authorization", "Bearer $it") }
            val call = http.newCall(req.build())
            runInterruptible { NetworkRequestTask(call, conditional, method, this@ApiClient, path, this).invoke() as JsonElement }
        }

    /** The cache file for [key] (a request path). */
    fun cacheFile(key: String): File? {
        val hash = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
        return File(cacheDir, hash.joinToString("") { "%02x".format(it) })
    }

    companion object {
        /** The cached body for [key], or null when there is none or it does not parse. */
        @JvmStatic
        fun readCache(client: ApiClient, key: String): JsonElement? = runCatching {
            client.cacheFile(key)?.takeIf { it.exists() }?.let { Json.parseToJsonElement(it.readText()) }
        }.getOrNull()
    }
}
