/*
 * NotesEnv is a process-wide holder for notes, topics, editor settings and sync status. Notes and
 * topics load lazily from JSON files in app storage into their stores, and Compose reads them
 * through observable state. Each local mutation goes through a store, then changed() or
 * topicsChanged() refreshes that state and queues an atomic file write on one writer thread. init
 * must run before any member that touches app, and load fills the state once. sync drives
 * NotesSyncer with both stores, and hooks lets it read, upload and persist attachments.
 */
package `fun`.harshit.keelnotes

import core.ApiClient
import core.ApiException
import core.Identity
import core.Settings

import android.app.Application

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import `fun`.harshit.keelnotes.data.Attachment
import `fun`.harshit.keelnotes.data.CodeZoom
import `fun`.harshit.keelnotes.data.FileIo
import `fun`.harshit.keelnotes.data.Journal
import `fun`.harshit.keelnotes.data.Note
import `fun`.harshit.keelnotes.data.NoteCodec
import `fun`.harshit.keelnotes.data.NoteStore
import `fun`.harshit.keelnotes.data.NotesSyncContract
import `fun`.harshit.keelnotes.data.NotesSyncer
import `fun`.harshit.keelnotes.data.SyncHooks
import `fun`.harshit.keelnotes.data.SyncResult
import `fun`.harshit.keelnotes.data.Topic
import `fun`.harshit.keelnotes.data.TopicCodec
import `fun`.harshit.keelnotes.data.TopicStore

import java.io.File
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Process-wide environment: one holder, no DI framework. */
object NotesEnv {
    /**
     * Set only by init. Every lazy member that reads app (files, settings, identity, api) fails if
     * first touched before init.
     */
    lateinit var app: Application
        private set

    private val notesFile by lazy { File(app.filesDir, "notes.json") }

    /**
     * The first access reads notes.json on whatever thread touches it.
     */
    private val noteStore by lazy { NoteStore(FileIo.load(notesFile)) }

    /**
     * Reassigned with a fresh noteStore.all() list on every change rather than mutated, so Compose
     * sees a new value.
     */
    var items by mutableStateOf<List<Note>>(emptyList())
        private set

    /** Bumps on every local note or topic change; Compose reads it as
     *  an invalidation signal. */
    var revision by mutableIntStateOf(0)
        private set

    /**
     * Stays Idle until the first sync. After that it is Syncing during a run and Done, Unsupported
     * or Failed once show runs.
     */
    var phase by mutableStateOf(SyncPhase.Idle)
        private set

    /** Epoch millis of the last successful sync, 0 = never. Persisted
     *  in settings under "last_ok". */
    var lastOkAt by mutableLongStateOf(0L)
        private set

    var phaseText by mutableStateOf("")
        private set

    val settings by lazy { Settings(app, "notes") }

    /** Editor setting, persisted under "wide_code". */
    var wideCode by mutableStateOf(false)
        private set

    var topicItems by mutableStateOf<List<Topic>>(emptyList())
        private set

    private val topicFile by lazy { File(app.filesDir, "topics.json") }

    /**
     * A missing file yields an empty list. A read error passes null to decodeAll, and a null
     * decode result also falls back to an empty store.
     */
    private val topicStore by lazy {
        val list = if (topicFile.exists()) {
            TopicCodec.decodeAll(runCatching { topicFile.readText() }.getOrNull())
        } else {
            emptyList()
        }
        TopicStore(list ?: emptyList())
    }

    fun trash(id: String): Note? = noteStore.trash(id)?.also { changed() }

    fun restore(id: String): Note? = noteStore.restore(id)?.also { changed() }

    fun journalFor(day: String): Note? = noteStore.journalFor(day)

    /**
     * Carries over the tags of the existing entry for that day, or none for a new day. A null
     * result from the store skips changed().
     */
    fun saveJournal(day: String, body: String, mood: Int): Note? = noteStore.saveJournal(day, body, mood, journalFor(day)?.tags.orEmpty())?.also { changed() }

