package `fun`.harshit.keelnotes.data

import java.util.UUID

/**
 * The mutable collection of notes, with the last-write-wins rule applied at every write. [save] stamps local
 * changes; [applyRemote] merges in notes from elsewhere.
 *
 * The clock and the id generator are parameters, so two stores can be driven to look like two devices.
 *
 * [initial] copies in already-persisted notes without re-stamping them. [save] is for *use*; this is for *loading*.
 */
class NoteStore(
    initial: List<Note> = emptyList(),
    private val clock: () -> Long = { System.currentTimeMillis() },
    private val ids: () -> String = { UUID.randomUUID().toString() },
) {

    // Insertion order backs all(). Replacing an existing id keeps that id's original position.
    private val map = LinkedHashMap<String, Note>()

    init {
        for (n in initial) {
            // Loaded notes keep their own timestamps. Only the winner test decides between
            // duplicates.
            val cur = map[n.id]
            // Duplicate ids in the initial list keep only the winning copy.
            if (cur == null || winner(cur, n) == n) map[n.id] = n
        }
    }

    /** Look up a note by id. */
    fun get(id: String): Note? = map[id]

    /** Every note, in insertion order. */
    fun all(): List<Note> = map.values.toList()

    /**
     * Create or change [n], stamping `updatedAt` strictly past both the clock and whatever was already stored, so a
     * local edit always out-dates the copy it replaces. A journal entry is reached here too, through [saveJournal].
     */
    fun save(n: Note): Note {
        val prev = map[n.id]
        // A save that changes nothing changes nothing; otherwise merely rewriting an unchanged note would out-date
        // every other copy.
        if (prev != null && prev.signature() == n.signature()) return prev
        // Reached only for a new id or a real change, so an unchanged note never enters pending().
        val stamped = stamp(n)
        map[stamped.id] = stamped
        return stamped
    }

    /**
     * Anchor `createdAt` and push `updatedAt` strictly past the stored copy's.
     */
    private fun stamp(n: Note): Note {
        val prev = map[n.id]
        val now = clock()
        // Example: the clock reads 1000 and the stored copy has 1500, so the stamp is 1501. A
        // clock behind the stored copy still moves updatedAt forward.
        val stamp = if (prev == null) now else maxOf(now, prev.updatedAt + 1L)
        // A caller-supplied createdAt wins. Otherwise the stored one is kept, and only a note with
        // neither gets the current time.
        val stampedCreatedAt = if (n.createdAt > 0) n.createdAt else prev?.createdAt?.takeIf { it > 0 } ?: now
        return n.copy(createdAt = stampedCreatedAt, updatedAt = stamp)
    }

    /**
     * Converge toward [remote] with a strict newer-wins rule. When the remote copy wins over a local copy edited
     * after [pushedAt], the local words are banked as a separate "(other copy)" note rather than discarded.
     *
     * Returns how many notes were added or replaced and how many conflict copies were made.
     */
    fun applyRemote(remote: List<Note>, pushedAt: Long): MergeReport {
        var updated = 0
        var conflictCopies = 0
        for (n in remote) {
            val cur = map[n.id]
            when {
                // Stored exactly as received, without a stamp, so its updatedAt stays the
                // sender's.
                cur == null -> map[n.id] = n // a note this device has never seen
                // An identical copy counts for nothing, and neither does a local winner on the
                // next line. Both skip the updated++ below.
                cur.signature() == n.signature() && cur.updatedAt == n.updatedAt -> continue
                winner(cur, n) != n -> continue
                else -> {
                    // Remote wins. Still fold in attachments the local copy carries that the remote does not: an
                    // attachment has no edit to conflict over, so dropping them could only lose data.
                    //
                    // The content guard is the point. A note that is merely "newer than the last push" is not the
                    // same as one whose words differ — a conflict copy is only made for real, non-empty local content.
                    val freshLocal =
                        cur.updatedAt > pushedAt &&
                            !cur.deleted &&
                            (cur.title != n.title || cur.body != n.body) &&
                            (cur.title.isNotBlank() || cur.body.isNotBlank())
                    if (freshLocal) {
                        // The copy gets a fresh id and the current time, so pending() includes it
                        // in the next push.
                        val nid = ids()
                        val at = clock()
                        // Banked as a plain note: findable and editable. A journal's copy is titled after its day.
                        val t = if (cur.isJournal) "Journal ${cur.day}" else displayTitle(cur)
                        // Only title, body and tags carry over. Mood, day and attachments stay
                        // with the merged note.
                        map[nid] =
                            Note(nid, KIND_NOTE, "$t (other copy)", cur.body, cur.tags,
                                createdAt = at, updatedAt = at)
                        conflictCopies++
                    }
                    map[n.id] =
                        n.copy(attachments = AttachmentRefs.union(n.attachments, cur.attachments))
                }
            }
            // Counts only additions and replacements.
            updated++
        }
        return MergeReport(updated, conflictCopies)
    }

    /** The notes this device wrote after [pushedAt] — what the next push carries. */
    fun pending(pushedAt: Long): List<Note> =
        map.values.filter { it.updatedAt > pushedAt }

    /**
     * [day]'s journal entry, if one exists. At most one per day because the id comes from [Journal.idFor].
     */
    fun journalFor(day: String): Note? =
        map[Journal.idFor(day)]

    /**
     * Write [day]'s journal entry, creating it on first non-empty input. An untouched day stays absent rather than
     * accumulating blank rows.
     */
    fun saveJournal(day: String, body: String, mood: Int, tags: List<String> = emptyList() ): Note? {
        val prev = journalFor(day)
        // A cleared body on an existing day is still saved, so an entry is never removed this way.
        if (prev == null && body.isBlank() && mood == 0) return null
        return save((prev ?: Note(Journal.idFor(day), KIND_JOURNAL, day = day))
            .copy(body = body, tags = tags, mood = mood))
    }

    /**
     * Soft-delete. A tombstone, not a drop: an [applyRemote] would re-add whatever this removes.
     */
    fun trash(id: String): Note? {
        val prev = map[id] ?: return null
        // An already-trashed note returns null instead of taking a new stamp.
        if (prev.deleted) return null
        return save(prev.copy(deleted = true))
    }

    /** Undo a [trash]. A no-op on a live note, so a stale id cannot push a fresh timestamp. */
    fun restore(id: String): Note? {
        val prev = map[id] ?: return null
        if (!prev.deleted) return null
        return save(prev.copy(deleted = false))
    }

    /** Mint an id without creating a note. */
    fun newId(): String = ids()

    companion object {
        /**
         * The copy that survives a conflict between two notes with one id: the newer `updatedAt` wins.
         */
        fun winner(a: Note, b: Note): Note =
            if (a.updatedAt != b.updatedAt) {
                // On a tie, the larger signature wins whichever argument order is used. Equal
                // signatures return a, which has the same content as b.
                if (a.updatedAt > b.updatedAt) a else b
            } else {
                // Two writes in the same millisecond. No clock can break that, so break it by content: the same two
                // copies must surface the same way on every device.
                if (a.signature() < b.signature()) b else a
            }
    }
}
