package `fun`.harshit.keelnotes

/** The phase a sync is in. */
enum class SyncPhase { Idle, Syncing, Done, Waiting, Unsupported, Failed }
