package `fun`.harshit.keelnotes.data

import java.util.Locale

/**
 * Filtering, ranking and sorting of notes. Every piece here is deterministic: same input, same list, every time.
 */
object NoteQuery {

    /** Notes that are neither journal entries nor deleted. */
    fun live(all: List<Note>): List<Note> =
        all.filter { !it.deleted && !it.isJournal }

    /** Deleted notes, most recently updated first. */
    fun trashed(all: List<Note>): List<Note> =
        all.filter { it.deleted }.sortedByDescending { it.updatedAt }

    /** Journal entries, newest calendar day first. Deleted journals are excluded. */
    fun journals(all: List<Note>): List<Note> =
        all.filter { it.isJournal && !it.deleted }.sortedByDescending { it.day }

    /**
     * Pinned first, then most-recently-touched. [filter] uses this order when the query is blank.
     */
    fun sorted(notes: List<Note>): List<Note> =
        notes.sortedWith(compareByDescending<Note> { it.pinned }.thenByDescending { it.updatedAt })

    /**
     * Narrow by [topic], then by [tag], then rank by [query]. A `null` [topic] or [tag] skips that step; a blank
     * [query] returns the notes in [sorted] order.
     */
    fun filter(notes: List<Note>, query: String, tag: String?, topic: String? = null): List<Note> {
        // Topic and tag are exact matches on the stored values, and both are applied before
        // ranking, so a query never surfaces a note outside them.
        val byTopic = if (topic != null) notes.filter { it.topic == topic } else notes
        val byTag = if (tag != null) byTopic.filter { tag in it.tags } else byTopic
        // A non-blank query drops every note that scores 0, so adding a token can only shrink the
        // list.
        return if (query.isBlank()) sorted(byTag)
        else byTag.map { it to score(it, query) }
            .filter { it.second > 0 }
            // Relevance first, recency as the tiebreak.
            .sortedWith(compareByDescending<Pair<Note, Int>> { it.second }.thenByDescending { it.first.updatedAt })
            .map { it.first }
    }

    /**
     * Whether [n] matches [query], and how strongly. The rule is conjunctive — every token must land somewhere — so
     * adding a word narrows the result instead of broadening it.
     *
     * A `#`-prefixed token is matched only against the starts of the note's tags.
     */
    fun score(n: Note, query: String): Int {
        // Lowercasing with Locale.ROOT keeps matching the same on every device locale. Tags are
        // compared as stored, not lowercased.
        val q = query.trim().lowercase(Locale.ROOT)
        val tokens = q.split(Regex("\\s+")).filter { it.isNotEmpty() }
        // Reached only for a whitespace-only query. The 1 keeps the note above the zero cut in
        // filter.
        if (tokens.isEmpty()) return 1
        val title = displayTitle(n).lowercase(Locale.ROOT)
        val body = n.body.lowercase(Locale.ROOT)
        var total = 0
        // Example: "milk #shop" against a note titled "Milk run" with the word milk in its body
        // and the tag "shopping": milk scores 3 + 1 = 4, #shop scores 2, for a total of 6.
        for (t in tokens) {
            val s = when {
                t.startsWith("#") -> {
                    val tg = t.substring(1)
                    // A bare "#" matches every note — it is what the next keystroke is usually heading for.
                    if (tg.isEmpty() || n.tags.any { it.startsWith(tg) }) 2 else 0
                }
                else ->
                    (if (title.contains(t)) 3 else 0) +
                        (if (n.tags.any { it.contains(t) }) 2 else 0) +
                        (if (body.contains(t)) 1 else 0)
            }
            if (s == 0) return 0 // one missed token sinks the whole match
            total += s
        }
        // Each plain token adds 1 to 6 and each # token adds 2, so more matched tokens generally
        // rank higher.
        return total
    }

    /**
     * Each tag with the number of [notes] carrying it, most used first, with the name as the tiebreak.
     */
    fun tagCounts(notes: List<Note>): List<Pair<String, Int>> =
        notes.flatMap { it.tags }.groupingBy { it }.eachCount().toList()
            .sortedWith(compareByDescending<Pair<String, Int>> { it.second }.thenBy { it.first })
}
