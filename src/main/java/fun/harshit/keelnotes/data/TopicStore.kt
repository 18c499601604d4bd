package `fun`.harshit.keelnotes.data

import java.util.UUID

/**
 * In-memory, id-keyed topic store with last-writer-wins merge and sync bookkeeping.
 * A topic is edited in place; every local edit is stamped with a fresh updatedAt.
 */
class TopicStore(
  initial: List<Topic> = emptyList(),
  private val clock: () -> Long = { System.currentTimeMillis() },
  private val ids: () -> String = { UUID.randomUUID().toString() },
) {
  private val map = LinkedHashMap<String, Topic>()

  // Merge the initial snapshot so id collisions never drop a newer copy.
  init { for (t in initial) map[t.id] = map[t.id]?.let { winner(it, t) } ?: t }

  companion object {
    /** Last-writer-wins: later updatedAt wins; on a tie the greater signature wins. */
    fun winner(a: Topic, b: Topic): Topic = when {
      a.updatedAt > b.updatedAt -> a
      b.updatedAt > a.updatedAt -> b
      else -> if (a.signature() < b.signature()) b else a
    }

    fun ordered(l: List<Topic>): List<Topic> =
      l.sortedWith(compareBy({ it.order }, { it.name.lowercase() }, { it.id }))
  }

  private fun put(t: Topic): Topic {
    val prev = map[t.id]
    // Always stamps later than the stored copy, even within one millisecond or after a clock step
    // back: prev 1000, clock 990 gives 1001.
    val stamped = t.copy(updatedAt = if (prev == null) clock() else maxOf(clock(), prev.updatedAt + 1))
    map[stamped.id] = stamped
    return stamped
  }

  fun get(id: String?): Topic? = id?.let { map[it] }

  fun all(): List<Topic> = map.values.toList()

  fun live(): List<Topic> = ordered(all().filterNot { it.deleted })

  fun add(name: String, color: String = "violet"): Topic? {
    val n = name.trim().take(40)
    if (n.isEmpty()) return null
    val c = if (color in TopicColors.names) color else "violet"
    // One past the highest order, archived topics included; an empty store starts at 0.
    val order = (map.values.maxOfOrNull { it.order } ?: -1) + 1
    return put(Topic(id = ids(), name = n, color = c, order = order))
  }

  fun rename(id: String, name: String): Topic? {
    val t = map[id] ?: return null
    val n = name.trim().take(40)
    // A blank or unchanged name returns the topic unstamped, so it does not become pending.
    if (n.isEmpty() || n == t.name) return t
    return put(t.copy(name = n))
  }

  fun recolor(id: String, color: String): Topic? {
    val t = map[id] ?: return null
    if (color !in TopicColors.names || color == t.color) return t
    return put(t.copy(color = color))
  }

  fun archive(id: String): Topic? {
    val t = map[id] ?: return null
    if (t.deleted) return null
    return put(t.copy(deleted = true))
  }

  /** Revives an archived topic; null when it is missing or not archived. */
  fun restore(id: String): Topic? {
    val t = map[id]?.takeIf { it.deleted } ?: return null
    return put(t.copy(deleted = false))
  }

  fun archived(): List<Topic> =
    all().filter { it.deleted }.sortedBy { it.name.lowercase() }

  /** Reorder by offset, stamping the shifted neighbours so the order converges. */
  fun move(id: String, delta: Int) {
    val cur = live().toMutableList()
    val i = cur.indexOfFirst { it.id == id }
    if (i < 0) return
    // Clamped to the list ends: index 0 with delta -3 stays put and returns.
    val j = (i + delta).coerceIn(0, cur.size - 1)
    if (j == i) return
    cur.add(j, cur.removeAt(i))
    // Renumbers live topics 0..n-1 and stamps only those whose order changed.
    cur.forEachIndexed { k, t -> if (t.order != k) put(t.copy(order = k)) }
  }

  /** Unsynced = anything the user changed since the last acked push (updated_at > pushedAt). */
  fun pending(pushedAt: Long): List<Topic> = map.values.filter { it.updatedAt > pushedAt }

  /** Store a topic as-is, without stamping it. */
  fun adopt(t: Topic) { map[t.id] = t }

  /** Merge a server snapshot; returns how many rows were taken. Last-writer-wins, signature tie-break. */
  fun applyRemote(remote: List<Topic>): Int {
    var adopted = 0
    for (incoming in remote) {
      val curr = map[incoming.id]
      val same = curr != null &&
        curr.signature() == incoming.signature() && curr.updatedAt == incoming.updatedAt
      // Identical copies and local winners are skipped and not counted; a taken row keeps its
      // remote updatedAt unstamped.
      if (same || (curr != null && winner(curr, incoming) !== incoming)) continue
      map[incoming.id] = incoming
      adopted++
    }
    return adopted
  }
}
