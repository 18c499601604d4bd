package `fun`.harshit.keelnotes.data

data class Topic(
    val id: String,
    val name: String,
    val color: String = "violet",
    val order: Int = 0,
    val updatedAt: Long = 0,
    val deleted: Boolean = false,
) {
    /** Joins the visible fields of the topic, leaving out id and updatedAt. */
    fun signature(): String = listOf(name, color, order, deleted).joinToString("\u0001")
}
