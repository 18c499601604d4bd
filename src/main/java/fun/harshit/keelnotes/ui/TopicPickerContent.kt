/*
 * Draws the topic chips for a note: a "No topic" chip, then one chip per topic in list order. Each
 * chip reports its topic id, or null, through onTopic.
 */
package `fun`.harshit.keelnotes.ui

import `fun`.harshit.keelnotes.data.Topic
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.Components.Chip

private class TopicPickerContent(
  val topic: String?,
  val topics: List<Topic>,
  val onTopic: (String?) -> Unit,
) {
  @Composable
  operator fun invoke(s: RowScope) {
    // "No topic" is selected when no topic is set or the set one no longer exists.
    Chip("No topic", topic == null || topics.none { it.id == topic }, onClick = { onTopic(null) })
    // Selection compares ids, so a topic is marked only when its id equals the current topic.
    topics.forEach { t ->
      Chip(
        t.name,
        topic == t.id,
        onClick = { onTopic(t.id) },
        dotColor = topicColor(t.color),
      )
    }
  }
}
