/*
 * Builds the home screen and the notes list, trash and sync status shown on its tabs. NotesHome
 * keeps the navigation state: tab index, selected note id, topic filter, full-screen flag,
 * quick-action name and journal day. It turns quick actions and outside open requests into changes
 * of that state, and NotesPane picks list, detail or both from it. NotesList filters NotesEnv's
 * notes and routes card actions through a NotesListActions, while syncUi and syncNow read and
 * drive NotesEnv's sync phase. ImmersiveWhile hides the system bars while a note is open full
 * screen.
 */
package `fun`.harshit.keelnotes.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.WindowInsets
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.view.WindowInsetsControllerCompat
import app.ui.AppTheme
import app.ui.ButtonStyle
import app.ui.Components
import app.ui.LocalSnackHost
import app.ui.MenuItem
import app.ui.MenuState
import app.ui.SizeClass
import app.ui.Sizes
import app.ui.SnackHost
import app.ui.Spacing
import app.ui.Symbol
import app.ui.WindowSize
import app.ui.more
import app.ui.pressable
import app.ui.RoundedIcons
import `fun`.harshit.keelnotes.NotesEnv
import `fun`.harshit.keelnotes.OpenRequest
import `fun`.harshit.keelnotes.SyncPhase
import `fun`.harshit.keelnotes.data.Note
import `fun`.harshit.keelnotes.data.NoteQuery
import `fun`.harshit.keelnotes.data.SyncResult
import `fun`.harshit.keelnotes.data.Topic
import `fun`.harshit.keelnotes.data.TopicStore
import `fun`.harshit.keelnotes.data.agoText
import `fun`.harshit.keelnotes.data.displayTitle
import `fun`.harshit.keelnotes.data.preview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home screen: the tabs (notes, journal, trash) over the tab's content. [openRequest] is acted
 * on once (a new note, today's journal, or a note by id), then [onConsumed] is called.
 */
@Composable
fun NotesHome(openRequest: OpenRequest?, onConsumed: () -> Unit) {
    // Tab index into TabNames: 0 notes, 1 journal, 2 trash. rememberSaveable keeps it, and the
    // states below, across recreation.
    val tab = rememberSaveable { mutableStateOf(0) }
    // Id of the open note; null means no note is open, so narrow layouts show the list.
    val selected = rememberSaveable { mutableStateOf<String?>(null) }
    // Topic id the notes list is filtered by; null shows every topic.
    val topicTab = rememberSaveable { mutableStateOf<String?>(null) }
    // Only a request: it takes effect through full below, together with a selection and the notes
    // tab.
    val fullNote = rememberSaveable { mutableStateOf(false) }
    // The Quick name the next editor starts with, and the journal day shown (null = today).
    val start = rememberSaveable { mutableStateOf<String?>(null) }
    val journalDay = rememberSaveable { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val snack = LocalSnackHost.current
    // Every size class other than Compact counts as wide and gets the two-pane layout.
    val wide = WindowSize.current().sizeClass != SizeClass.Compact
    // Journal opens today's page; every other quick action starts a new note with that task.
    val quick: (Quick) -> Unit = { q ->
        if (q == Quick.Journal) {
            journalDay.value = NotesEnv.today()
            tab.value = 1
        } else {
            start.value = q.name
            // A fresh id from NotesEnv.newId is selected, so the detail opens on a note that has
            // no saved entry yet, and start tells it which quick action began it.
            selected.value = NotesEnv.newId()
            tab.value = 0
        }
    }
    // Keyed on openRequest, so it runs again only when a different request arrives, not on every
    // recomposition.
    LaunchedEffect(openRequest) {
        when (openRequest) {
            // A null request returns before onConsumed, so onConsumed is only reported for a
            // request that was acted on.
            null -> return@LaunchedEffect
            OpenRequest.NewNote -> quick(Quick.Note)
            OpenRequest.Journal -> quick(Quick.Journal)
            is OpenRequest.Note -> {
                selected.value = openRequest.id
                tab.value = 0
            }
        }
        onConsumed()
    }
    // Full screen holds only while a note is open on the notes tab.
    val full = fullNote.value && selected.value != null && tab.value == 0
    // Hides the system bars while full is true and brings them back when it turns false.
    ImmersiveWhile(full)
    Column(Modifier.fillMaxSize().background(AppTheme.current().background)) {
        // NotesHomeTabContent returns a composable that is invoked at once; the tabs are left out
        // in full screen so the note fills the height.
        if (!full) NotesHomeTabContent(tab)()
        Box(Modifier.weight(1f)) {
            // weight(1f) gives the content all the height left under the tabs; the returned
            // function is called with the current tab index.
            NotesHomeContent(wide, full, selected, NotesEnv.items, topicTab, quick, scope, snack, fullNote, start, journalDay)(tab.value)
        }
    }
}

/** The tabs' names, by index. */
object TabNames {
    /**
     * Indices match the tab state: 0 Notes, 1 Journal, 2 Trash.
     */
    private val names = listOf("Notes", "Journal", "Trash")

    /**
     * An index outside 0..2 throws IndexOutOfBoundsException.
     */
    fun get(index: Int): String = names[index]
}

/**
 * The list beside the [detail] pane on wide layouts (the detail alone in full screen); on narrow
 * ones the detail while a note is selected, else the list.
 */
@Composable
fun NotesPane(wide: Boolean, full: Boolean, hasSelection: Boolean, list: @Composable () -> Unit, detail: @Composable () -> Unit) {
    // The order of the cases matters: full is tested first, so full screen shows only the detail
    // even on a wide layout.
    when {
        full || (!wide && hasSelection) -> detail()
        wide -> Components.TwoPane(list, detail, 0.4f)
        else -> list()
    }
}

/**
 * The notes tab's list: live notes filtered by [topicTab], the tag and the search text, with the
 * list's own actions (open, new, pin, trash with undo, topics, sync).
 */
@Composable
fun NotesList(
    items: List<Note>,
    selectedId: String?,
    topicTab: String?,
    onTopic: (String?) -> Unit,
    onSelect: (String?) -> Unit,
    onNew: () -> Unit,
    onQuick: (Quick) -> Unit,
    onSync: () -> Unit,
) {
    val snack = LocalSnackHost.current
    var query by rememberSaveable { mutableStateOf("") }
    var tag by rememberSaveable { mutableStateOf<String?>(null) }
    var grid by rememberSaveable { mutableStateOf(false) }
    // Plain remember, unlike the saveable states above, so an open topics sheet closes when the
    // activity is recreated.
    var topicsOpen by remember { mutableStateOf(false) }
    // Deleted topics are left out here; they appear only on the trash tab.
    val topics = TopicStore.ordered(NotesEnv.topicItems.filter { !it.deleted })
    val live = remember(items) { NoteQuery.live(items) }
    // Recomputed only when live, the query, the tag or the topic filter changes, so typing reruns
    // the filter but other recompositions do not.
    val shown = remember(live, query, tag, topicTab) { NoteQuery.filter(live, query, tag, topicTab) }
    // Rebuilt on each composition; every lambda closes over the current selectedId and topicTab.
    val actions = NotesListActions(
        onOpen = { onSelect(it) },
        onNew = onNew,
        onQuick = onQuick,
        // Picking the topic already filtered on clears the filter.
        onTopic = { onTopic(if (it == topicTab) null else it) },
        onTopics = { topicsOpen = true },
        onSync = onSync,
        onPin = { togglePinned(it) },
        onTrash = {
            if (it.id == selectedId) onSelect(null)
            trashNoteWithUndo(snack, it)
        },
    )
    // syncUi reads NotesEnv on each composition, so the header follows phase changes.
    NotesListView(live, shown, topics, selectedId, topicTab, tag, { tag = it }, query, { query = it }, grid, { grid = it }, syncUi(), actions)
    if (topicsOpen) TopicsSheet(topics, topicTab, onTopic, { topicsOpen = false })
}

/**
 * Positions 0, 1 and 2 are the sort values the when in NotesListView tests.
 */
private val sortNames = listOf("Recent", "Oldest", "Title")

/**
 * The list with its header: sync status, search, grid/list and sort, topic and tag filters, the
 * quick row, pinned notes, then the other notes ([shown] is already filtered).
 */
@Composable
fun NotesListView(
    live: List<Note>,
    shown: List<Note>,
    topics: List<Topic>,
    selectedId: String?,
    topicTab: String?,
    tag: String?,
    onTag: (String?) -> Unit,
    query: String,
    onQuery: (String) -> Unit,
    grid: Boolean,
    onGrid: (Boolean) -> Unit,
    sync: SyncUi,
    actions: NotesListActions,
    modifier: Modifier = Modifier,
) {
    // Index into sortNames, saved across recreation; 0 keeps the order of shown.
    var sort by rememberSaveable { mutableStateOf(0) }
    val sortMenu = remember { MenuState() }
    // Lets each card find its topic from note.topic without scanning the list.
    val topicById = remember(topics) { topics.associateBy { it.id } }
    // Tag counts come from all live notes, not the filtered list, so the tag row stays the same
    // while a filter is on.
    val tags = remember(live) { NoteQuery.tagCounts(live) }
    // Pinned notes keep the order of shown and ignore the sort; only the other notes are sorted.
    val pinned = shown.filter { it.pinned }
    // Recent keeps the query's order (recency, or relevance while searching).
    val rest = shown.filterNot { it.pinned }.let { l ->
        when (sort) {
            // Ascending updatedAt puts the oldest first: times 300, 100, 200 become 100, 200, 300.
            1 -> l.sortedBy { it.updatedAt }
            // Lowercasing makes the title order ignore case: "apple" comes before "Banana", which
            // a plain string compare would reverse.
            2 -> l.sortedBy { displayTitle(it).lowercase() }
            else -> l
        }
    }
    Column(modifier.fillMaxSize().padding(horizontal = Spacing.lg), verticalArrangement = Arrangement.spacedBy(Spacing.sm)) {
        NotesHeader("Notes", sync, actions.onSync)
        Components.SearchField(query, onQuery, Modifier, "Search notes", {}, true)
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.sm), verticalAlignment = Alignment.CenterVertically) {
            Components.Chip("Grid", grid, { onGrid(!grid) })
            Box {
                // The chip opens the menu; picking entry i stores i as the sort.
                Components.Chip("Sort: ${sortNames[sort]}", false, { sortMenu.expanded.value = true })
                Components.MenuGroup(sortMenu.expanded.value, { sortMenu.expanded.value = false },
                    sortNames.mapIndexed { i, name -> MenuItem(name, { sort = i }) })
            }
            Components.Chip("Topics", false, actions.onTopics)
        }
        // "All" and the chip already picked both clear the topic filter.
        TopicChips(topics, topicTab, { (it ?: topicTab)?.let(actions.onTopic) })
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(if (grid) 2 else 1),
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(bottom = Sizes.sectionGap),
            verticalItemSpacing = Spacing.sm,
            horizontalArrangement = Arrangement.spacedBy(Spacing.sm),
        ) {
            buildNotesListContent(live, pinned, rest, tags, actions, tag, onTag, selectedId, topicById)
        }
    }
}

