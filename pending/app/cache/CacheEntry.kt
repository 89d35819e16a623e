/*
 * Holds one cached HTTP response's metadata (send and receive times, a TLS flag and the headers).
 * It is built either from a live okhttp Response or by reading back what writeTo emits, in the
 * same order: two times, 1 or 0 for TLS, the header count, then one "name: value" line per header,
 * each followed by byte 10.
 */
package app.cache

import app.io.buffer.d0_2
import app.io.buffer.e0_2
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.Response

class CacheEntry {

    /**
     * Mode NONE computes the value once, on first read, without locking; the lambda runs only
     * then, after a constructor has assigned responseHeaders declared below.
     */
    val lazyCacheControl: CacheControl by lazy(LazyThreadSafetyMode.NONE) {
        CacheControl.parse(responseHeaders)
    }

    val lazyVaryHeaders: String? by lazy(LazyThreadSafetyMode.NONE) {
        responseHeaders["Vary"]
    }

    val sentRequestMillis: Long
    val receivedResponseMillis: Long
    val isTls: Boolean
    val responseHeaders: Headers

    constructor(rawSource: e0_2) {
        this.sentRequestMillis = rawSource.j(Long.MAX_VALUE).toLong()
        this.receivedResponseMillis = rawSource.j(Long.MAX_VALUE).toLong()
        // Any positive stored value counts as TLS; writeTo stores only 1 or 0.
        this.isTls = rawSource.j(Long.MAX_VALUE).toInt() > 0
        val responseHeadersLineCount = rawSource.j(Long.MAX_VALUE).toInt()
        val responseHeadersBuilder = Headers.Builder()
        for (i in 0 until responseHeadersLineCount) {
            val line = rawSource.j(Long.MAX_VALUE)
            // Each stored header line has the form "name: value"
            val index = line.indexOf(':')
            // A line with no colon throws IllegalArgumentException and aborts the whole entry; the
            // name is trimmed, and the value is everything after the first colon.
            require(index != -1) { "Unexpected header: $line" }
            responseHeadersBuilder.c(line.substring(0, index).trim(), line.substring(index + 1))
        }
        this.responseHeaders = responseHeadersBuilder.build()
    }

    constructor(response: Response) {
        this.sentRequestMillis = response.X
        this.receivedResponseMillis = response.Y
        this.isTls = response.e != null
        this.responseHeaders = response.f
    }

    fun writeTo(editor: d0_2) {
        editor.z(this.sentRequestMillis)
        editor.writeByte(10)
        editor.z(this.receivedResponseMillis)
        editor.writeByte(10)
        editor.z(if (this.isTls) 1L else 0L)
        editor.writeByte(10)
        val responseHeaders = responseHeaders
        // The count comes first so the reading constructor knows how many header lines follow;
        // with zero headers only the count line is written.
        editor.z(responseHeaders.size.toLong())
        editor.writeByte(10)
        for (i in 0 until responseHeaders.size) {
            editor.k(responseHeaders.b(i))
            editor.k(": ")
            editor.k(responseHeaders.j(i))
            editor.writeByte(10)
        }
    }
}
