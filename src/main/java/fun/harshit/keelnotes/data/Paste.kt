/*
 * Converts pasted HTML to Markdown by passing one string through ordered regex replacements, each
 * private helper rendering one matched element. Pre blocks are fenced before the inline rules run,
 * leftover tags are stripped before entities are decoded, and &amp; is decoded last so that
 * &amp;lt; ends up as &lt; rather than <.
 */
package `fun`.harshit.keelnotes.data

object Paste {

    fun htmlToMarkdown(html: String): String {
        // Removing CR up front lets the later line splitting and trimEnd work on plain \n endings.
        var src = html.replace("\r", "")
        // drop things that are never content
        src = src.replace(Regex("(?is)<(script|style|head)[^>]*>.*?</\\1>"), "")
        src = src.replace(Regex("(?is)<!--.*?-->"), "")

        // block code first — its inner markup is mostly noise, code stays verbatim
        src = src.replace(Regex("(?is)<pre[^>]*>(.*?)</pre>"), ::codeBlock)
        // headings
        src = src.replace(Regex("(?is)<h([1-6])[^>]*>(.*?)</h\\1>"), ::heading)
        // links
        src = src.replace(Regex("(?is)<a\\s[^>]*href\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>(.*?)</a>"), ::link)
        // images; inline data URIs are dropped
        src = src.replace(Regex("(?is)<img\\s[^>]*src\\s*=\\s*[\"']([^\"']*)[\"'][^>]*>"), ::image)
        // inline formatting
        src = src.replace(Regex("(?is)<(b|strong)\\b[^>]*>(.*?)</\\1>"), ::bold)
        src = src.replace(Regex("(?is)<(i|em)\\b[^>]*>(.*?)</\\1>"), ::italic)
        // The \b boundary keeps <s from matching span or strong tags.
        src = src.replace(Regex("(?is)<(s|strike|del)\\b[^>]*>(.*?)</\\1>"), ::strikethrough)
        // Runs after pre handling, so code inside pre blocks is already fenced and stripped of
        // tags.
        src = src.replace(Regex("(?is)<code[^>]*>(.*?)</code>"), ::inlineCode)
        // blockquotes
        src = src.replace(Regex("(?is)<blockquote[^>]*>(.*?)</blockquote>"), ::blockquote)
        // list items become markdown bullets
        src = src.replace(Regex("(?is)<li\\b[^>]*>"), "\n- ")
        // structural breaks
        src = src.replace(Regex("(?is)<br\\s*/?>"), "\n")
        // Closing block tags add a blank line; surplus newlines collapse later.
        src = src.replace(Regex("(?is)</(p|div|tr|ul|ol|table)>"), "\n\n")
        src = src.replace(Regex("(?is)</t[dh]>"), " | ")
        // whatever tags are left are noise
        src = src.replace(Regex("(?is)<[^>]+>"), "")
        // decode the entities that actually survive into reading text
        src = src.replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&")
        // tidy
        src = src.lines().joinToString("\n") { it.trimEnd() }
        // Three or more newlines collapse to one blank line, so "a\n\n\n\nb" becomes "a\n\nb".
        src = src.replace(Regex("\n{3,}"), "\n\n").trim()
        return src
    }

    private fun heading(m: MatchResult): CharSequence {
        // Parsing cannot fail because the pattern only captures a digit from 1 to 6; an h3 gives
        // "###".
        val level = m.groupValues[1].toInt()
        return "\n\n" + "#".repeat(level) + " " + m.groupValues[2].trim() + "\n\n"
    }

    private fun link(m: MatchResult): CharSequence {
        // Tags nested inside the anchor are dropped from the link text.
        val text = m.groupValues[2].replace(Regex("(?is)<[^>]+>"), "").trim()
        val href = m.groupValues[1]
        return "[$text]($href)"
    }

    private fun image(m: MatchResult): CharSequence {
        val src = m.groupValues[1]
        // A data: source returns an empty string, which removes the image entirely.
        if (src.startsWith("data:")) return ""
        // Alt is searched for in the whole tag; when it is absent the result is empty, giving
        // ![](src).
        val alt = Regex("(?is)alt\\s*=\\s*[\"']([^\"']*)[\"']")
            .find(m.value)?.groupValues?.get(1).orEmpty()
        return "![$alt]($src)"
    }

    /**
     * Group 2 is the content, since group 1 holds the matched tag name.
     */
    private fun bold(m: MatchResult): CharSequence = "**" + m.groupValues[2] + "**"
    private fun italic(m: MatchResult): CharSequence = "*" + m.groupValues[2] + "*"
    private fun strikethrough(m: MatchResult): CharSequence = "~~" + m.groupValues[2] + "~~"
    private fun inlineCode(m: MatchResult): CharSequence = "`" + m.groupValues[1] + "`"

    private fun blockquote(m: MatchResult): CharSequence {
        val body = m.groupValues[1].trim()
        // Every line, blank ones included, gets the "> " prefix.
        val quoted = body.lines().joinToString("\n") { "> " + it }
        return "\n\n" + quoted + "\n\n"
    }

    private fun codeBlock(m: MatchResult): CharSequence {
        // keep the code verbatim, just drop any inner tags
        val code = m.groupValues[1].replace(Regex("(?is)<[^>]+>"), "")
        return "\n\n```\n$code\n```\n\n"
    }
}