/** The grid's items: quick row, tag filters, pinned section (or the empty state), then the notes. */
fun LazyStaggeredGridScope.buildNotesListContent(
    live: List<Note>,
    pinned: List<Note>,
    rest: List<Note>,
    tags: List<Pair<String, Int>>,
    actions: NotesListActions,
    tag: String?,
    onTag: (String?) -> Unit,
    selectedId: String?,
    topicById: Map<String, Topic>,
) {
    // FullLine makes the header items span both lanes in grid mode; the notes below take one lane
    // each.
    item(key = "quick", span = StaggeredGridItemSpan.FullLine) { NotesListViewQuickRow(actions)() }
    if (tags.isNotEmpty()) item(key = "tags", span = StaggeredGridItemSpan.FullLine) { NotesListViewTagFilterRow(tag, onTag, tags)() }
    // The Others label shows only when pinned notes sit above it, and the empty state only when
    // neither section has a note.
    if (pinned.isNotEmpty()) {
        item(key = "pinned", span = StaggeredGridItemSpan.FullLine) { NotesListViewPinnedSection(pinned, selectedId, topicById, actions)() }
        if (rest.isNotEmpty()) item(key = "others", span = StaggeredGridItemSpan.FullLine) { SectionLabel("Others") }
    } else if (rest.isEmpty()) {
        item(key = "empty", span = StaggeredGridItemSpan.FullLine) { NotesListViewEmptyState(live, actions)() }
    }
    // Keys come from note ids, so each card's remembered state stays with its note when the sort
    // or filter reorders the list.
    items(
        rest.size,
        NotesListViewItemKeyFunction({ it.id }, rest),
        NotesListViewItemContentTypeFunction(rest),
        NotesListViewItemSpanFunction({ StaggeredGridItemSpan.SingleLane }, rest),
    ) { i -> NoteCard(rest[i], rest[i].id == selectedId, topicById[rest[i].topic], actions) }
}