    fun save(n: Note): Note = noteStore.save(n).also { changed() }

    fun create(title: String, body: String): Note = save(
        Note(
            id = noteStore.newId(),
            title = title,
            body = body,
        ),
    )

    fun newId(): String = noteStore.newId()

    fun get(id: String): Note? = noteStore.get(id)

    fun init(app: Application) {
        this.app = app
    }

    /**
     * Refreshes state, bumps revision, then queues a write of that same snapshot. Write errors are
     * swallowed. The single writer thread runs snapshots in queue order, so the newest one is
     * written last.
     */
    private fun changed() {
        items = noteStore.all()
        revision++
        val snapshot = items
        writerExecutor.execute {
            runCatching { FileIo.writeAtomic(notesFile, NoteCodec.encodeAll(snapshot)) }
        }
    }

    /**
     * Only the first call reads stores and settings, and later calls return at once.
     */
    fun load() {
        if (loaded) {
            return
        }
        loaded = true
        items = noteStore.all()
        topicItems = topicStore.all()
        // Any value other than "on", including a missing one, reads as false.
        wideCode = settings.getString("wide_code") == "on"
        lastOkAt = settings.getLong("last_ok")
    }

    fun codeSp(): Float = CodeZoom.parse(settings.getString("code_sp"))

    fun codeWrap(): Boolean = settings.getString("code_wrap") == "on"

    fun setCodeWrap(v: Boolean) {
        settings.putString("code_wrap", if (v) "on" else "off")
    }

    fun setCodeSp(v: Float) {
        // The value is stored as text after CodeZoom.clamp, which is the form codeSp parses back.
        settings.putString("code_sp", CodeZoom.clamp(v).toString())
    }

    fun updateWideCode(v: Boolean) {
        wideCode = v
        settings.putString("wide_code", if (v) "on" else "off")
    }

    /** Token resolver. Blocking: call off the UI thread. */
    fun resolveToken(): Boolean = Identity.resolve(identity)

    /**
     * Marks a sync in flight so a second call to sync returns null without touching phase.
     */
    private var syncing = false

    /** null when a sync is already in flight. */
    suspend fun sync(manual: Boolean): SyncResult? {
        if (syncing) {
            return null
        }
        syncing = true
        phase = SyncPhase.Syncing
        phaseText = "Syncing"
        try {
            // Tries one blocking token resolve on the IO dispatcher, then checks again before
            // giving up with a Failed result.
            if (identity.token() == null) {
                withContext(Dispatchers.IO) { resolveToken() }
            }
            if (identity.token() == null) {
                return SyncResult.Failed("No token yet. Open Keel or LeetCode Companion once on this phone, then sync again.").also { show(it) }
            }

            // Taken before the run starts, so on success pushed_at records when this sync began
            // rather than when it ended.
            val start = System.currentTimeMillis()

            // The pull window starts five minutes before the stored since, floored at zero. For
            // example, since 600000 gives 300000, since 120000 gives -180000 clamped to 0, and a
            // first sync with nothing stored passes 0.
            return NotesSyncer(api, hooks).run(
                noteStore,
                topicStore,
                settings.getLong(K_PUSHED),
                (settings.getLong(K_SINCE) - 5 * 60_000).coerceAtLeast(0),
            ).also {
                // Only Ok advances pushed_at and since and clears the unsupported mark. A Failed
                // result leaves them unchanged, so the next run retries the same window.
                if (it is SyncResult.Ok) {
                    topicItems = topicStore.all()
                    settings.putLong(K_PUSHED, start)
                    settings.putLong(K_SINCE, it.since)
                    settings.putLong(K_UNSUPPORTED, 0)
                }
                if (it is SyncResult.Unsupported) {
                    settings.putLong(K_UNSUPPORTED, System.currentTimeMillis())
                }
                show(it)
            }
        } finally {
            // Runs on every exit, whether by return or exception, so a failed run cannot block
            // later syncs.
            syncing = false
        }
    }

