package `fun`.harshit.keelnotes.data

/**
 * One attachment on a note: an image or a drawn ink picture, identified by [id].
 */
data class Attachment(
    val id: String,
    val kind: String = ATT_IMAGE,
    val mime: String = "image/jpeg",
    val name: String = "",
    val w: Int = 0,
    val h: Int = 0,
    val size: Long = 0,
    /** The raw ink model (a strokes JSON string), or null when there is none. */
    val strokes: String? = null,
)
