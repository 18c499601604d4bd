package app.ui;

import kotlinx.serialization.descriptors.SerialDescriptorImpl;

/**
 * Kind 0 sets the menu's expanded flag to true. Any other kind delegates to
 * SerialDescriptorImpl.a.
 */
public final class ResetAction implements R1.a_2 {
    public final int kind;
    public final Object owner;

    public ResetAction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MenuState) owner).expanded.setValue(Boolean.TRUE);
                return E1.H_2.a;
            default:
                return SerialDescriptorImpl.a((SerialDescriptorImpl) owner);
        }
    }
}
