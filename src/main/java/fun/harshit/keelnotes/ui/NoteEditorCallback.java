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
    public final boolean isNew;
    public final String title;
    public final Function1 onTitleChange;
    public final String tags;
    public final Function1 onTagsChange;
    public final List tagSuggestions;
    public final List topics;
    public final String topic;
    public final Function1 onTopicChange;
    public final TextFieldValue bodyField;
    public final Function1 onBodyFieldChange;
    public final boolean preview;
    public final Function1 onPreviewChange;
    public final boolean pinned;
    public final Function0 onTogglePinned;
    public final List attachments;
    public final List checks;
    public final int wordCount;
    public final boolean saved;
    public final boolean fullScreen;
    public final Function1 onFullScreenChange;
    public final Function0 onBack;
    public final List menuItems;
    public final ScrollState scrollState;
    public final Function1 onToggleCheck;
    public final Function1 onAttachmentClick;
    public final Function1 onOpenCode;
    public final boolean wideCode;
    public final Modifier bodyModifier;
    public final FormatActions formatActions;
    public final int revealKey;
    public final Modifier modifier;
    /**
     * changed through changed3 are EditorView's four $changed masks, defaults and defaults1 its
     * two $default masks; they are stored as given. Only the composer varies between calls.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int defaults;
    public final int defaults1;

    /**
     * Arguments are purely positional and many share a type (Function1, boolean, List). Swapping, for
     * example, onTitleChange and onTagsChange still compiles, and the mistake shows only in
     * behaviour. Keep this order in step with the fields and with EditorView.
     */
    public NoteEditorCallback(boolean isNew, String title, Function1 onTitleChange, String tags, Function1 onTagsChange, List tagSuggestions, List topics, String topic, Function1 onTopicChange, TextFieldValue bodyField, Function1 onBodyFieldChange, boolean preview, Function1 onPreviewChange, boolean pinned, Function0 onTogglePinned, List attachments, List checks, int wordCount, boolean saved, boolean fullScreen, Function1 onFullScreenChange, Function0 onBack, List menuItems, ScrollState scrollState, Function1 onToggleCheck, Function1 onAttachmentClick, Function1 onOpenCode, boolean wideCode, Modifier bodyModifier, FormatActions formatActions, int revealKey, Modifier modifier, int changed, int changed1, int changed2, int changed3, int defaults, int defaults1) {
        this.isNew = isNew; this.title = title; this.onTitleChange = onTitleChange; this.tags = tags; this.onTagsChange = onTagsChange;
        this.tagSuggestions = tagSuggestions; this.topics = topics; this.topic = topic; this.onTopicChange = onTopicChange; this.bodyField = bodyField;
        this.onBodyFieldChange = onBodyFieldChange; this.preview = preview; this.onPreviewChange = onPreviewChange; this.pinned = pinned;
        this.onTogglePinned = onTogglePinned; this.attachments = attachments; this.checks = checks; this.wordCount = wordCount;
        this.saved = saved; this.fullScreen = fullScreen; this.onFullScreenChange = onFullScreenChange; this.onBack = onBack; this.menuItems = menuItems;
        this.scrollState = scrollState; this.onToggleCheck = onToggleCheck; this.onAttachmentClick = onAttachmentClick; this.onOpenCode = onOpenCode;
        this.wideCode = wideCode; this.bodyModifier = bodyModifier; this.formatActions = formatActions; this.revealKey = revealKey;
        this.modifier = modifier; this.changed = changed; this.changed1 = changed1; this.changed2 = changed2; this.changed3 = changed3;
        this.defaults = defaults; this.defaults1 = defaults1;
    }

    @Override public Object invoke(Object composerArg, Object changedArg) {
        Composer c = (Composer) composerArg;
        // Unboxing throws NullPointerException if the second argument is null.
        ((Integer) changedArg).intValue();
        // The captured values go first in declaration order, followed by the composer and the
        // masks (the first $changed with its low bit set, as a re-run forces it).
        NoteEditorKt.EditorView(this.isNew, this.title, this.onTitleChange, this.tags, this.onTagsChange, this.tagSuggestions, this.topics, this.topic, this.onTopicChange, this.bodyField, this.onBodyFieldChange, this.preview, this.onPreviewChange, this.pinned, this.onTogglePinned, this.attachments, this.checks, this.wordCount, this.saved, this.fullScreen, this.onFullScreenChange, this.onBack, this.menuItems, this.scrollState, this.onToggleCheck, this.onAttachmentClick, this.onOpenCode, this.wideCode, this.bodyModifier, this.formatActions, this.revealKey, this.modifier, c, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3), this.defaults, this.defaults1);
        return Unit.INSTANCE;
    }
}
