package fun.harshit.keelnotes.ui;

import L.K_2;

import R1.c_2;

import android.view.View;

import fun.harshit.keelnotes.data.Note;

public final class ViewCallbackDispatch implements c_2 {
    // Selects which one-argument function this instance runs.
    public final int kind;
    public final Object target;

    public ViewCallbackDispatch(int kind, Object target) { this.kind = kind; this.target = target; }

    /**
     * The value must match the kind: K_2 for 0, Float for 1, C0.A_2 otherwise. The target must
     * likewise be a View, L.f0_2, Note or SyncUi.
     */
    @Override public Object invoke(Object value) {
        int fn = this.kind;
        Object target = this.target;
        switch (fn) {
            case 0: return CodeScreenKt$CodeScreen$6.attachView((View) target, (K_2) value);
            // Unboxing throws NullPointerException if value is null.
            case 1: { float zoom = ((Float) value).floatValue(); return CodeScreenKt$CodeScreen$6.setZoom((L.f0_2) target, zoom); }
            case 2: return NotesHomeKt.describeNote((Note) target, (C0.A_2) value);
            default: return NotesHomeKt.describeSync((SyncUi) target, (C0.A_2) value);
        }
    }
}
