/*
 * Pairs a value with the clock time after which it counts as expired.
 */
package app.async

data class TtlItem<out V>(val value: V, val expiresAt: Long) {
    override fun toString(): String = "TTLItem(value=$value, expiresAt=$expiresAt)"
}