    private fun show(r: SyncResult) {
        when (r) {
            is SyncResult.Ok -> {
                phase = SyncPhase.Done
                phaseText = "Synced"
                // This records the time the result is shown, not the start time that was saved as
                // pushed_at.
                lastOkAt = System.currentTimeMillis()
                settings.putLong("last_ok", lastOkAt)
            }

            SyncResult.Unsupported -> {
                phase = SyncPhase.Unsupported
                phaseText = NotesSyncContract.UNSUPPORTED
            }

            is SyncResult.Failed -> {
                phase = SyncPhase.Failed
                phaseText = r.message
            }
        }
    }

    fun flush() {
        // Barrier: waits (up to 3 s) for the writes queued before it.
        runCatching {
            // The single thread runs tasks in order, so once this empty task completes, every
            // write queued before it has finished. A timeout or interruption is swallowed, and
            // flush then returns with writes still pending.
            writerExecutor.submit {}.get(3, TimeUnit.SECONDS)
        }
    }

    /** Single writer thread, so snapshots land in order. */
    private val writerExecutor by lazy {
        Executors.newSingleThreadExecutor { r ->
            Thread(r, "notes-writer").apply {
                isDaemon = false
            }
        }
    }

    /**
     * NotesSyncer calls back into these during a run for attachment state, bytes, strokes, uploads
     * and merge notification.
     */
    private val hooks: SyncHooks = object : SyncHooks {
        override fun isUploaded(id: String): Boolean = id in uploadedSet()

        override fun markUploaded(id: String) {
            // Settings are rewritten only when the id is new, storing the whole set as one
            // comma-joined string.
            if (uploadedSet().add(id)) {
                settings.putString("att_up", uploadedSet().joinToString(","))
            }
        }

        override fun bytesOf(a: Attachment): ByteArray? = AttachmentFiles.read(a.id)

        override fun strokesOf(id: String): String? = AttachmentFiles.strokes(id)

        override fun saveStrokes(id: String, json: String) = AttachmentFiles.saveStrokes(id, json)

        // Unlike local edits, a merge refreshes items without bumping revision.
        override fun onMerged() {
            // Merged notes and topics are saved to disk here.
            changedAfterMerge()
            topicItems = topicStore.all()
            val topics = topicItems
            writerExecutor.execute { runCatching { FileIo.writeAtomic(topicFile, TopicCodec.encodeAll(topics)) } }
        }

        override suspend fun upload(a: Attachment, bytes: ByteArray): String? = withContext(Dispatchers.IO) {
            // A missing token becomes an ApiException carrying code 401.
            val tk = identity.token() ?: throw ApiException("No API token.", 401)
            // The name is URL-encoded, while id, kind, w and h go into the URL as they are. A
            // blank mime type is sent as application/octet-stream.
            val req = Request.Builder()
                .url("${api.baseUrl}/actions/notes/attachments/${a.id}?kind=${a.kind}" + "&name=${URLEncoder.encode(a.name, "UTF-8")}&w=${a.w}&h=${a.h}")
                .header("Authorization", "Bearer $tk")
                .put(bytes.toRequestBody(a.mime.ifBlank { "application/octet-stream" }.toMediaType()))
                .build()
            // Any non-2xx status throws with that code. Otherwise the response body text is
            // returned, or null when there is no body.
            httpClient.newCall(req).execute().use {
                if (!it.isSuccessful) {
                    throw ApiException("Server error ${it.code}", it.code)
                }
                it.body?.string()
            }
        }
    }

