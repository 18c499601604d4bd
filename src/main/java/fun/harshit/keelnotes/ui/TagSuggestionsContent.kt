/*
 * Shows each tag suggestion as an unselected chip. A tap rebuilds the tag text with that
 * suggestion added and reports it through onTags.
 */
package `fun`.harshit.keelnotes.ui

import `fun`.harshit.keelnotes.data.formatTags
import `fun`.harshit.keelnotes.data.parseTags
import androidx.compose.runtime.Composable
import s.a0_2
import theme.KeelChip

private class TagSuggestionsContent(
  val tagSuggestions: List<String>,
  val onTags: (String) -> Unit,
  val tagsText: String,
) {
  @Composable
  operator fun invoke(s: a0_2) {
    for (suggestion in tagSuggestions) {
      KeelChip(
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
