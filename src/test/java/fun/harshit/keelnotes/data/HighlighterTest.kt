/*
 * Checks Highlighter.tokenize, which splits source text into typed tokens for a language given by
 * name or extension. One Kotlin sample covers most token kinds. Further samples cover SQL, Python,
 * shell, JSON and HTML, an unknown language and empty input. Assertions compare only trimmed,
 * non-blank tokens, so the exact placement of whitespace between tokens does not matter.
 */
package `fun`.harshit.keelnotes.data

import `fun`.harshit.keelnotes.data.Tok.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class HighlighterTest {
    /** Tokens must cover the input in order, with same-type neighbours merged; returns the non-blank ones. */
    private fun tok(lang: String?, code: String): List<Pair<Tok, String>> {
        val ts = Highlighter.tokenize(lang, code)
        assertEquals(code, ts.joinToString("") { it.text })
        // zipWithNext pairs each token with its successor, so two equal types side by side would
        // mean a merge was missed.
        ts.zipWithNext { a, b -> assertNotEquals(a.type, b.type) }
        // Because of the trim, an expectation such as ") =" matches a merged Plain run of ")", " "
        // and "=" without its outer spaces.
        return ts.filter { it.text.isNotBlank() }.map { it.type to it.text.trim() }
    }

    @Test
    fun kotlin() {
        // The sample covers an annotation, a keyword, a name before "(" as Func and a capitalised
        // name as Type. It also has hex, decimal and integer numbers, a call after "." as Func and
        // a line comment that holds quotes. The second line has an escaped quote in a string, a
        // triple-quoted string spanning a newline, the all-caps MAX left Plain and an unclosed
        // block comment that runs to the end.
        assertEquals(
            listOf(Attr to "@Test", Keyword to "fun", Func to "f", Plain to "(", Type to "Int", Plain to ") =",
                Num to "0xFF", Plain to "+", Num to "1.5", Plain to "+", Num to "3",
                Plain to ".", Func to "toString", Plain to "()", Comment to "// x \"y\"", Str to "\"a\\\"b\"",
                Plain to "+", Str to "\"\"\"q\n\"\"\"", Plain to "+", Type to "Foo", Plain to "+ MAX", Comment to "/* c"),
            tok("kt", "@Test fun f(Int) = 0xFF + 1.5 + 3.toString() // x \"y\"\n\"a\\\"b\" + \"\"\"q\n\"\"\" + Foo + MAX /* c"),
        )
    }

    @Test
    fun otherLanguages() {
        // The name "SQLite" selects SQL rules: keywords are found in both upper and lower case,
        // and "--" opens a comment.
        assertEquals(listOf(Keyword to "SELECT", Plain to "a", Keyword to "from", Plain to "t", Comment to "-- n"),
            tok("SQLite", "SELECT a from t -- n"))
        // In Python "#" opens a comment, and a single-quoted string left open still comes out as
        // one Str token.
        assertEquals(listOf(Keyword to "def", Func to "f", Plain to "():", Comment to "# c", Str to "'s"),
            tok("py", "def f(): # c\n's\n"))
        // In shell "$#" and "${x}" are variables typed Attr. A "#" inside a word such as "a#b" is
        // text, while "# c" after a space is a comment.
        assertEquals(listOf(Keyword to "echo", Attr to "$#", Plain to "a#b", Attr to "\${x}", Comment to "# c"),
            tok("sh", "echo $# a#b \${x} # c"))
        // In JSON a string followed by ":" is a key typed Attr, other strings are Str, and true is
        // a keyword.
        assertEquals(listOf(Plain to "{", Attr to "\"k\"", Plain to ":", Str to "\"v\"", Plain to ",",
            Attr to "\"n\"", Plain to ":", Num to "2", Plain to ",", Keyword to "true", Plain to "}"),
            tok("json", "{\"k\" : \"v\", \"n\": 2, true}"))
        // In HTML a ">" inside a quoted attribute value does not close the tag, and a bare "<"
        // followed by a space stays text. Entities such as "&amp;" are typed Num, and a comment is
        // a single token.
        assertEquals(listOf(Tag to "<a", Attr to "href", Plain to "=", Str to "\"x>y\"", Tag to ">",
            Plain to "1 < 2", Num to "&amp;", Comment to "<!-- c -->", Tag to "</a>"),
            tok("html", "<a href=\"x>y\">1 < 2 &amp;<!-- c --></a>"))
        // An unknown language yields the whole input as plain text, with no keywords or comments.
        assertEquals(listOf(Plain to "fun x // y"), tok("cobol", "fun x // y"))
        // Empty input gives no tokens at all, not one empty token.
        assertEquals(emptyList<Token>(), Highlighter.tokenize(null, ""))
    }
}
