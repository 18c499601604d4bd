/*
 * Turns a code string plus a language name into a list of typed tokens for display. tokenize
 * resolves the name through the alias table, sends "html" to a tag-mode scanner and every other id
 * to the generic scan, which takes its behaviour from that id's Lang table plus a few checks on
 * the id itself. Both scanners move one index left to right and emit contiguous substrings, so the
 * token texts joined together give back the input. merge then drops empty tokens and joins
 * neighbours of the same type. The object holds only read-only tables, so calls share no mutable
 * state.
 */
package `fun`.harshit.keelnotes.data

/**
 * Small syntax highlighter: every language is a tiny rule table
 * (keywords / line comments / block comments / string quotes) scanned by
 * one loop that emits {plain, keyword, type, string, number, comment,
 * function, tag, attr} tokens.
 *
 * It is not a correct parser: nested template literals, heredocs and raw
 * strings are approximated, and exotic syntax degrades to plain text
 * instead of garbage.
 */
object Highlighter {

    private val kotlinLang = Lang(
        keywords = splitWords("fun val var class object interface data sealed enum when if else for while do return break continue in is as try catch finally throw import package private public protected internal override open abstract final companion by init constructor lateinit suspend inline operator typealias this super null true false where out reified"),
        types = splitWords("Int Long Short Byte Float Double Boolean Char String Unit Any Nothing List Map Set Array"),
        line = listOf("//"), block = "/*" to "*/", quotes = "\"'", triple = true, capsAreTypes = true, atWords = true
    )
    private val javaLang = Lang(
        keywords = splitWords("abstract assert break case catch class continue default do else enum extends final finally for if implements import instanceof interface native new package private protected public return static strictfp super switch synchronized this throw throws transient try volatile while var record sealed permits null true false"),
        types = splitWords("int long short byte float double boolean char void String Object Integer List Map Set"),
        line = listOf("//"), block = "/*" to "*/", quotes = "\"'", triple = true, capsAreTypes = true, atWords = true
    )
    /**
     * Python has no block comment, so triple-quoted docstrings come out as Str tokens.
     * capsAreTypes is off, so a class name is Plain, or Func when it is followed by '('.
     */
    private val pythonLang = Lang(
        keywords = splitWords("and as assert async await break class continue def del elif else except finally for from global if import in is lambda nonlocal not or pass raise return try while with yield match case None True False self"),
        types = splitWords("int str float bool list dict set tuple bytes object"),
        line = listOf("#"), quotes = "\"'", triple = true, atWords = true   // triple-quoted are also string-ish
    )
    /**
     * The backtick quote lets template literals run across lines, but ${...} inside them stays
     * part of the one Str token.
     */
    private val jsLang = Lang(
        keywords = splitWords("async await break case catch class const continue debugger default delete do else export extends finally for from function if import in instanceof let new of return static super switch this throw try typeof var void while with yield interface type enum implements declare namespace readonly public private protected abstract as null undefined true false"),
        types = splitWords("string number boolean any unknown never object Promise Array Map Set Record"),
        line = listOf("//"), block = "/*" to "*/", quotes = "\"'`", capsAreTypes = true
    )
    /**
     * ignoreCase lowercases each word before lookup, so SELECT and Select both match the lowercase
     * lists.
     */
    private val sqlLang = Lang(
        keywords = splitWords("select from where and or not in is null like between join inner left right outer full cross on group by order having limit offset insert into values update set delete create table alter drop index view primary key foreign references unique default as distinct union all case when then else end asc desc exists with returning if begin commit rollback true false"),
        types = splitWords("int integer bigint smallint text varchar char date time timestamp boolean numeric decimal float real serial uuid json jsonb"),
        line = listOf("--"), block = "/*" to "*/", quotes = "\"'", ignoreCase = true
    )
    /**
     * dollarVars turns $x, ${x} and $? into Attr tokens. lineMustFollowSpace makes '#' start a
     * comment only at the start of input or after whitespace, so "a#b" stays plain text.
     */
    private val bashLang = Lang(
        keywords = splitWords("if then else elif fi for while until do done case esac in function select time return exit break continue local export readonly declare unset source alias echo cd set shift trap eval exec true false"),
        types = emptySet(), line = listOf("#"), quotes = "\"'`", dollarVars = true, lineMustFollowSpace = true
    )
    /**
     * Only double quotes and no comments; the string branch in scan marks quoted keys as Attr.
     */
    private val jsonLang = Lang(
        keywords = splitWords("true false null"), types = emptySet(),
        line = emptyList(), block = null, quotes = "\""
    )
    /**
     * One table serves both C and C++. "auto" is in both sets, but keywords are checked first, so
     * it becomes Keyword.
     */
    private val cLang = Lang(
        keywords = splitWords("auto break case const continue default do else enum extern for goto if inline register restrict return sizeof static struct switch typedef union volatile while class namespace template typename public private protected virtual override new delete this using try catch throw nullptr true false constexpr noexcept operator friend explicit mutable final"),
        types = splitWords("int long short char float double void unsigned signed bool size_t uint8_t uint16_t uint32_t uint64_t int8_t int16_t int32_t int64_t string vector map set auto"),
        line = listOf("//"), block = "/*" to "*/", quotes = "\"'"
    )
    /**
     * At-rules become Keyword through atWords. "!important" comes out as a Plain '!' followed by
     * the Keyword "important".
     */
    private val cssLang = Lang(
        keywords = splitWords("important"), types = emptySet(), line = emptyList(),
        block = "/*" to "*/", quotes = "\"'", atWords = true
    )
    private val htmlLang = Lang(
        keywords = emptySet(), types = emptySet(), line = emptyList(),
        block = "<!--" to "-->", quotes = "\"'"
    )