/** The page title with the sync status (a live dot and its text; tapping it opens the sync sheet). */
@Composable
fun NotesHeader(title: String, sync: SyncUi, onSync: () -> Unit, modifier: Modifier = Modifier) {
    // Sheet visibility is local to this header and is not saved across recreation.
    var sheet by remember { mutableStateOf(false) }
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.sm), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f).semantics { heading() }, color = AppTheme.current().textPrimary, style = AppTheme.current().typography.titleLarge)
        Row(
            Modifier.pressable(onClick = { sheet = true }, shape = AppTheme.current().corners.shape, onClickLabel = "Sync status").padding(Spacing.xs),
            horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LiveDot(sync.color, sync.pulsing)
            Text(sync.text, color = AppTheme.current().textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis, style = AppTheme.current().typography.bodySmall)
        }
        // Disabled while a sync is running, so the header button cannot start a second one.
        Components.IconAction(onSync, "Sync now", icon = Icons.Rounded.Refresh, enabled = !sync.syncing)
    }
    if (sheet) {
        Components.Sheet({ sheet = false }) {
            Components.SheetHeader("Sync", sync.text, null, { sheet = false }, "Sync now", { onSync() }, false)
            Column(Modifier.padding(Spacing.lg), verticalArrangement = Arrangement.spacedBy(Spacing.xs)) {
                // A lastOkAt of 0 or less counts as never synced.
                Text(
                    if (sync.lastOkAt > 0) "Last synced ${agoText(sync.lastOkAt)}" else "Never synced",
                    color = AppTheme.current().textPrimary, style = AppTheme.current().typography.bodyLarge,
                )
                // The pending count is read when the sheet composes, not kept in step while it is
                // open.
                Text("${NotesEnv.pendingCount()} notes waiting to be sent", color = AppTheme.current().textSecondary, style = AppTheme.current().typography.bodySmall)
            }
        }
    }
}

