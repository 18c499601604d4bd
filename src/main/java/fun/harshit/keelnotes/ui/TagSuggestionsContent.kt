/*
 * Shows each tag suggestion as an unselected chip. A tap rebuilds the tag text with that
 * suggestion added and reports it through onTags.
 */
package `fun`.harshit.keelnotes.ui

import `fun`.harshit.keelnotes.data.formatTags
import `fun`.harshit.keelnotes.data.parseTags
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.Components

private class TagSuggestionsContent(
  val tagSuggestions: List<String>,
  val onTags: (String) -> Unit,
  val tagsText: String,
) {
  @Composable
  operator fun invoke(s: RowScope) {
    for (suggestion in tagSuggestions) {
      Components.Chip(
        "#$suggestion",
        selected = false,
        onClick = {
          onTags(
            (formatTags(parseTags(tagsText)) +
              " #$suggestion")
                .trim(),
          )
        },
      )
    }
  }
}
