package `fun`.harshit.keelnotes.data

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/** File discipline around [NoteCodec]: atomic write + backup in, loss-proof out. */
object FileIo {

    /**
     * Write `file` atomically: a `.tmp` sibling written first, then moved over
     * the target, with the previous committed content kept as a `.bak`.
     */
    @Throws(IOException::class)
    fun writeAtomic(file: File, text: String) {
        file.parentFile?.mkdirs()
        val tmp = File("${file.path}.tmp")
        // The full text lands in the temp file before the target is touched, so a failure here
        // leaves the target intact.
        tmp.writeText(text)
        if (file.exists())
            // The backup is taken before the move, so .bak keeps the previous committed content
            // even if the move then fails.
            Files.copy(file.toPath(), File("${file.path}.bak").toPath(),
                StandardCopyOption.REPLACE_EXISTING)
        try {
            // ATOMIC_MOVE throws on file systems that can't rename atomically, which is why the
            // plain move below is the fallback.
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.ATOMIC_MOVE,
                StandardCopyOption.REPLACE_EXISTING)
        } catch (_: Exception) {
            // Without atomic rename: an ordinary replace-move. Still backed up above.
            Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }

    /**
     * Read the notes from the file, falling back to `.bak`. A copy that can't be
     * read or decoded is moved aside as `.damaged-<now>`; if neither copy decodes,
     * the result is empty.
     */
    fun load(file: File, now: Long = System.currentTimeMillis()): List<Note> {
        // The primary file is tried first. .bak is only reached when the primary is missing or
        // does not decode.
        for (f in listOf(file, File("${file.path}.bak"))) {
            if (!f.exists()) continue
            // A read error passes null to decodeAll, the same path as content that does not
            // decode.
            val decoded = NoteCodec.decodeAll(runCatching { f.readText() }.getOrNull())
            if (decoded != null) return decoded
            // Keep the bytes around, but out of the way.
            runCatching {
                // Renaming keeps a bad copy from being tried again on the next load. A failed
                // rename is ignored.
                Files.move(f.toPath(), File("${f.path}.damaged-$now").toPath(),
                    StandardCopyOption.REPLACE_EXISTING)
            }
        }
        return emptyList()
    }
}
