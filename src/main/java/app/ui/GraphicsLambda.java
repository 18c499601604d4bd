package app.ui;

/**
 * The constructor fixes kind. The first constructor stores an L.n1_2 in target and the second
 * stores a TileState, and invoke casts target to match.
 */
public final class GraphicsLambda implements R1.c_2 {
    public final int kind;
    public final boolean active;
    public final float amount;
    public final Object target;

    public GraphicsLambda(boolean active, float amount, L.n1_2 progress) {
        this.kind = 0;
        this.active = active;
        this.amount = amount;
        this.target = progress;
    }

    public GraphicsLambda(boolean active, TileState state, float amount) {
        this.kind = 1;
        this.active = active;
        this.target = state;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // Scales and fades the layer according to the animated progress
                e0.O_2 scope = (e0.O_2) obj;
                boolean fixedScale = this.active;
                L.n1_2 progress = (L.n1_2) this.target;
                float f;
                if (fixedScale) {
                    f = 1.0f;
                } else {
                    // For example, amount 0.9 with progress 1 gives 1 - 1 * 0.1 = 0.9, and
                    // progress 0 gives 1.0. When active is set, f stays 1.0.
                    float range = 1.0f - amount;
                    f = 1.0f - ((Number) progress.getValue()).floatValue() * range;
                }
                e0.n0_2 layer = (e0.n0_2) scope;
                layer.g(f);
                layer.h(f);
                // This value does not depend on active: progress 0 gives 1.0 and progress 1 gives
                // 0.85.
                layer.a(1.0f - ((Number) progress.getValue()).floatValue() * 0.15f);
                return E1.H_2.a;
            }
            default: {
                g0.f_2 drawScope = (g0.f_2) obj;
                TileState state = (TileState) this.target;
                if (this.active) {
                    // Drawn only when active, with 0.4 for an emphasized tile and 0.25 otherwise.
                    g0.f_2.H(0.0f, 126, e0.B_2.b(AppTheme.colors().outline, state.emphasized ? 0.4f : 0.25f), 0L, drawScope);
                }
                // Always drawn, after the outline call, with amount passed straight into the
                // surface color call.
                g0.f_2.H(0.0f, 126, e0.B_2.b(AppTheme.colors().surface, amount), 0L, drawScope);
                // The two-color gradient is drawn last, and only for shaded tiles.
                if (state.shaded) {
                    e0.s_2 brushFactory = e0.t_2.Companion;
                    e0.B_2[] colors = new e0.B_2[2];
                    long shade = e0.B_2.b(e0.B_2.c, 0.1f);
                    colors[0] = new e0.B_2(shade);
                    long transparent = e0.B_2.f;
                    colors[1] = new e0.B_2(transparent);
                    g0.f_2.x0(drawScope, e0.s_2.d(brushFactory, F1.q_2.j0(colors)), 0L, 0L, 0.0f, null, 0, 126);
                }
                return E1.H_2.a;
            }
        }
    }
}