    /**
     * Keys must be lowercase, because canonical trims and lowercases the input before lookup.
     * Every value is a key of langs. TypeScript shares the js table, and xml and svg use the HTML
     * tag scanner.
     */
    private val aliases = mapOf(
        "kotlin" to "kotlin", "kt" to "kotlin", "kts" to "kotlin",
        "java" to "java",
        "python" to "python", "py" to "python",
        "javascript" to "js", "js" to "js", "jsx" to "js",
        "typescript" to "js", "ts" to "js", "tsx" to "js", "node" to "js",
        "sql" to "sql", "postgres" to "sql", "mysql" to "sql", "sqlite" to "sql",
        "bash" to "bash", "sh" to "bash", "shell" to "bash", "zsh" to "bash",
        "json" to "json", "c" to "c", "h" to "c", "cpp" to "c", "c++" to "c",
        "cc" to "c", "hpp" to "c", "cxx" to "c", "html" to "html", "xml" to "html",
        "svg" to "html", "css" to "css", "scss" to "css"
    )

    /**
     * Keyed by the canonical ids that appear as values in aliases, so the getValue call in
     * tokenize always finds an entry.
     */
    private val langs = mapOf(
        "kotlin" to kotlinLang, "java" to javaLang, "python" to pythonLang,
        "js" to jsLang, "sql" to sqlLang, "bash" to bashLang, "json" to jsonLang,
        "c" to cLang, "css" to cssLang, "html" to htmlLang
    )

    /** Canonical language id for a language name or alias, or null when unsupported. */
    fun canonical(lang: String?): String? = aliases[lang.orEmpty().trim().lowercase()]

    /**
     * Example: tokenize("Py", "x = 1") resolves to "python", and scan yields Plain "x", " ", "=",
     * " " and Num "1". merge turns these into Plain "x = " and Num "1".
     */
    fun tokenize(lang: String?, code: String): List<Token> {
        // A null or unknown language gives the whole code as one Plain token, or an empty list
        // when the code is empty.
        val canon = canonical(lang) ?: return if (code.isEmpty()) emptyList()
        else listOf(Token(Tok.Plain, code))
        // "html" never reaches scan. The html scanner handles it and ignores the Lang table.
        return merge(if (canon == "html") html(code) else scan(langs.getValue(canon), canon, code))
    }

    // ---- core scanner ------------------------------------------------------

