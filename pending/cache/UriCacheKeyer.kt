/*
 * Turns a Uri into a cache key; android.resource Uris get the night-mode bits of the request's
 * uiMode appended, so day and night variants cache apart.
 */
package cache

import android.content.ContentResolver
import android.net.Uri
import xa.m

class UriCacheKeyer : CacheKeyer {
    override fun key(value: Any, request: m): String {
        val uri = value as Uri
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val configuration = request.a.resources.configuration
            // 0x30 = Configuration.UI_MODE_NIGHT_MASK
            return uri.toString() + '-' + (configuration.uiMode and 0x30)
        }
        return uri.toString()
    }
}
