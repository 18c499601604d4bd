/*
 * Callable object that passes its note's day string to the day callback when invoked.
 */
package `fun`.harshit.keelnotes.ui

import `fun`.harshit.keelnotes.data.Note

class DayClickAction(private val onDay: (String) -> Unit, private val note: Note): () -> Unit {
    override fun invoke() {
        onDay(note.day)
    }
}
