/*
 * Lists the quick-create kinds, each paired with the label shown for it.
 */
package `fun`.harshit.keelnotes.ui

enum class Quick(val label: String) { Note("Note"), Checklist("Tasks"), Photo("Photo"), Ink("Ink"), Journal("Journal"), Paste("Paste") }
