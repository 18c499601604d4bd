/*
 * Defines a fixed set of named icon specs, exposed as static fields to Java through @JvmField on
 * the object. Every entry passes the same OUTLINE and FILL pair, so all of them draw the same
 * shape and differ only by their name string. Each spec is created when the object initializes,
 * not on first use.
 */
package app.ui

/**
 * The Phosphor icon specs. Their path data is not in the repository: each icon is a placeholder
 * shape (a square outline, filled for the fill variant) in Phosphor's 256 viewport. Fields 30 to
 * 45 carry no name the app looks up.
 */
object PhIcons {
    /**
     * The outer square runs clockwise and the inner one anticlockwise, so under either fill rule
     * the inner area is a hole. That leaves a frame 16 units wide, since 56 minus 40 is 16.
     */
    private const val OUTLINE = "M40 40H216V216H40Z M56 56V200H200V56Z"
    /**
     * Only the outer square, so the fill variant covers a solid 176 by 176 area (216 minus 40).
     */
    private const val FILL = "M40 40H216V216H40Z"

    /**
     * The names are kebab-case strings. Renaming a field changes only the Java and Kotlin
     * accessor, while changing the string changes the spec's name.
     */
    @JvmField val magnifyingGlass = IconSpec("magnifying-glass", OUTLINE, FILL)
    @JvmField val gear = IconSpec("gear", OUTLINE, FILL)
    @JvmField val arrowClockwise = IconSpec("arrow-clockwise", OUTLINE, FILL)
    @JvmField val dotsThree = IconSpec("dots-three", OUTLINE, FILL)
    @JvmField val list = IconSpec("list", OUTLINE, FILL)
    @JvmField val plus = IconSpec("plus", OUTLINE, FILL)
    @JvmField val x = IconSpec("x", OUTLINE, FILL)
    @JvmField val caretLeft = IconSpec("caret-left", OUTLINE, FILL)
    @JvmField val check = IconSpec("check", OUTLINE, FILL)
    @JvmField val pencilSimple = IconSpec("pencil-simple", OUTLINE, FILL)
    @JvmField val trash = IconSpec("trash", OUTLINE, FILL)
    @JvmField val shareNetwork = IconSpec("share-network", OUTLINE, FILL)
    @JvmField val paperPlaneTilt = IconSpec("paper-plane-tilt", OUTLINE, FILL)
    @JvmField val lock = IconSpec("lock", OUTLINE, FILL)
    @JvmField val bell = IconSpec("bell", OUTLINE, FILL)
    @JvmField val info = IconSpec("info", OUTLINE, FILL)
    @JvmField val warningCircle = IconSpec("warning-circle", OUTLINE, FILL)
    @JvmField val user = IconSpec("user", OUTLINE, FILL)
    @JvmField val star = IconSpec("star", OUTLINE, FILL)
    @JvmField val calendarBlank = IconSpec("calendar-blank", OUTLINE, FILL)
    @JvmField val caretDown = IconSpec("caret-down", OUTLINE, FILL)
    @JvmField val caretRight = IconSpec("caret-right", OUTLINE, FILL)
    @JvmField val house = IconSpec("house", OUTLINE, FILL)
    @JvmField val bookOpen = IconSpec("book-open", OUTLINE, FILL)
    @JvmField val chartLineUp = IconSpec("chart-line-up", OUTLINE, FILL)
    @JvmField val microphone = IconSpec("microphone", OUTLINE, FILL)
    @JvmField val clock = IconSpec("clock", OUTLINE, FILL)
    @JvmField val minus = IconSpec("minus", OUTLINE, FILL)
    @JvmField val bookmarkSimple = IconSpec("bookmark-simple", OUTLINE, FILL)
    /**
     * Sixteen entries, 30 through 45, follow one pattern: the field name without the dash and the
     * string with it.
     */
    @JvmField val placeholder30 = IconSpec("placeholder-30", OUTLINE, FILL)
    @JvmField val placeholder31 = IconSpec("placeholder-31", OUTLINE, FILL)
    @JvmField val placeholder32 = IconSpec("placeholder-32", OUTLINE, FILL)
    @JvmField val placeholder33 = IconSpec("placeholder-33", OUTLINE, FILL)
    @JvmField val placeholder34 = IconSpec("placeholder-34", OUTLINE, FILL)
    @JvmField val placeholder35 = IconSpec("placeholder-35", OUTLINE, FILL)
    @JvmField val placeholder36 = IconSpec("placeholder-36", OUTLINE, FILL)
    @JvmField val placeholder37 = IconSpec("placeholder-37", OUTLINE, FILL)
    @JvmField val placeholder38 = IconSpec("placeholder-38", OUTLINE, FILL)
    @JvmField val placeholder39 = IconSpec("placeholder-39", OUTLINE, FILL)
    @JvmField val placeholder40 = IconSpec("placeholder-40", OUTLINE, FILL)
    @JvmField val placeholder41 = IconSpec("placeholder-41", OUTLINE, FILL)
    @JvmField val placeholder42 = IconSpec("placeholder-42", OUTLINE, FILL)
    @JvmField val placeholder43 = IconSpec("placeholder-43", OUTLINE, FILL)
    @JvmField val placeholder44 = IconSpec("placeholder-44", OUTLINE, FILL)
    @JvmField val placeholder45 = IconSpec("placeholder-45", OUTLINE, FILL)
}
