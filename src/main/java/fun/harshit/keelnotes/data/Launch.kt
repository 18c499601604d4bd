package `fun`.harshit.keelnotes.data

/** What a launch wants the app to do. Mapped from Intents/actions. */
sealed interface Launch {
    /**
     * parseLaunch never builds this with both fields empty.
     */
    data class Shared(val title: String, val body: String) : Launch   // ACTION_SEND
    data object NewNote : Launch
    data object JournalToday : Launch
}
