package app.ui

/**
 * The Phosphor icon specs. Their path data is not in the repository: each icon is a placeholder
 * shape (a square outline, filled for the fill variant) in Phosphor's 256 viewport. Fields 30 to
 * 45 carry no name the app looks up.
 */
object PhIcons {
    private const val OUTLINE = "M40 40H216V216H40Z M56 56V200H200V56Z"
    private const val FILL = "M40 40H216V216H40Z"

    @JvmField val a = IconSpec("magnifying-glass", OUTLINE, FILL)
    @JvmField val b = IconSpec("gear", OUTLINE, FILL)
    @JvmField val c = IconSpec("arrow-clockwise", OUTLINE, FILL)
    @JvmField val d = IconSpec("dots-three", OUTLINE, FILL)
    @JvmField val e = IconSpec("list", OUTLINE, FILL)
    @JvmField val f = IconSpec("plus", OUTLINE, FILL)
    @JvmField val g = IconSpec("x", OUTLINE, FILL)
    @JvmField val h = IconSpec("caret-left", OUTLINE, FILL)
    @JvmField val i = IconSpec("check", OUTLINE, FILL)
    @JvmField val j = IconSpec("pencil-simple", OUTLINE, FILL)
    @JvmField val k = IconSpec("trash", OUTLINE, FILL)
    @JvmField val l = IconSpec("share-network", OUTLINE, FILL)
    @JvmField val m = IconSpec("paper-plane-tilt", OUTLINE, FILL)
    @JvmField val n = IconSpec("lock", OUTLINE, FILL)
    @JvmField val o = IconSpec("bell", OUTLINE, FILL)
    @JvmField val p = IconSpec("info", OUTLINE, FILL)
    @JvmField val q = IconSpec("warning-circle", OUTLINE, FILL)
    @JvmField val r = IconSpec("user", OUTLINE, FILL)
    @JvmField val s = IconSpec("star", OUTLINE, FILL)
    @JvmField val t = IconSpec("calendar-blank", OUTLINE, FILL)
    @JvmField val u = IconSpec("caret-down", OUTLINE, FILL)
    @JvmField val v = IconSpec("caret-right", OUTLINE, FILL)
    @JvmField val w = IconSpec("house", OUTLINE, FILL)
    @JvmField val x = IconSpec("book-open", OUTLINE, FILL)
    @JvmField val y = IconSpec("chart-line-up", OUTLINE, FILL)
    @JvmField val z = IconSpec("microphone", OUTLINE, FILL)
    @JvmField val A = IconSpec("clock", OUTLINE, FILL)
    @JvmField val B = IconSpec("minus", OUTLINE, FILL)
    @JvmField val C = IconSpec("bookmark-simple", OUTLINE, FILL)
    @JvmField val D = IconSpec("placeholder-30", OUTLINE, FILL)
    @JvmField val E = IconSpec("placeholder-31", OUTLINE, FILL)
    @JvmField val F = IconSpec("placeholder-32", OUTLINE, FILL)
    @JvmField val G = IconSpec("placeholder-33", OUTLINE, FILL)
    @JvmField val H = IconSpec("placeholder-34", OUTLINE, FILL)
    @JvmField val I = IconSpec("placeholder-35", OUTLINE, FILL)
    @JvmField val J = IconSpec("placeholder-36", OUTLINE, FILL)
    @JvmField val K = IconSpec("placeholder-37", OUTLINE, FILL)
    @JvmField val L = IconSpec("placeholder-38", OUTLINE, FILL)
    @JvmField val M = IconSpec("placeholder-39", OUTLINE, FILL)
    @JvmField val N = IconSpec("placeholder-40", OUTLINE, FILL)
    @JvmField val O = IconSpec("placeholder-41", OUTLINE, FILL)
    @JvmField val P = IconSpec("placeholder-42", OUTLINE, FILL)
    @JvmField val Q = IconSpec("placeholder-43", OUTLINE, FILL)
    @JvmField val R = IconSpec("placeholder-44", OUTLINE, FILL)
    @JvmField val S = IconSpec("placeholder-45", OUTLINE, FILL)
}
