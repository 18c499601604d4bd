package `fun`.harshit.keelnotes.ui

/** The format bar's actions, one a tile (see FormatBar): inline marks, blocks, then links and media. */
class FormatActions(
    val onBold: () -> Unit,
    val onItalic: () -> Unit,
    val onStrike: () -> Unit,
    val onCode: () -> Unit,
    val onLink: () -> Unit,
    val onHeading: () -> Unit,
    val onList: () -> Unit,
    val onNumbered: () -> Unit,
    val onTasks: () -> Unit,
    val onQuote: () -> Unit,
    val onCodeBlock: () -> Unit,
    val onPhoto: () -> Unit,
    val onCamera: () -> Unit,
    val onInk: () -> Unit,
    val onPaste: () -> Unit,
)
