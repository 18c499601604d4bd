/*
 * Checks Markdown.parse, which splits note text into blocks that each record the zero-based line
 * they start on. It also checks Markdown.inline, which turns text into nested spans, and
 * Markdown.plain, which flattens spans back to text. Cases cover headings, paragraphs, rules,
 * fences, nested quotes, lists with checkboxes and depth, pipe tables with alignment, links,
 * images, emphasis, autolinks and escapes.
 */
package `fun`.harshit.keelnotes.data

import `fun`.harshit.keelnotes.data.MdInline.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MarkdownTest {
    /**
     * Shorthand for content that is a single unformatted text span.
     */
    private fun t(s: String) = listOf(Text(s))

    @Test
    fun headings() {
        assertEquals(
            listOf(
                MdBlock.Heading(0, 1, t("A")), MdBlock.Heading(1, 2, t("C#")),
                MdBlock.Heading(2, 2, t("Title")), MdBlock.Paragraph(3, t("#tag")),
                MdBlock.Paragraph(5, t("####### seven")),
            ),
            Markdown.parse("# A\n## C#\n## Title ##\n#tag\n\n####### seven"),
        )
    }

    @Test
    fun paragraphsEndAtBlankLineOrNextBlock() {
        // The text runs "one"(0), "two"(1), blank(2), "three"(3), "---"(4), "four"(5) and "-
        // x"(6). The first two lines join with a Break, "---" right after "three" is a rule rather
        // than a heading underline, and "- x" starts a list with no blank line before it.
        val b = Markdown.parse("one\ntwo\n\nthree\n---\nfour\n- x")
        assertEquals(MdBlock.Paragraph(0, listOf(Text("one"), Break, Text("two"))), b[0])
        assertEquals(MdBlock.Paragraph(3, t("three")), b[1])
        assertEquals(MdBlock.Rule(4), b[2])
        assertEquals(MdBlock.Paragraph(5, t("four")), b[3])
        assertTrue(b[4] is MdBlock.Items)
        // "* * *", "___" and "- - -" are all rules, so the spaced dashes are not read as a list
        // item.
        assertEquals(listOf(MdBlock.Rule(0), MdBlock.Rule(1), MdBlock.Rule(2)), Markdown.parse("* * *\n___\n- - -"))
    }

    @Test
    fun fencesKeepTextAndCloseOnlyOnTheirOwnMarker() {
        // A "~~~" fence closes only on "~~~", so the "```" inside it stays code, and the info word
        // is lower-cased. An unclosed fence runs to the end of the text, and markup inside code is
        // left as is.
        assertEquals(
            listOf(MdBlock.Code(0, "kotlin", "**x**\n```"), MdBlock.Paragraph(4, t("after")),
                MdBlock.Code(5, "", "open")),
            Markdown.parse("~~~ Kotlin\n**x**\n```\n~~~\nafter\n```\nopen"),
        )
    }

    @Test
    fun quotesNestWithAbsoluteLines() {
        // Each block inside a quote keeps its line number in the whole text, not its line within
        // the quote. "> >" opens a quote inside a quote, which can itself hold a heading and a
        // fence.
        assertEquals(
            listOf(MdBlock.Paragraph(0, t("p")), MdBlock.Quote(1, listOf(
                MdBlock.Paragraph(1, t("a")),
                MdBlock.Quote(2, listOf(MdBlock.Heading(2, 1, t("b")), MdBlock.Code(3, "", "c"))),
            ))),
            Markdown.parse("p\n> a\n> > # b\n> > ```\n> > c"),
        )
    }

    @Test
    fun listItems() {
        // Ordered markers may use "." or ")" and keep their written numbers. The blank line
        // separates the ordered list from the bullet list, and "-", "*" and "+" bullets mix within
        // one list.
        val b = Markdown.parse("3. a\n10) b\n\n- [x] done\n  * [ ] todo\n\t+ plain\n              - deep")
        val ol = b[0] as MdBlock.Items
        assertTrue(ol.ordered)
        assertEquals(listOf(3, 10), ol.items.map { it.number })
        val ul = b[1] as MdBlock.Items
        assertEquals(false, ul.ordered)
        assertEquals(3, ul.line)
        assertEquals(listOf(3, 4, 5, 6), ul.items.map { it.line })
        // "[x]" gives true, "[ ]" false, and items without a box give null.
        assertEquals(listOf(true, false, null, null), ul.items.map { it.checked })
        // Depth follows indentation: two spaces give 1, a tab gives 2, and the fourteen-space line
        // gives 6.
        assertEquals(listOf(0, 1, 2, 6), ul.items.map { it.depth })
        assertEquals(listOf("done", "todo", "plain", "deep"), ul.items.map { Markdown.plain(it.content) })
    }

    @Test
    fun tableWithAlignmentAndEscapedPipe() {
        // The delimiter row sets alignment codes 0, 1, 2 and 3 from "---", ":--", ":-:" and "--:".
        // A "\|" is a literal pipe even inside backticks, and each cell is parsed for inline
        // spans. The blank line ends the table.
        assertEquals(
            listOf(MdBlock.Table(0, listOf(t("a"), t("b"), t("c"), t("d")), listOf(0, 1, 2, 3),
                listOf(listOf(t("1"), listOf(Code("x|y")), listOf(Bold(t("z"))), t("4")))), MdBlock.Paragraph(4, t("end"))),
            Markdown.parse("| a | b | c | d |\n|---|:--|:-:|--:|\n| 1 | `x\\|y` | **z** | 4 |\n\nend"),
        )
    }

    @Test
    fun inlineSpans() {
        // Double backticks allow a backtick inside code, with one space trimmed from each side.
        // Image alt text stays raw, while link text is parsed. A link URL may hold balanced
        // parentheses and its quoted title is dropped, and "[n] (o)" with a space between stays
        // text.
        assertEquals(
            listOf(Code("a`b"), Text(" "), Image("alt *x*", "att:1"), Text(" "),
                Link(listOf(Text("go "), Italic(t("now"))), "https://e.x/a_(b)"), Text(" [n] (o))")),
            Markdown.inline("`` a`b `` ![alt *x*](att:1) [go *now*](https://e.x/a_(b) \"T\") [n] (o))"),
        )
        // Underscores inside a word, as in snake_case_, do not emphasise. "** x**", with a space
        // after the opener, and an unmatched "``" both stay literal text.
        assertEquals(
            listOf(Bold(listOf(Text("b "), Italic(t("i")))), Text(" "), Italic(t("u")), Text(" snake_case_ "),
                Strike(t("s")), Text(" ** x** ``")),
            Markdown.inline("**b _i_** _u_ snake_case_ ~~s~~ ** x** ``"),
        )
    }

    @Test
    fun autolinkAndEscapes() {
        // A bare https URL becomes a link with the trailing ")" and "." left outside it, while
        // "http" glued to a preceding letter is not linked.
        assertEquals(
            listOf(Text("see "), Link(t("https://a.b/c?d=1"), "https://a.b/c?d=1"), Text("). xhttp://no")),
            Markdown.inline("see https://a.b/c?d=1). xhttp://no"),
        )
        // A backslash before punctuation is dropped and the character is kept literally; before a
        // letter, as in "\a", the backslash stays.
        assertEquals(t("*lit* \\a [b]"), Markdown.inline("\\*lit\\* \\a \\[b]"))
    }

    @Test
    fun plainDropsFormatting() {
        // plain keeps link and image text, drops backticks and emphasis markers, and keeps the
        // line break.
        assertEquals("b i c link alt\nx", Markdown.plain(Markdown.inline("**b** *i* `c` [link](u) ![alt](v)\n~~x~~")))
    }
}
