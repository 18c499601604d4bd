package `fun`.harshit.keelnotes.ui

import `fun`.harshit.keelnotes.data.Topic

/** TopicDialog describes the allowed states. */
internal sealed interface TopicDialog { data object Add : TopicDialog; data class Rename(val topic: Topic) : TopicDialog; data class Colour(val topic: Topic) : TopicDialog; data class Archive(val topic: Topic) : TopicDialog }