    /**
     * A file already on disk answers true without a request, and a missing token answers false.
     */
    suspend fun download(a: Attachment): Boolean = withContext(Dispatchers.IO) {
        if (AttachmentFiles.exists(a.id)) {
            return@withContext true
        }
        val tk = identity.token() ?: return@withContext false
        runCatching {
            val req = Request.Builder()
                .url("${api.baseUrl}/actions/notes/attachments/${a.id}")
                .header("Authorization", "Bearer $tk").get().build()
            // Returns true only for a successful response whose non-empty body was written.
            // Network, read and write errors all turn into false through getOrDefault.
            httpClient.newCall(req).execute().use { r ->
                r.isSuccessful && (r.body?.bytes()?.takeIf { it.isNotEmpty() })?.let {
                    AttachmentFiles.write(a.id, it)
                    true
                } == true
            }
        }.getOrDefault(false)
    }

    private fun changedAfterMerge() {
        items = noteStore.all()
        val snapshot = items
        writerExecutor.execute {
            runCatching { FileIo.writeAtomic(notesFile, NoteCodec.encodeAll(snapshot)) }
        }
    }

    /** Attachment ids already uploaded, persisted under "att_up". */
    private var uploaded: MutableSet<String>? = null

    /**
     * Parsed once from the comma-separated "att_up" setting and then cached. Blank entries are
     * dropped, so a missing setting gives an empty set.
     */
    private fun uploadedSet(): MutableSet<String> = uploaded ?: settings.getString("att_up")
        .orEmpty().split(',').filter(String::isNotBlank).toMutableSet().also {
            uploaded = it
        }

    private var loaded = false

    /**
     * The long read and write timeouts leave room for attachment bodies moving in both directions.
     */
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS).build()
    }

    /**
     * Used both for the Authorization header on attachment calls and as the token source for api.
     */
    val identity by lazy { Identity(app) }

    /** The server's address is the setting "server_url". */
    val api by lazy { ApiClient({ identity.token() }, File(app.cacheDir, "api")) { settings.getString("server_url").orEmpty() } }

    /**
     * A null result from add means nothing changed, so no state update or write happens.
     */
    fun addTopic(name: String, color: String): Topic? = topicStore.add(name, color)?.also { topicsChanged() }

    fun renameTopic(id: String, name: String) {
        topicStore.rename(id, name)
        topicsChanged()
    }

    fun recolorTopic(id: String, color: String) {
        topicStore.recolor(id, color)
        topicsChanged()
    }

    fun restoreTopic(id: String) {
        topicStore.restore(id)
        topicsChanged()
    }

    fun moveTopic(id: String, delta: Int) {
        topicStore.move(id, delta)
        topicsChanged()
    }

    fun archiveTopic(id: String) {
        topicStore.archive(id)
        topicsChanged()
    }

    /**
     * Mirrors changed() for topics: it refreshes state, bumps revision and queues an ordered write
     * of topics.json.
     */
    private fun topicsChanged() {
        topicItems = topicStore.all()
        revision++
        val snapshot = topicItems
        writerExecutor.execute {
            runCatching { FileIo.writeAtomic(topicFile, TopicCodec.encodeAll(snapshot)) }
        }
    }

    /** True within 12 hours of a sync that found no notes sync on the
     *  server. */
    fun unsupportedRecently(): Boolean = System.currentTimeMillis() - settings.getLong(K_UNSUPPORTED) < 12 * 3_600_000L

    /**
     * Counts notes the store reports as pending since pushed_at, skipping blank ones. With no push
     * recorded, the cutoff is 0.
     */
    fun pendingCount(): Int = noteStore.pending(settings.getLong(K_PUSHED)).count { !it.isBlank() }

    /** The journal day key for the current time. */
    fun today(): String = Journal.dayKey(System.currentTimeMillis())

    /**
     * pushed_at, since and unsupported_at are settings keys read and written only in this object.
     * unsupportedRecently compares now minus unsupported_at against 43,200,000 ms, so a zero mark
     * after a successful sync reads as false.
     */
    private const val K_PUSHED = "pushed_at"

    private const val K_SINCE = "since"

    private const val K_UNSUPPORTED = "unsupported_at"
}
