/*
 * Tests NoteCodec and TopicCodec. Full notes and topics must round-trip unchanged, and bad input
 * must decode leniently. Unreadable text or a wrong top-level shape gives null, while an empty
 * array gives an empty list. Entries that cannot be used are dropped, and fields that cannot be
 * used fall back to defaults. TopicCodec also accepts a {"topics": [...]} wrapper, and conflicts
 * picks out the conflicting topics from a server reply.
 */
package `fun`.harshit.keelnotes.data

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class CodecsTest {
    @Test
    fun noteCodecRoundTrips() {
        // The body has a newline and quotes and one tag has a slash, so escaping is tested. The
        // second note relies mostly on defaults.
        val notes = listOf(
            Note("a", title = "T", body = "b\n\"q\"", tags = listOf("x", "y/z"), pinned = true, createdAt = 1,
                updatedAt = 2, deleted = true, topic = "t1",
                attachments = listOf(Attachment("i1", ATT_INK, "image/png", "n", 3, 4, 5, """{"w":1}"""))),
            Note("j-2024-05-01", kind = "journal", mood = 4, day = "2024-05-01"),
        )
        assertEquals(notes, NoteCodec.decodeAll(NoteCodec.encodeAll(notes)))
    }

    @Test
    fun noteCodecHandlesBadInput() {
        // assertNull takes bad as its message. None of these inputs gives an empty list; only "[]"
        // below does, so unreadable input stays apart from empty input.
        for (bad in listOf(null, " ", "garbage", "{}", """{"notes":5}""")) assertNull(bad, NoteCodec.decodeAll(bad))
        assertEquals(emptyList<Note>(), NoteCodec.decodeAll("[]"))
        // The bare 1 and the blank id are dropped. In the journal entry, "#A b" becomes the tags a
        // and b, mood 9 becomes 5, and the ISO updatedAt becomes 1000 ms. Its bad day comes back
        // as "2024-05-01". Note k decodes equal to Note("k"), so its day, mood, blank topic and
        // "x" pinned value all fall back to the constructor defaults.
        val l = NoteCodec.decodeAll("""[1, {"id":" "},
            {"id":"j-2024-05-01","kind":"journal","day":"bad","mood":9,"tags":"#A b","updatedAt":"1970-01-01T00:00:01Z"},
            {"id":"k","kind":"journal","day":"2023-02-30","mood":-3,"topic":" ","pinned":"x"}]""")!!
        assertEquals(listOf(
            Note("j-2024-05-01", "journal", tags = listOf("a", "b"), mood = 5, day = "2024-05-01", updatedAt = 1000),
            Note("k"),
        ), l)
    }

    @Test
    fun topicCodecRoundTrips() {
        val topics = listOf(Topic("a", "Work", "ok", 2, 10, deleted = true), Topic("b", "Home", "bad", 0, 5))
        assertEquals(topics, TopicCodec.decodeAll(TopicCodec.encodeAll(topics)))
    }

    @Test
    fun topicCodecHandlesBadInput() {
        // "{}" and a topics field that is an object, not an array, both give null.
        for (bad in listOf(null, "", "garbage", "{}", """{"topics":{}}""")) assertNull(bad, TopicCodec.decodeAll(bad))
        assertEquals(emptyList<Topic>(), TopicCodec.decodeAll("[]"))
        // Topic a's blank name becomes "Topic", its pink colour is not kept, and its ISO time
        // becomes 2000 ms. For the deleted_at field, the values "0", "false" and "" leave a topic
        // live, while the number 7 marks it deleted. b's "soon" leaves updatedAt at its default.
        val l = TopicCodec.decodeAll("""{"topics":[1, {"id":" "},
            {"id":"a","color":"pink","name":" ","updated_at":"1970-01-01T00:00:02Z","deleted_at":"0"},
            {"id":"b","name":"B","order":3,"updated_at":"soon","deleted_at":"false"},
            {"id":"c","name":"C","deleted_at":""}, {"id":"d","name":"D","deleted_at":7}]}""")!!
        assertEquals(listOf(Topic("a", "Topic", updatedAt = 2000), Topic("b", "B", order = 3), Topic("c", "C"),
            Topic("d", "D", deleted = true)), l)
        val reply = Json.parseToJsonElement("""{"results":[{"status":"ok","topic":{"id":"x","name":"X"}},
            {"status":"conflict","topic":{"id":"y","name":"Y","color":"warn"}}, {"status":"conflict"}, 3]}""")
        // Only results whose status is "conflict" and that carry a topic object count. Topic x
        // (status ok), the conflict without a topic, and the bare 3 are all skipped.
        assertEquals(listOf(Topic("y", "Y", "warn")), TopicCodec.conflicts(reply))
    }
}
