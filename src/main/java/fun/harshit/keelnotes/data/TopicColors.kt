package `fun`.harshit.keelnotes.data

/** Closed set of topic color names. */
object TopicColors {
  /**
   * The codec and the store both replace any other name with "violet".
   */
  val names = listOf("violet", "info", "ok", "warn", "bad")
}
