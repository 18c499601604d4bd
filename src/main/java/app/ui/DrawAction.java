package app.ui;

/**
 * Kinds 0, 2 and 3 read a Number from the state. Kind 1 and the default read e0.B_2. A mismatch
 * throws ClassCastException.
 */
public final class DrawAction implements R1.c_2 {
    public final int kind;
    public final L.n1_2 $selectedOffset;

    public DrawAction(L.n1_2 state, int kind) {
        this.kind = kind;
        this.$selectedOffset = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                e0.O_2 layerScope = (e0.O_2) obj;
                float value = ((Number) this.$selectedOffset.getValue()).floatValue();
                ((e0.n0_2) layerScope).a(value);
                return E1.H_2.a;
            }
            case 1: {
                g0.f_2 drawContent = (g0.f_2) obj;
                g0.f_2.H(0.0f, 126, ((e0.B_2) this.$selectedOffset.getValue()).a, 0L, drawContent);
                return E1.H_2.a;
            }
            // Cases 2 and 3 are identical, as are case 1 and the default.
            case 2: {
                e0.O_2 layerScope = (e0.O_2) obj;
                float value = ((Number) this.$selectedOffset.getValue()).floatValue();
                e0.n0_2 layer = (e0.n0_2) layerScope;
                layer.g(value);
                // The state is read a second time rather than reusing value.
                layer.h(((Number) this.$selectedOffset.getValue()).floatValue());
                return E1.H_2.a;
            }
            case 3: {
                e0.O_2 layerScope = (e0.O_2) obj;
                float value = ((Number) this.$selectedOffset.getValue()).floatValue();
                e0.n0_2 layer = (e0.n0_2) layerScope;
                layer.g(value);
                layer.h(((Number) this.$selectedOffset.getValue()).floatValue());
                return E1.H_2.a;
            }
            default: {
                g0.f_2 drawContent = (g0.f_2) obj;
                g0.f_2.H(0.0f, 126, ((e0.B_2) this.$selectedOffset.getValue()).a, 0L, drawContent);
                return E1.H_2.a;
            }
        }
    }
}
