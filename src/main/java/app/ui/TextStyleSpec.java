package app.ui;

/**
 * Font name plus variant; the one-argument constructor defaults to Regular.
 */
public final class TextStyleSpec {
    public final String name;
    public final TextVariant style;
    public TextStyleSpec(String name) { this(name, TextVariant.Regular); }
    public TextStyleSpec(String name, TextVariant style) { this.name = name; this.style = style; }
}