/** The sync status as the header shows it, from NotesEnv's phase. */
@Composable
private fun syncUi(): SyncUi {
    val phase = NotesEnv.phase
    val t = AppTheme.current()
    // Idle shows the age of the last successful sync; any other phase shows NotesEnv.phaseText.
    val text = if (phase == SyncPhase.Idle) {
        if (NotesEnv.lastOkAt > 0) "Synced ${agoText(NotesEnv.lastOkAt)}" else "Not synced yet"
    } else {
        NotesEnv.phaseText
    }
    // The when covers every phase listed, with Waiting and Unsupported sharing the warning color;
    // a new SyncPhase needs a case here to compile.
    val color = when (phase) {
        SyncPhase.Syncing -> t.info
        SyncPhase.Done -> t.success
        SyncPhase.Waiting, SyncPhase.Unsupported -> t.warning
        SyncPhase.Failed -> t.danger
        SyncPhase.Idle -> t.idle
    }
    // Both Boolean arguments are phase == SyncPhase.Syncing, so they turn on and off together.
    return SyncUi(text, color, phase == SyncPhase.Syncing, NotesEnv.lastOkAt, phase == SyncPhase.Syncing)
}

/** Runs a manual sync in [scope] and shows its outcome in a snack. */
fun syncNow(scope: CoroutineScope, snack: SnackHost) {
    // Launched in scope, so the call returns at once and the snack appears when the sync ends.
    scope.launch {
        // A null result is taken to mean a sync was already running, and no new one is reported.
        val message = when (val r = NotesEnv.sync(manual = true)) {
            null -> "Already syncing"
            is SyncResult.Ok -> "Synced: ${r.pushed} sent, ${r.pulled} received" +
                if (r.conflictCopies > 0) ", ${r.conflictCopies} conflicts kept as copies" else ""
            SyncResult.Unsupported -> NotesEnv.phaseText
            is SyncResult.Failed -> r.message
        }
        snack.show(message)
    }
}

/** A page's title with its sync action (the journal and trash tabs). */
@Composable
fun PageHeader(title: String, onSync: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = Spacing.lg), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f).semantics { heading() }, color = AppTheme.current().textPrimary, style = AppTheme.current().typography.titleLarge)
        // Unlike NotesHeader, this button is not disabled while a sync runs.
        Components.IconAction(onSync, "Sync now", icon = Icons.Rounded.Refresh)
    }
}

