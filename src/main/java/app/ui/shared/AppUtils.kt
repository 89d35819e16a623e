package app.ui.shared

/**
 * Server addresses. They come from the setting `govchat.server.url` (a JVM system property), which
 * points at the stand-in server of stubs/server; without it, at this machine's loopback port 8080.
 * They are read once, when AppUtils is first used.
 */
object AppUtils {
    @JvmField
    val domainUrl: String = System.getProperty("govchat.server.url", "http://127.0.0.1:8080").trimEnd('/')

    @JvmField
    val BASE_URL: String = domainUrl

    @JvmField
    val WEBSOCKET_URL: String = domainUrl.replaceFirst("http", "ws") + "/ws"
}
