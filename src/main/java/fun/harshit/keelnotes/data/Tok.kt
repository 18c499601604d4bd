package `fun`.harshit.keelnotes.data

/** Token classes used for syntax highlighting. */
enum class Tok { Plain, Keyword, Type, Str, Num, Comment, Func, Attr, Tag }
