/*
 * Tells the notes screen what to open: a new note, the journal, or one note by id.
 */
package `fun`.harshit.keelnotes

sealed interface OpenRequest {
    data object NewNote : OpenRequest
    data object Journal : OpenRequest
    data class Note(val id: String) : OpenRequest
}
