package `fun`.harshit.keelnotes.data

/** Result of a line edit: the new body and where the cursor should land. */
class Edit(val text: String, val start: Int, val end: Int)
