/*
 * Saves an uncaught exception's stack trace to a file in the app's files directory, then passes
 * the exception to the handler that was installed before. On a later launch, `last` reads that
 * file back and `show` replaces an activity's content with it. Try again deletes the file through
 * `clear` before calling `retry`, so the next check finds nothing and normal startup runs.
 */
package `fun`.harshit.keelnotes

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import java.io.File
import java.util.Date

/**
 * Writes whatever threw to a file and, on the next launch, shows the report with a Copy button
 * and a way to try again.
 */
object CrashGuard {

    /**
     * The file sits under `filesDir`, so it outlives the crashed process and is removed along with
     * the app's data.
     */
    private const val FILE = "last_crash.txt"

    fun install(app: Application) {
        // This is captured before being replaced so the crash is still chained to the earlier
        // handler, if one exists.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            runCatching {
                // `runCatching` stops a failed write from throwing inside the handler and skipping
                // the chained call below.
                File(app.filesDir, FILE).writeText(
                    "Keel Notes 0.4.0, thread ${thread.name}, " +
                        "${Date()}\n\n${Log.getStackTraceString(e)}",
                )
            }
            previous?.uncaughtException(thread, e)
        }
    }

    /**
     * A missing file, a file holding only whitespace and any read error all return null, so
     * callers treat each of them as "no crash".
     */
    fun last(ctx: Context): String? = runCatching {
        val f = File(ctx.filesDir, FILE)
        if (!f.exists()) null else f.readText().ifBlank { null }
    }.getOrNull()

    /**
     * Both the result of `delete` and any exception are ignored, so a file that stays on disk will
     * be shown again.
     */
    fun clear(ctx: Context) { runCatching { File(ctx.filesDir, FILE).delete() } }

    /** Replaces the content with the crash report, built from plain views. */
    fun show(activity: Activity, report: String, retry: () -> Unit) {
        // Converts dp to whole pixels by truncating; at density 2.75, dp(16) gives 44.
        fun dp(v: Int) = (v * activity.resources.displayMetrics.density).toInt()
        fun text(s: String, size: Float, mono: Boolean = false, color: Int = Color.WHITE) =
            TextView(activity).apply {
                text = s
                textSize = size
                setTextColor(color)
                if (mono) typeface = Typeface.MONOSPACE
                setTextIsSelectable(true)
            }

        val col = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // The top padding is three side paddings, so at density 2.75 it is 132 px against 44
            // on the sides.
            setPadding(dp(16), dp(16) * 3, dp(16), dp(16))
            setBackgroundColor(Color.parseColor("#0C0A12"))
            addView(text("Keel Notes stopped last time", 20f))
            addView(
                text("This is why. Tap Copy and send it, or Try again.", 14f,
                    color = Color.parseColor("#B7A9FF"))
                    .apply { setPadding(0, dp(16) / 2, 0, dp(16)) },
            )
            addView(
                LinearLayout(activity).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.START
                    val copy = Button(activity).apply {
                        this.text = "Copy"
                        setOnClickListener {
                            val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cm.setPrimaryClip(ClipData.newPlainText("Keel Notes crash", report))
                            // Inside this `apply`, `text` resolves to the Copy button, so the
                            // button's own label changes.
                            text = "Copied"
                        }
                    }
                    val again = Button(activity).apply {
                        text = "Try again"
                        // The file is cleared before `retry`, because a recreated activity would
                        // otherwise find the same report and open this screen again.
                        setOnClickListener { clear(activity); retry() }
                    }
                    addView(copy); addView(again)
                },
            )
            // Only the first 6000 characters are displayed, but Copy places the whole report on
            // the clipboard.
            addView(
                text(report.take(6000), 11f, mono = true)
                    .apply { setPadding(0, dp(16), 0, 0) },
            )
        }
        // The column is full width and grows tall enough to scroll.
        val scroll = ScrollView(activity).apply {
            addView(col, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        activity.setContentView(scroll)
    }
}
