package fun.harshit.keelnotes.ui;

import K0.I_2;

import R1.c_2;

import java.util.List;

/**
 * Captures every argument of editorView so the body can be re-run given only the two invoke
 * arguments.
 */
public final class NoteEditorCallback implements R1.e_2 {
    public final boolean preview;
    public final String title;
    public final c_2 onTitleChange;
    public final String topicId;
    public final c_2 onTopicChange;
    public final List topics;
    public final List attachments;
    public final String body;
    public final c_2 onBodyChange;
    public final I_2 bodyField;
    public final c_2 onBodyFieldChange;
    public final boolean pinned;
    public final c_2 onPinnedChange;
    public final boolean checklistMode;
    public final R1.a_2 onToggleChecklist;
    public final List checklistItems;
    public final List inkPages;
    public final int selectedIndex;
    public final boolean fullScreen;
    public final boolean readOnly;
    public final c_2 onFullScreenChange;
    public final R1.a_2 onBack;
    public final List codeRefs;
    public final o.E0_2 scrollState;
    public final c_2 onOpenAttachment;
    public final c_2 onRemoveAttachment;
    public final c_2 onOpenCode;
    public final boolean showFormatBar;
    public final X.q_2 modifier;
    public final FormatActions formatActions;
    public final int accentColor;
    public final X.q_2 contentModifier;
    /**
     * changed through changed4 and defaultFlags are stored as given and passed unchanged on every
     * re-run. Only the second invoke argument varies between calls.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    public final int changed4;
    public final int defaultFlags;

    /**
     * Arguments are purely positional and many share a type (c_2, boolean, List). Swapping, for
     * example, onTitleChange and onTopicChange still compiles, and the mistake shows only in
     * behaviour. Keep this order in step with the fields and with editorView.
     */
    public NoteEditorCallback(boolean preview, String title, c_2 onTitleChange, String topicId, c_2 onTopicChange, List topics, List attachments, String body, c_2 onBodyChange, I_2 bodyField, c_2 onBodyFieldChange, boolean pinned, c_2 onPinnedChange, boolean checklistMode, R1.a_2 onToggleChecklist, List checklistItems, List inkPages, int selectedIndex, boolean fullScreen, boolean readOnly, c_2 onFullScreenChange, R1.a_2 onBack, List codeRefs, o.E0_2 scrollState, c_2 onOpenAttachment, c_2 onRemoveAttachment, c_2 onOpenCode, boolean showFormatBar, X.q_2 modifier, FormatActions formatActions, int accentColor, X.q_2 contentModifier, int changed, int changed1, int changed2, int changed3, int changed4, int defaultFlags) {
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
        L.m_2 c = (L.m_2) composerArg;
        // Unboxing throws NullPointerException if the second argument is null.
        int ch = ((Integer) changedArg).intValue();
        // The captured values go first in declaration order, followed by the cast first argument
        // and the unboxed int.
        return NoteEditorKt.editorView(this.preview, this.title, this.onTitleChange, this.topicId, this.onTopicChange, this.topics, this.attachments, this.body, this.onBodyChange, this.bodyField, this.onBodyFieldChange, this.pinned, this.onPinnedChange, this.checklistMode, this.onToggleChecklist, this.checklistItems, this.inkPages, this.selectedIndex, this.fullScreen, this.readOnly, this.onFullScreenChange, this.onBack, this.codeRefs, this.scrollState, this.onOpenAttachment, this.onRemoveAttachment, this.onOpenCode, this.showFormatBar, this.modifier, this.formatActions, this.accentColor, this.contentModifier, this.changed, this.changed1, this.changed2, this.changed3, this.changed4, this.defaultFlags, c, ch);
    }
}
