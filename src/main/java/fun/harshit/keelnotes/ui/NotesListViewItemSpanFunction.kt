package `fun`.harshit.keelnotes.ui

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan

// Span of the item at a given index of the notes grid.
class NotesListViewItemSpanFunction<T>(private val spanOf: (T) -> StaggeredGridItemSpan, private val items: List<T>) : (Int) -> StaggeredGridItemSpan {
    /**
     * An index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): StaggeredGridItemSpan = spanOf.invoke(items[index])
}
