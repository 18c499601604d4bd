/*
 * Pairs a Tok highlighting class with the text it covers.
 */
package `fun`.harshit.keelnotes.data

data class Token(val type: Tok, val text: String)