/** One tile a quick action: a new note, tasks, photo, ink or paste, or today's journal. */
@Composable
fun QuickRow(actions: (Quick) -> Unit) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        // One tile per Quick entry, in declaration order, spread with SpaceBetween.
        Quick.entries.forEach { q ->
            Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(Spacing.xs)) {
                NoteTile(q.label, { actions(q) }, icon = quickIcon(q))
                // The tile carries the label for accessibility; the caption is for the eye only.
                Text(q.label, Modifier.clearAndSetSemantics {}, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.labelSmall)
            }
        }
    }
}

/**
 * Exhaustive over Quick, so a new entry fails to compile until it has an icon here.
 */
private fun quickIcon(q: Quick) = when (q) {
    Quick.Note -> Symbol.Add.icon
    Quick.Checklist -> NotesIcons.checklist
    Quick.Photo -> NotesIcons.image
    Quick.Ink -> NotesIcons.ink
    Quick.Journal -> Symbol.Month.icon
    Quick.Paste -> NotesIcons.paste
}

@Composable
fun SectionLabel(label: String) {
    Text(label, Modifier.semantics { heading() }, color = AppTheme.current().textSecondary, style = AppTheme.current().typography.labelMedium)
}

/** A pinned note in the pinned row. */
@Composable
fun PinnedTile(note: Note, selected: Boolean, topic: Topic?, actions: NotesListActions) {
    // The fixed width of five base sizes gives every pinned tile the same width whatever its text.
    NoteCard(note, selected, topic, actions, Modifier.width(Sizes.base * 5))
}

/** A note's card: title, preview, topic and age; tapping opens it, its menu pins or trashes it. */
@Composable
private fun NoteCard(note: Note, selected: Boolean, topic: Topic?, actions: NotesListActions, modifier: Modifier = Modifier) {
    // Each card remembers its own menu state, so opening one card's menu leaves the others shut.
    val menu = remember { MenuState() }
    val title = displayTitle(note)
    val shape = RoundedCornerShape(Sizes.radiusMedium())
    Box(modifier) {
        Components.Column(
            if (selected) Modifier.border(Sizes.hairline, AppTheme.current().accent, shape) else Modifier,
            onClick = { actions.onOpen(note.id) },
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), color = AppTheme.current().textPrimary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTheme.current().typography.titleMedium)
                if (note.pinned) Components.Icon(NotesIcons.pin, "Pinned", tint = AppTheme.current().accent)
                Components.IconAction({ menu.expanded.value = true }, "Actions for $title", icon = more().icon)
            }
            // The thumbnail row is left out when thumbOf finds nothing in the attachments.
            thumbOf(note.attachments)?.let { NoteThumb(it, Modifier.fillMaxWidth().height(Sizes.base * 2)) }
            val body = preview(note)
            // An empty preview adds no text row, so title-only notes stay short.
            if (body.isNotEmpty()) {
                Text(body, color = AppTheme.current().textSecondary, maxLines = 4, overflow = TextOverflow.Ellipsis, style = AppTheme.current().typography.bodySmall)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.sm), verticalAlignment = Alignment.CenterVertically) {
                // Null when the note has no topic or its id is missing from topicById; the card
                // then shows only the age.
                if (topic != null) {
                    // The topic filters the list by it.
                    Row(
                        Modifier.pressable(onClick = { actions.onTopic(topic.id) }, shape = AppTheme.current().corners.shape),
                        horizontalArrangement = Arrangement.spacedBy(Spacing.xs),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        LiveDot(topicColor(topic.color), false)
                        Text(topic.name, color = AppTheme.current().textSecondary, maxLines = 1, style = AppTheme.current().typography.labelSmall)
                    }
                }
                Text(agoText(note.updatedAt), color = AppTheme.current().textSecondary, style = AppTheme.current().typography.labelSmall)
            }
        }
        // Placed inside the card's Box so the dropdown is anchored to this card.
        NoteMenu(menu.expanded.value, { menu.expanded.value = false }, note, actions)
    }
}

