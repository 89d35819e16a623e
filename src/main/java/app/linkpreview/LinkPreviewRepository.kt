/*
 * Turns a URL into a LinkPreviewData by checking an in-memory LRU cache, then the link_previews
 * table, then fetching the page and reading its meta tags. fetchPreview drives that order and
 * guards the network step with a shared in-flight set. Non-null network results enter the memory
 * cache, and only those with a title or description reach the database.
 */
package app.linkpreview

import android.content.ContentValues
import android.util.LruCache
import app.chat.store.SecureDatabase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sqlcipher.database.SQLiteDatabase
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

object LinkPreviewRepository {

    // In-memory LRU cache — avoids re-fetching the same URL within a session
    val cache = LruCache<String, LinkPreviewData>(50)

    // Shared OkHttpClient — short timeouts so slow URLs don't block forever
    val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(8, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()

    // In-flight set — prevents duplicate concurrent fetches for the same URL
    private val inFlight = mutableSetOf<String>()

    // Content types that carry no HTML metadata
    val skippedContentTypes = listOf(
        "application/pdf", "application/zip", "application/octet", "video/", "audio/", "image/"
    )

    /**
     * A cached entry without a title or description still ends the lookup, but the caller gets
     * null for it.
     */
    suspend fun fetchPreview(url: String): LinkPreviewData? {
        // 1. Memory cache hit
        cache.get(url)?.let { return if (it.hasPreviewText) it else null }

        // 2. DB cache hit (survives app restarts)
        withContext(Dispatchers.IO) { getFromDatabase(url) }?.let {
            cache.put(url, it)
            return if (it.hasPreviewText) it else null
        }

        // 3. Skip if already fetching this URL
        synchronized(inFlight) {
            // Checking and adding under one lock lets only one caller through, so a concurrent
            // second caller gets null rather than the result.
            if (url in inFlight) return null
            inFlight.add(url)
        }

        return try {
            // 4. Network fetch
            withContext(Dispatchers.IO) {
                // A null here (error status, non-HTML type or no body) is not cached, so later
                // calls try the network again.
                fetchFromNetwork(url)?.also { data ->
                    cache.put(url, data)
                    if (data.hasPreviewText) {
                        saveToDatabase(data)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the generic catch below does not swallow coroutine cancellation.
            throw e
        } catch (_: Exception) {
            // Cache the failure so we don't retry immediately
            val nullData = LinkPreviewData(url, null, null, null, null)
            // Until it is evicted from the 50-entry cache, this text-less placeholder makes every
            // call for the URL return null at step 1.
            cache.put(url, nullData)
            null
        } finally {
            // Runs on success, failure and cancellation, so no URL stays marked as in flight.
            synchronized(inFlight) { inFlight.remove(url) }
        }
    }

    private fun fetchFromNetwork(url: String): LinkPreviewData? {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 Chrome/104.0.0.0 Mobile Safari/537.36")
            .header("Accept", "text/html")
            .build()

        // execute blocks, which is why fetchPreview calls this on the IO dispatcher; use closes
        // the response on every return.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val contentType = response.header("Content-Type", "") ?: return null
            // Matches by prefix, so "video/mp4" is caught by "video/".
            if (skippedContentTypes.any { contentType.startsWith(it, ignoreCase = true) }) return null
            if (!contentType.contains("text/html", ignoreCase = true)) return null

            // Read up to 100 KB to extract metadata — avoids downloading large pages
            val body = response.body?.source()?.let { source ->
                val limit = 100_000L
                // Buffers up to 100,000 bytes or up to the end of the stream, then reads only what
                // is buffered: a 30 KB page is read whole, a 2 MB page only to its first 100,000
                // bytes, and both are decoded as UTF-8.
                source.request(limit)
                val bytes = source.readByteArray(limit.coerceAtMost(source.buffer.size))
                String(bytes, Charsets.UTF_8)
            } ?: return null

            return parseHtml(url, body)
        }
    }

    /**
     * Tries property-before-content order first, then content-before-property; for <meta
     * property="og:title" content="A &amp; B"> it returns "A & B".
     */
    fun extractMetaContent(html: String, property: String): String? {
        val openGraphPattern = """<meta[^>]+(?:property|name)\s*=\s*["']$property["'][^>]+content\s*=\s*["']([^"']+)["']"""
        val reversePattern   = """<meta[^>]+content\s*=\s*["']([^"']+)["'][^>]+(?:property|name)\s*=\s*["']$property["']"""
        val og = Regex(openGraphPattern, RegexOption.IGNORE_CASE).find(html)?.groupValues?.getOrNull(1)
        if (og != null) return og.decodeHtmlEntities()
        return Regex(reversePattern, RegexOption.IGNORE_CASE).find(html)?.groupValues?.getOrNull(1)?.decodeHtmlEntities()
    }

    /**
     * og:title wins over <title> and og:description over description; blank text becomes null, and
     * image URLs not starting with "http", such as "/logo.png", are dropped.
     */
    private fun parseHtml(url: String, html: String): LinkPreviewData {
        fun meta(property: String): String? = extractMetaContent(html, property)

        val title = meta("og:title")
            ?: Regex("<title[^>]*>([^<]+)</title>", RegexOption.IGNORE_CASE)
                .find(html)?.groups?.get(1)?.value?.decodeHtmlEntities()?.trim()

        val description = meta("og:description") ?: meta("description")
        val imageUrl = meta("og:image")
        val siteName = meta("og:site_name")

        return LinkPreviewData(
            url = url,
            title = title?.takeIf { it.isNotBlank() },
            description = description?.takeIf { it.isNotBlank() },
            imageUrl = imageUrl?.takeIf { it.startsWith("http") },
            siteName = siteName
        )
    }

    /**
     * Only these six entities are decoded; others, such as &#x27;, pass through unchanged.
     */
    fun String.decodeHtmlEntities(): String =
        replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&quot;", "\"").replace("&#39;", "'").replace("&nbsp;", " ")

    /**
     * Returns null when the database is unavailable, no row matches or the query throws; columns
     * are read in SELECT order.
     */
    private fun getFromDatabase(url: String): LinkPreviewData? {
        val db = SecureDatabase.getDatabase() ?: return null
        return try {
            db.rawQuery(
                "SELECT url, title, description, image_url, site_name FROM link_previews WHERE url = ?",
                arrayOf(url)
            ).use { cursor ->
                if (!cursor.moveToFirst()) return null
                LinkPreviewData(
                    url         = cursor.getString(0),
                    title       = cursor.getString(1),
                    description = cursor.getString(2),
                    imageUrl    = cursor.getString(3),
                    siteName    = cursor.getString(4)
                )
            }
        } catch (_: Exception) { null }
    }

    /**
     * Replaces any conflicting row instead of failing and swallows errors; fetched_at is written,
     * but the read path here ignores it.
     */
    fun saveToDatabase(data: LinkPreviewData) {
        val db = SecureDatabase.getDatabase() ?: return
        try {
            val values = ContentValues().apply {
                put("url",         data.url)
                put("title",       data.title)
                put("description", data.description)
                put("image_url",   data.imageUrl)
                put("site_name",   data.siteName)
                put("fetched_at",  System.currentTimeMillis())
            }
            db.insertWithOnConflict("link_previews", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        } catch (_: Exception) {}
    }
}
