/*
 * Keeps a note editor's fields in remembered Compose state and wires an image picker to it. A
 * picked image's Uri reaches addImage in a coroutine, which appends a "kind:uri" string to the
 * attachment list and records the time in savedAt.
 */
@file:JvmName("NoteEditorKt")
@file:JvmMultifileClass

package `fun`.harshit.keelnotes.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import kotlinx.coroutines.launch

@Composable
fun NoteEditor(noteId: String) {
    val snack = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Unkeyed remember keeps these values across recompositions, so a new noteId alone does not
    // reset them.
    var title by remember { mutableStateOf("") }
    var body by remember { mutableStateOf("") }
    var tagsText by remember { mutableStateOf("") }
    var pinned by remember { mutableStateOf(false) }
    var topic by remember { mutableStateOf("") }
    var atts by remember { mutableStateOf(listOf<String>()) }
    var savedAt by remember { mutableLongStateOf(0L) }

    suspend fun addImage(uri: Uri, kind: String) {
        // A new list is assigned so Compose sees the change. Duplicates are kept, and kind "photo"
        // with Uri u adds "photo:u".
        atts = atts + "$kind:$uri"
        savedAt = System.currentTimeMillis()
    }

    // Picked images are attached to the note as "photo" attachments.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The launch runs in the composition's scope and is cancelled if the editor leaves
            // composition.
            scope.launch { addImage(uri, "photo") }
        }
    }
}