    private fun scan(l: Lang, id: String, s: String): List<Token> {
        val out = ArrayList<Token>()
        var i = 0
        fun emit(t: Tok, from: Int, to: Int) = out.add(Token(t, s.substring(from, to)))
        // The checks run in a fixed order and the first match wins. Comments come before strings
        // so a quote inside a comment starts nothing, and numbers come before identifiers so "2px"
        // is one Num token.
        while (i < s.length) {
            val c = s[i]

            // line comments
            val lc = l.line.firstOrNull { s.startsWith(it, i) }
            // A marker that fails the whitespace rule falls through to the later branches, such as
            // a single Plain '#'.
            if (lc != null && (!l.lineMustFollowSpace || i == 0 || s[i - 1].isWhitespace())) {
                var e = i; while (e < s.length && s[e] != '\n') e++
                emit(Tok.Comment, i, e); i = e; continue
            }
            // block comments
            val bl = l.block
            if (bl != null && s.startsWith(bl.first, i)) {
                // An unterminated block comment runs to the end of the input.
                val end = s.indexOf(bl.second, i + bl.first.length)
                val e = if (end < 0) s.length else end + bl.second.length
                emit(Tok.Comment, i, e); i = e; continue
            }
            // strings
            val triple = l.triple && (s.startsWith("\"\"\"", i) || s.startsWith("'''", i))
            // This is checked before single quotes so that """ is not read as an empty "" string
            // followed by another quote. Only Kotlin, Java and Python enable it.
            if (triple) {
                val q = s.substring(i, i + 3)
                val end = s.indexOf(q, i + 3)
                val e = if (end < 0) s.length else end + 3
                emit(Tok.Str, i, e); i = e; continue
            }
            if (c in l.quotes) {
                var e = i + 1
                val q = c
                val nl = q == '`'  // backticks may span lines
                // The loop stops at the matching quote, or at a newline for every quote except the
                // backtick. An unterminated string ends before the newline, and the newline is not
                // part of it.
                while (e < s.length && s[e] != q && (nl || s[e] != '\n')) {
                    // Skipping the escaped character keeps "a\"b" as one string. A backslash at
                    // the very end can push e past the length, which spanTo clamps.
                    if (s[e] == '\\') e++   // skip escapes
                    e++
                }
                // The closing quote is included only when it was found.
                if (e < s.length && s[e] == q) e++
                val spanTo = minOf(e, s.length)
                // In JSON, "name" : 1 gives an Attr for "name" because only spaces are skipped
                // before the ':'. A string followed by a tab or newline before the colon stays
                // Str.
                val type = when {
                    // a string that is immediately a JSON key → attr-ish
                    id == "json" -> { var k = spanTo; while (k < s.length && s[k] == ' ') k++
                        if (k < s.length && s[k] == ':') Tok.Attr else Tok.Str }
                    else -> Tok.Str
                }
                emit(type, i, spanTo); i = spanTo; continue
            }
            // hex color #abc(def) in css
            if (id == "css" && c == '#' && i + 1 < s.length && s[i + 1].isLetterOrDigit()) {
                var e = i + 1
                while (e < s.length && s[e].isLetterOrDigit()) e++
                val hex = s.substring(i + 1, e)
                emit(if (hexOnly(hex)) Tok.Num else Tok.Attr, i, e)
                i = e; continue
            }
            // variables ($foo / ${foo} / @keyframes in css / @param in kotlin)
            if (l.dollarVars && c == '$' && i + 1 < s.length &&
                (isIdStart(s[i + 1]) || s[i + 1] == '{' || s[i + 1].isDigit() || s[i + 1] == '@' ||
                    s[i + 1] == '?' || s[i + 1] == '#' || s[i + 1] == '!' || s[i + 1] == '*')) {
                // ${...} runs to the closing brace, or to the end if none is found. $name takes a
                // whole identifier. Any other allowed follower is a single character, so "$10"
                // gives Attr "$1" and then Num "0".
                var e = i + 1
                if (s[e] == '{') { while (e < s.length && s[e] != '}') e++; if (e < s.length) e++ }
                else if (isIdStart(s[e])) { while (e < s.length && isIdPart(s[e])) e++ }
                else e = i + 2
                emit(Tok.Attr, i, e); i = e; continue
            }
            // This covers annotations and decorators as Attr and CSS at-rules as Keyword. Hyphens
            // are allowed, so @font-face stays one token.
            if (l.atWords && c == '@' && i + 1 < s.length && isIdStart(s[i + 1])) {
                var e = i + 1
                while (e < s.length && (isIdPart(s[e]) || s[e] == '-')) e++
                emit(if (id == "css") Tok.Keyword else Tok.Attr, i, e)
                i = e; continue
            }

            // numbers
            if (c.isDigit() || (c == '.' && i + 1 < s.length && s[i + 1].isDigit() && id != "bash")) {
                var e = i + 1
                while (e < s.length && (s[e].isLetterOrDigit() || s[e] == '.' || s[e] == '_')) {
                    if (s[e] == '.') { if (e + 1 >= s.length || !s[e + 1].isDigit()) break }
                    e++
                }
                emit(Tok.Num, i, e); i = e; continue
            }
            // identifiers
            if (isIdStart(c) || (id == "css" && c == '-' && i + 1 < s.length && isIdStart(s[i + 1]))) {
                var e = i + 1
                while (e < s.length && (isIdPart(s[e]) || (id == "css" && s[e] == '-'))) e++
                val word = s.substring(i, e)
                // This is the next character after any spaces or tabs, or null at the end of
                // input. It drives the ':' and '(' decisions below.
                val next = run { var k = e; while (k < s.length && (s[k] == ' ' || s[k] == '\t')) k++; if (k < s.length) s[k] else null }
                val key = if (l.ignoreCase) word.lowercase() else word
                // The three CSS rows together make any CSS word followed by ':' an Attr, whatever
                // its prefix. Other CSS words are Keyword only if listed, and never Type or Func.
                val type = when {
                    id == "css" && next == ':' && word.startsWith("-") -> Tok.Attr   // prop
                    id == "css" && next == ':' && word.startsWith("--") -> Tok.Attr   // custom prop
                    id == "css" && next == ':' && !word.startsWith("-") -> Tok.Attr   // prop name
                    id == "css" -> if (key in l.keywords) Tok.Keyword else Tok.Plain
                    key in l.keywords -> Tok.Keyword
                    key in l.types -> Tok.Type
                    // A capitalised word needs length above one and at least one lowercase letter.
                    // MyClass becomes Type, while MAX or T stay Plain, or Func when '(' follows.
                    word.first().isUpperCase() && word.length > 1 && l.capsAreTypes && word.any { it.isLowerCase() } -> Tok.Type
                    // Keywords and types are checked first, so "if (" stays Keyword. In bash no
                    // word becomes Func.
                    next == '(' && id != "bash" -> Tok.Func
                    else -> Tok.Plain
                }
                emit(type, i, e); i = e; continue
            }
            // anything else: single char, plain
            emit(Tok.Plain, i, i + 1); i++
        }
        return out
    }

