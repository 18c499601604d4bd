package `fun`.harshit.keelnotes.data

/** Undo/redo stacks of stroke lists. */
class InkHistory(initial: List<InkStroke> = emptyList()) {
    var strokes: List<InkStroke> = initial
        private set

    private val undoStack = ArrayList<List<InkStroke>>()
    private val redoStack = ArrayList<List<InkStroke>>()

    val canUndo: Boolean get() = undoStack.isNotEmpty()
    val canRedo: Boolean get() = redoStack.isNotEmpty()

    /** Commits [next] as one history step; a no-op when unchanged (no empty undo steps). */
    fun commit(next: List<InkStroke>) {
        // The comparison is structural, so an equal new list adds no step.
        if (next == strokes) return
        undoStack.add(strokes)
        // A new commit discards the redo branch.
        redoStack.clear()
        strokes = next
    }

    /** Adds one finished stroke as its own history step. */
    fun add(s: InkStroke) = commit(strokes + s)

    fun undo() {
        if (undoStack.isEmpty()) return
        // The current strokes move to redo so that redo can restore them.
        redoStack.add(strokes)
        strokes = undoStack.removeAt(undoStack.size - 1)
    }

    fun redo() {
        if (redoStack.isEmpty()) return
        undoStack.add(strokes)
        strokes = redoStack.removeAt(redoStack.size - 1)
    }
}
