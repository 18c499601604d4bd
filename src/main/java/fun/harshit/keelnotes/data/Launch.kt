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

const val ACTION_NEW_NOTE = "fun.harshit.keelnotes.NEW_NOTE"
const val ACTION_JOURNAL_TODAY = "fun.harshit.keelnotes.JOURNAL_TODAY"

/** Map an incoming action (plus shared text and subject) to a [Launch], or null for a plain open. */
fun parseLaunch(action: String?, type: String?, text: String?, subject: String?): Launch? = when {
    action == ACTION_NEW_NOTE -> Launch.NewNote
    action == ACTION_JOURNAL_TODAY -> Launch.JournalToday
    action == android.content.Intent.ACTION_SEND && (type == null || type.startsWith("text/")) -> {
        val (t, b) = noteFromShared(text, subject)
        // A share with nothing usable opens the app normally.
        if (t.isEmpty() && b.isEmpty()) null else Launch.Shared(t, b)
    }
    else -> null
}