    // ---- HTML / XML tag mode ----------------------------------------------

    private fun html(s: String): List<Token> {
        // Handles HTML comments, tags with their attributes, and entities. All other text is
        // emitted one Plain character at a time and joined later by merge.
        val out = ArrayList<Token>()
        var i = 0
        fun emit(t: Tok, from: Int, to: Int) = out.add(Token(t, s.substring(from, to)))
        while (i < s.length) {
            if (s.startsWith("<!--", i)) {
                val end = s.indexOf("-->", i + 4)
                val e = if (end < 0) s.length else end + 3
                emit(Tok.Comment, i, e); i = e; continue
            }
            // '<' must be followed by a letter, '/', '!' or '?' to start a tag, so "a < b" stays
            // plain. The "<!--" check above runs first, so comments never reach this branch.
            if (s[i] == '<' && i + 1 < s.length && (s[i + 1].isLetter() || s[i + 1] == '/' || s[i + 1] == '!' || s[i + 1] == '?')) {
                // comment-free tag: scan to `>` honoring quoted attrs
                var e = i + 1
                // Example: <div class="x"> gives Tag "<div", Plain " ", Attr "class", Plain "=",
                // Str "\"x\"" and Tag ">".
                while (e < s.length && s[e] != '>' && s[e] != ' ' && s[e] != '\n' && s[e] != '\t') e++
                emit(Tok.Tag, i, e)
                // attributes until >
                while (e < s.length && s[e] != '>') {
                    val ch = s[e]
                    if (ch == '"' || ch == '\'') {
                        // A quoted value may span lines. Without a closing quote it runs to the
                        // end of the input.
                        var j = e + 1; while (j < s.length && s[j] != ch) j++
                        val end = minOf(j + 1, s.length); emit(Tok.Str, e, end); e = end; continue
                    }
                    // ':' is allowed so that names such as xlink:href stay one Attr token.
                    if (ch.isLetter() || ch == '_' || ch == ':') {
                        var j = e + 1
                        while (j < s.length && (s[j].isLetterOrDigit() || s[j] == '-' || s[j] == '_' || s[j] == ':')) j++
                        emit(Tok.Attr, e, j); e = j; continue
                    }
                    emit(Tok.Plain, e, e + 1); e++
                }
                // If no '>' is found the tag runs to the end of the input and no closing Tag is
                // emitted.
                if (e < s.length) { emit(Tok.Tag, e, e + 1); i = e + 1 } else i = e
                continue
            }
            // entity
            if (s[i] == '&') {
                var e = i + 1
                // An entity is '&' plus letters, digits or '#' ending in ';', e.g. "&amp;" or
                // "&#39;"; without the ';', only '&' is emitted as plain.
                while (e < s.length && (s[e].isLetterOrDigit() || s[e] == '#')) e++
                if (e < s.length && s[e] == ';') { emit(Tok.Num, i, e + 1); i = e + 1; continue }
            }
            // anything else: single char, plain
            emit(Tok.Plain, i, i + 1); i++
        }
        return out
    }

