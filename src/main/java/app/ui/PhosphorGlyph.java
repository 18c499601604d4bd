package app.ui;

/**
 * Phosphor icon name plus variant; the one-argument constructor defaults to Regular.
 */
public final class PhosphorGlyph {
    public final String name;
    public final IconVariant variant;
    public PhosphorGlyph(String name) { this(name, IconVariant.Regular); }
    public PhosphorGlyph(String name, IconVariant variant) { this.name = name; this.variant = variant; }
}
