package app.ui;

/**
 * ToggleModifier reads titleStyle as Boolean and bodyStyle as String.
 */
public abstract class Typography {
    public static final L.A_2 titleStyle = new L.A_2(L.a0_2.g, new ConstantProvider(5));
    public static final L.A_2 bodyStyle = new L.A_2(L.a0_2.g, new ConstantProvider(6));
}