    // ---- helpers -----------------------------------------------------------

    class Lang(
        val keywords: Set<String>,
        val types: Set<String> = emptySet(),
        val line: List<String> = emptyList(),
        val block: Pair<String, String>? = null,
        val quotes: String = "\"'",
        val triple: Boolean = false,
        val ignoreCase: Boolean = false,
        val capsAreTypes: Boolean = false,
        val dollarVars: Boolean = false,
        val atWords: Boolean = false,
        val lineMustFollowSpace: Boolean = false
    )

    /**
     * Splits on spaces and newlines and drops empty pieces from repeated separators. Duplicate
     * words collapse in the set.
     */
    private fun splitWords(s: String): Set<String> = s.split(' ', '\n').filter { it.isNotEmpty() }.toSet()
    /**
     * Example: "fff" and "a0B1c2" pass, while "ffff" and "ggg" fail.
     */
    private fun hexOnly(s: String) = (s.length == 3 || s.length == 6 || s.length == 8) && s.all { it.isDigit() || it.lowercaseChar() in 'a'..'f' }
    /**
     * '$' counts as an identifier start, so JS and Kotlin names such as $el are read as words. In
     * bash the dollarVars branch runs first.
     */
    private fun isIdStart(ch: Char) = ch.isLetter() || ch == '_' || ch == '$'
    private fun isIdPart(ch: Char) = ch.isLetterOrDigit() || ch == '_' || ch == '$'
    /**
     * Example: [Plain "a", Plain " ", Keyword "if"] becomes [Plain "a ", Keyword "if"]. This also
     * turns the single-character Plain tokens into runs.
     */
    private fun merge(tokens: List<Token>): List<Token> {
        val out = ArrayList<Token>()
        for (t in tokens) {
            if (t.text.isEmpty()) continue
            val last = out.lastOrNull()
            // Replacing the last token instead of appending keeps each run of one type as a single
            // token.
            if (last != null && last.type == t.type) out[out.size - 1] = Token(last.type, last.text + t.text)
            else out.add(t)
        }
        return out
    }
}
