package `fun`.harshit.keelnotes.data

/** What a merge did: changes applied and conflict copies made. */
class MergeReport(val applied: Int, val conflictCopies: Int)
