package `fun`.harshit.keelnotes.data

/**
 * Attachments referenced from Markdown as standard image links:
 *
 *   ![alt](att:<id>)
 */
object AttachmentRefs {

    class Ref(val alt: String, val id: String)

    /**
     * The id group has no length cap, unlike the codec's 80-character limit.
     */
    private val REF = Regex("""!\[([^\]]*)]\(att:([A-Za-z0-9_-]+)\)""")

    /** Every `![alt](att:id)` reference in [text], in order. */
    fun parse(text: String): List<Ref> =
        REF.findAll(text).map { Ref(it.groupValues[1], it.groupValues[2]) }.toList()

    /** Markdown for a `![alt](att:id)` link; `]` and newlines are removed from [alt]. */
    fun markdownFor(id: String, alt: String): String {
        // Removing ']' stops the alt text from closing the bracket early, which would break
        // matching by REF.
        val safeAlt = alt.replace("]", "").replace("\n", " ")
        return "![$safeAlt](att:$id)"
    }

    /** The attachment id a special `att:` URL refers to, or null if it isn't one. */
    fun idOf(url: String): String? {
        if (!url.startsWith("att:")) return null
        val id = url.removePrefix("att:")
        // isLetterOrDigit accepts non-ASCII letters and digits, so this check is looser than the
        // ASCII class in REF.
        return if (id.isEmpty() || id.any { !it.isLetterOrDigit() && it != '-' && it != '_' }) null
        else id
    }

    /**
     * The attachments of [notes] whose ids are not in [uploaded], deduped by id
     * in order.
     */
    fun pendingUploads(notes: List<Note>, uploaded: Set<String>): List<Attachment> =
        notes.flatMap { it.attachments }
            .filter { it.id !in uploaded }
            .distinctBy { it.id }

    /** [a] followed by [b], keeping only the first entry for each id. */
    fun union(a: List<Attachment>, b: List<Attachment>): List<Attachment> =
        (a + b).distinctBy { it.id }
}
