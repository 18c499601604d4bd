package `fun`.harshit.keelnotes.data

/** A file attachment: an image. */
const val ATT_IMAGE = "image"

/** A hand-drawn picture, whose stroke data is kept in [Attachment.strokes]. */
const val ATT_INK = "ink"
