/*
 * Checks that UrlExtractor.extractUrl returns a text's first URL without trailing punctuation, or
 * null when there is none.
 */
package app.linkpreview

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The link preview takes the first URL of a message. */
class UrlExtractorTest {

    @Test
    fun findsTheFirstUrlAndTrimsTrailingPunctuation() {
        assertEquals("https://example.org/a?b=1", UrlExtractor.extractUrl("voir https://example.org/a?b=1, puis http://x.io"))
        assertEquals("https://www.example.fr/page", UrlExtractor.extractUrl("lien: www.example.fr/page."))
        assertNull(UrlExtractor.extractUrl("http:/"))
        assertNull(UrlExtractor.extractUrl("pas de lien ici"))
    }
}
