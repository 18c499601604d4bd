/*
 * Checks Paste.htmlToMarkdown, which turns pasted HTML into Markdown. Emphasis tags become
 * markers, and headings, lists, quotes and pre blocks take their Markdown forms. Links and images
 * become Markdown syntax, and entities are decoded once. Head, script, comments and inline data
 * images are removed.
 */
package `fun`.harshit.keelnotes.data

import org.junit.Assert.assertEquals
import org.junit.Test

class PasteTest {
    private fun md(html: String) = Paste.htmlToMarkdown(html)

    @Test
    fun inlineFormatting() {
        // An attribute such as class=x does not stop a tag from matching. b and strong both give
        // "**", i and em give "*", and del gives "~~".
        assertEquals(
            "A **b** **s** *i* *e* ~~d~~ `c`",
            md("<p>A <b>b</b> <strong>s</strong> <i>i</i> <em class=x>e</em> <del>d</del> <code>c</code></p>"),
        )
        // A tag name is not the start of a longer one: <body>, <br>, <span> are no <b> or <s>.
        assertEquals("Hi **there**\nx ~~y~~", md("<body>Hi <b>there</b><br><span>x</span> <s>y</s></body>"))
    }

    @Test
    fun blocks() {
        // h2 becomes "## ", each li a "- " line, and every quote line gets "> ". pre becomes a
        // fence whose content loses inner tags and has "&lt;" decoded to "<"; blocks are separated
        // by blank lines.
        assertEquals(
            "## Title\n\n- one\n- two\n\n> q1\n> q2\n\n```\nx < y\n```",
            md("<h2 class='x'>Title</h2><ul><li>one</li><li>two</li></ul>" +
                "<blockquote>q1\nq2</blockquote><pre><b>x</b> &lt; y</pre>"),
        )
    }

    @Test
    fun linksImagesEntitiesAndNoise() {
        // br gives a newline and table cells are joined with " | ". "&amp;lt;" is decoded only
        // once, so it stays "&lt;".
        assertEquals(
            "[E](https://e.com) ![P](p.png)\n&lt; \"q\" 's'\na | b |",
            md("<head><title>T</title></head><script>x()</script><!-- <b>c</b> -->" +
                "<a href=\"https://e.com\"><b>E</b></a> <img src='p.png' alt='P'><img src=\"data:image/png;base64,AA\">" +
                "<br>&amp;lt; &quot;q&quot; &#39;s&#39;&nbsp;<br/><table><tr><td>a</td><td>b</td></tr></table>"),
        )
        // CRLF is normalised, runs of blank lines shrink to one, and trailing spaces are trimmed.
        assertEquals("a\n\nb", md("a\r\n\r\n\r\n\r\nb  "))
    }
}
