package `fun`.harshit.keelnotes.data

/**
 * After decoding, kind is only "journal" or "note", and day is non-empty only for journal notes.
 */
data class Note(
    val id: String,
    val kind: String = KIND_NOTE,
    val title: String = "",
    val body: String = "",
    val tags: List<String> = emptyList(),
    val pinned: Boolean = false,
    val mood: Int = 0,               // 0 = none, 1..5
    val day: String = "",            // set only for journal
    val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
    val deleted: Boolean = false,
    val topic: String? = null,       // topic category, or null
    val attachments: List<Attachment> = emptyList(),
) {
    /**
     * Pinned, topic, day and attachments are ignored here, so a note holding only attachments
     * still counts as blank.
     */
    fun isBlank(): Boolean =
        title.isBlank() && body.isBlank() && mood == 0 && tags.isEmpty()

    val isJournal: Boolean get() = kind == KIND_JOURNAL

    /** Content signature of the note, leaving out the id and timestamps. */
    fun signature(): String = listOf(
        kind, title, body, tags.joinToString(","), pinned, mood, day, deleted, topic ?: "",
        attachments.joinToString(",") { it.id },
    ).joinToString("\u0001")
}
