package fun.harshit.keelnotes.ui;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Captures every argument of EditorView so the body can be re-run given only the two invoke
 * arguments.
 */
public final class NoteEditorCallback implements Function2 {
    public final boolean preview;
    public final String title;
    public final Function1 onTitleChange;
    public final String topicId;
    public final Function1 onTopicChange;
    public final List topics;
    public final List attachments;
    public final String body;
    public final Function1 onBodyChange;
    public final TextFieldValue bodyField;
    public final Function1 onBodyFieldChange;
    public final boolean pinned;
    public final Function1 onPinnedChange;
    public final boolean checklistMode;
    public final Function0 onToggleChecklist;
    public final List checklistItems;
    public final List inkPages;
    public final int selectedIndex;
    public final boolean fullScreen;
    public final boolean readOnly;
    public final Function1 onFullScreenChange;
    public final Function0 onBack;
    public final List codeRefs;
    public final ScrollState scrollState;
    public final Function1 onOpenAttachment;
    public final Function1 onRemoveAttachment;
    public final Function1 onOpenCode;
    public final boolean showFormatBar;
    public final Modifier modifier;
    public final FormatActions formatActions;
    public final int accentColor;
    public final Modifier contentModifier;
    /**
     * changed through changed3 are EditorView's four $changed masks, changed4 and defaultFlags its
     * two $default masks; they are stored as given. Only the composer varies between calls.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int defaultFlags;

    /**
     * Arguments are purely positional and many share a type (Function1, boolean, List). Swapping, for
     * example, onTitleChange and onTopicChange still compiles, and the mistake shows only in
     * behaviour. Keep this order in step with the fields and with EditorView.
     */
    public NoteEditorCallback(boolean preview, String title, Function1 onTitleChange, String topicId, Function1 onTopicChange, List topics, List attachments, String body, Function1 onBodyChange, TextFieldValue bodyField, Function1 onBodyFieldChange, boolean pinned, Function1 onPinnedChange, boolean checklistMode, Function0 onToggleChecklist, List checklistItems, List inkPages, int selectedIndex, boolean fullScreen, boolean readOnly, Function1 onFullScreenChange, Function0 onBack, List codeRefs, ScrollState scrollState, Function1 onOpenAttachment, Function1 onRemoveAttachment, Function1 onOpenCode, boolean showFormatBar, Modifier modifier, FormatActions formatActions, int accentColor, Modifier contentModifier, int changed, int changed1, int changed2, int changed3, int changed4, int defaultFlags) {
        this.preview = preview; this.title = title; this.onTitleChange = onTitleChange; this.topicId = topicId; this.onTopicChange = onTopicChange;
        this.topics = topics; this.attachments = attachments; this.body = body; this.onBodyChange = onBodyChange; this.bodyField = bodyField;
        this.onBodyFieldChange = onBodyFieldChange; this.pinned = pinned; this.onPinnedChange = onPinnedChange; this.checklistMode = checklistMode;
        this.onToggleChecklist = onToggleChecklist; this.checklistItems = checklistItems; this.inkPages = inkPages; this.selectedIndex = selectedIndex;
        this.fullScreen = fullScreen; this.readOnly = readOnly; this.onFullScreenChange = onFullScreenChange; this.onBack = onBack; this.codeRefs = codeRefs;
        this.scrollState = scrollState; this.onOpenAttachment = onOpenAttachment; this.onRemoveAttachment = onRemoveAttachment; this.onOpenCode = onOpenCode;
        this.showFormatBar = showFormatBar; this.modifier = modifier; this.formatActions = formatActions; this.accentColor = accentColor;
        this.contentModifier = contentModifier; this.changed = changed; this.changed1 = changed1; this.changed2 = changed2; this.changed3 = changed3;
        this.changed4 = changed4; this.defaultFlags = defaultFlags;
    }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        Composer c = (Composer) composerArg;
        // Unboxing throws NullPointerException if the second argument is null.
        int ch = ((Integer) changedArg).intValue();
        // The captured values go first in declaration order, followed by the composer and the
        // masks (the first $changed with its low bit set, as a re-run forces it).
        NoteEditorKt.EditorView(this.preview, this.title, this.onTitleChange, this.topicId, this.onTopicChange, this.topics, this.attachments, this.body, this.onBodyChange, this.bodyField, this.onBodyFieldChange, this.pinned, this.onPinnedChange, this.checklistMode, this.onToggleChecklist, this.checklistItems, this.inkPages, this.selectedIndex, this.fullScreen, this.readOnly, this.onFullScreenChange, this.onBack, this.codeRefs, this.scrollState, this.onOpenAttachment, this.onRemoveAttachment, this.onOpenCode, this.showFormatBar, this.modifier, this.formatActions, this.accentColor, this.contentModifier, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3), this.changed4, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
