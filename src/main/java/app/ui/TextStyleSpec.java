package app.ui;

/**
 * Font name plus variant; the one-argument constructor defaults to Regular.
 */
public final class TextStyleSpec {
    public final String name;
    public final IconVariant style;
    public TextStyleSpec(String name) { this(name, IconVariant.Regular); }
    public TextStyleSpec(String name, IconVariant style) { this.name = name; this.style = style; }
}
