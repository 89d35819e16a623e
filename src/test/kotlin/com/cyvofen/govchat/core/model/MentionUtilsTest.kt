/*
 * Checks MentionUtils on the @[name](userId) markup. It covers parsing into triples of range, name
 * and id, and who counts as mentioned, with __ALL__ meaning anyone. It also covers display text,
 * finding the query typed between an @ and the cursor, and inserting a chosen candidate in place
 * of that query.
 */
package com.cyvofen.govchat.core.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Mentions in chat messages: @[name](userId), with __ALL__ for everyone. */
class MentionUtilsTest {

    @Test
    fun parsesMentionsAndTellsWhoIsMentioned() {
        val text = "Salut @[Alice](u-1) et @[Tous](__ALL__)"
        val mentions = MentionUtils.parseMentions(text)
        assertEquals(listOf("Alice" to "u-1", "Tous" to "__ALL__"), mentions.map { it.second to it.third })
        // The first element is the markup's range in the text: "Salut " is 6 characters and the
        // markup 13, giving 6..18.
        assertEquals("@[Alice](u-1)", text.substring(mentions[0].first))
        assertTrue(MentionUtils.isMentioned("hey @[Alice](u-1)", "u-1"))
        assertFalse(MentionUtils.isMentioned("hey @[Alice](u-1)", "u-2"))
        // An __ALL__ mention makes any user id count as mentioned.
        assertTrue(MentionUtils.isMentioned(text, "anyone"))
        assertEquals("Salut @Alice et @Tous", MentionUtils.toDisplayText(text))
        assertFalse(MentionUtils.containsMentions("mail me @ home"))
    }

    @Test
    fun mentionQueryNeedsAnAtThatStartsAWord() {
        // Returns the @ index and the text up to the cursor: @ at 6, cursor 9, query "Al".
        assertEquals(6 to "Al", MentionUtils.extractMentionQuery("Hello @Al", 9))
        assertEquals(3 to "Al B", MentionUtils.extractMentionQuery("Hi @Al B", 8))
        assertEquals(0 to "", MentionUtils.extractMentionQuery("@", 1))
        // An @ right after a letter does not start a query.
        assertNull(MentionUtils.extractMentionQuery("a@b", 3))
        assertNull(MentionUtils.extractMentionQuery("no at here", 5))
        // Markup already inserted is no longer a query.
        assertNull(MentionUtils.extractMentionQuery("@[Al](u1)", 5))
        // A cursor before the @ (0) or past the end (4 in a 3-character text) gives no query.
        assertNull(MentionUtils.extractMentionQuery("@Al", 0))
        assertNull(MentionUtils.extractMentionQuery("@Al", 4))
        // A 31-character query gets no result.
        assertNull(MentionUtils.extractMentionQuery("@" + "x".repeat(31), 32))
    }

    @Test
    fun insertMentionReplacesTheQueryAndParsesBack() {
        val alice = MentionCandidate("u1", "Al")
        // The query "@Al" at index 3 becomes the markup, and the text after it is kept.
        val text = MentionUtils.insertMention("Hi @Al there", 3, alice, "Al")
        assertEquals("Hi @[Al](u1) there", text)
        // At the end of the text a space follows the inserted markup.
        assertEquals("Hi @[Al](u1) ", MentionUtils.insertMention("Hi @Al", 3, alice, "Al"))
        // A query with a space (extractMentionQuery keeps it) is replaced whole.
        assertEquals("Hi @[Al Bert](u2) ", MentionUtils.insertMention("Hi @Al B", 3, MentionCandidate("u2", "Al Bert"), "Al B"))
        assertTrue(MentionUtils.isMentioned(text, "u1"))
    }
}