/** A note's menu: pin or unpin, and move to Trash. */
@Composable
fun NoteMenu(expanded: Boolean, onDismiss: () -> Unit, note: Note, actions: NotesListActions) {
    Components.MenuGroup(
        expanded, onDismiss,
        listOf(
            MenuItem(if (note.pinned) "Unpin" else "Pin", { actions.onPin(note) }, icon = NotesIcons.pin),
            MenuItem("Move to Trash", { actions.onTrash(note) }, true, RoundedIcons.getDelete()),
        ),
    )
}

/**
 * Saves a copy with pinned flipped and returns what NotesEnv.save returns; the list follows
 * through NotesEnv's items.
 */
fun togglePinned(note: Note): Note = NotesEnv.save(note.copy(pinned = !note.pinned))

/** Moves [note] to the Trash; the snack's Undo restores it. */
fun trashNoteWithUndo(snack: SnackHost, note: Note) {
    // The note is trashed at once; Undo only calls restore with the same id and does not keep the
    // note itself.
    NotesEnv.trash(note.id)
    snack.show("Moved to Trash", "Undo") { NotesEnv.restore(note.id) }
}

fun restoreFromTrash(snack: SnackHost, id: String) {
    NotesEnv.restore(id)
    snack.show("Note restored")
}

fun restoreTopicFromTrash(snack: SnackHost, id: String) {
    NotesEnv.restoreTopic(id)
    snack.show("Topic restored")
}

/** The trash tab: deleted notes and archived topics. */
@Composable
fun TrashScreen(items: List<Note>) {
    val snack = LocalSnackHost.current
    // Trashed topics are sorted by name without regard to case; trashed notes keep the order
    // NoteQuery.trashed gives.
    TrashView(
        NoteQuery.trashed(items),
        NotesEnv.topicItems.filter { it.deleted }.sortedBy { it.name.lowercase() },
        { restoreTopicFromTrash(snack, it) },
        { restoreFromTrash(snack, it) },
    )
}

@Composable
fun TrashView(notes: List<Note>, topics: List<Topic>, onRestoreTopic: (String) -> Unit, onRestore: (String) -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(Spacing.lg), verticalArrangement = Arrangement.spacedBy(Spacing.sm)) {
        // The empty state shows only when there are neither trashed notes nor archived topics.
        if (notes.isEmpty() && topics.isEmpty()) {
            item {
                Components.EmptyState("Trash is empty", description = "Notes you move to Trash and topics you archive wait here.", icon = Symbol.Empty.icon)
            }
        }
        if (topics.isNotEmpty()) item { SectionLabel("Archived topics") }
        // The "topic:" prefix keeps topic keys apart from note keys in the same LazyColumn, even
        // if a topic and a note share an id.
        items(topics, key = { "topic:" + it.id }) { t ->
            Components.ListRow(t.name, trailing = {
                Components.Button("Restore", { onRestoreTopic(t.id) }, style = ButtonStyle.Ghost, description = "Restore ${t.name}")
            })
        }
        if (notes.isNotEmpty()) item { SectionLabel("Notes") }
        items(notes, key = { it.id }) { n ->
            val title = displayTitle(n)
            // ifEmpty turns an empty age text into null, so the row shows no caption rather than a
            // blank one.
            Components.ListRow(title, caption = agoText(n.updatedAt).ifEmpty { null }, trailing = {
                Components.Button("Restore", { onRestore(n.id) }, style = ButtonStyle.Ghost, description = "Restore $title")
            })
        }
    }
}

/** Hides the system bars while [on] (a note full screen); they come back when it turns off. */
@Composable
fun ImmersiveWhile(on: Boolean) {
    val view = LocalView.current
    // Keyed on view and on, so each change of on disposes the previous effect before registering
    // the new one.
    DisposableEffect(view, on) { registerImmersiveEffect(view, on) }
}

fun registerImmersiveEffect(view: View, on: Boolean): DisposableEffectResult {
    // The window is null when no Activity is found behind the view's context; the controller is
    // then null and every call on it is skipped.
    val window = unwrapContext(view.context)?.window
    val controller = window?.let { WindowInsetsControllerCompat(it, view) }
    // Bars are hidden only when on is true; on and the controller go to ImmersiveDisposeEffect for
    // the dispose step.
    if (on) controller?.hide(WindowInsets.Type.systemBars())
    return ImmersiveDisposeEffect(on, controller)
}

/** The activity behind [context], through any wrappers. */
fun unwrapContext(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> unwrapContext(context.baseContext)
    else -> null
}
