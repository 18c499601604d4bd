package `fun`.harshit.keelnotes.ui

// Stable key of the item at a given index of the notes grid.
class NotesListViewItemKeyFunction<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    /**
     * Keys must be unique across items, since Compose lazy layouts reject duplicate keys. An
     * out-of-range index throws.
     */
    override fun invoke(index: Int): Any = key.invoke(items[index])
}

// Content type of the item at a given index of the notes grid; all items share one type.
class NotesListViewItemContentTypeFunction<T>(private val items: List<T>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
