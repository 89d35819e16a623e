/*
 * Starts a local HTTP server whose every path returns one HTML page with Open Graph tags, has bob
 * send alice a message linking to it, then checks the preview card on screen and the entry in
 * LinkPreviewRepository's cache. The handler records each requested path in a synchronized list
 * because it runs on the server's own thread while the test thread reads the list. The server is
 * stopped in finally, so a failing assertion still frees the port.
 */
package app.linkpreview

import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.aliceInChatWith
import testsupport.waitFor
import java.net.InetSocketAddress
import java.util.Collections

/** A message with a URL shows the page's title, description and image (a page served on this machine). */
@RunWith(RobolectricTestRunner::class)
class LinkPreviewTest {
    @Test
    fun urlInMessageShowsPagePreview() {
        val asked = Collections.synchronizedList(ArrayList<String>())
        // Port 0 lets the system choose a free port, and a backlog of 0 asks for the system
        // default; every URL built later reads address.port.
        val site = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex ->
                asked.add(ex.requestURI.path)
                val base = "http://127.0.0.1:${address.port}"
                val (type, body) = "text/html; charset=utf-8" to """<html><head><title>Autre titre</title>
                        <meta property="og:title" content="Journal de l&#39;équipe">
                        <meta property="og:description" content="Les nouvelles de la semaine">
                        <meta property="og:image" content="$base/image.png"></head><body>...</body></html>""".toByteArray()
                ex.responseHeaders.add("Content-Type", type)
                // The length is the byte count, not the character count: é takes two bytes in
                // UTF-8.
                ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val (a, bob) = aliceInChatWith("bob")
            example.Semantics.type(a, "Message", "Salut")
            waitFor(a, "(Envoyer)")
            example.Semantics.click(a, "Envoyer")
            // bob learns alice's id from the senderId of the message she just sent, which is why
            // she sends first.
            bob.sendText(bob.next("MESSAGE")["senderId"].asString, "Regarde http://127.0.0.1:${site.address.port}/journal")
            // The card's title, description and host are read as one joined text, matched as a
            // substring.
            waitFor(a, "Journal de l'équipe Les nouvelles de la semaine 127.0.0.1", contains = true)
            // The card's image is the page's og:image (coil draws it; its request is not watched here).
            val base = "http://127.0.0.1:${site.address.port}"
            // The cache is keyed by the full URL as it appears in the message.
            assertEquals("$base/image.png", LinkPreviewRepository.cache.get("$base/journal")?.imageUrl)
            // This shows that the app fetched the page itself.
            assertTrue("/journal" in asked)
        } finally {
            site.stop(0)
        }
    }
}
