package app.ui

/** One step of the type scale: size and line height in sp, letter spacing, weight. */
class TypeSpec(
    @JvmField val sizeSp: Float,
    @JvmField val lineHeight: Float,
    @JvmField val letterSpacing: Float,
    @JvmField val weight: Int,
)
