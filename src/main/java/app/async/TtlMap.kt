/*
 * A mutable map whose entries expire a fixed time after their latest put, measured on the
 * elapsed-realtime clock. Values sit in an insertion-ordered store, wrapped with their expiry
 * time. get drops a stale item when it meets one. size, isEmpty and the three views purge every
 * stale item first. put purges only now and then.
 */
package app.async

import kotlin.time.Duration
import kotlin.time.DurationUnit

class TtlMap(
    private val ttl: Duration
) : MutableMap<Any?, Any?> {

    private val clock: () -> Long = ElapsedRealtimeClock()

    private val store = LinkedHashMap<Any?, TtlItem<Any?>>()

    /**
     * Set once, when the map is built, so put's purge check measures from construction time.
     */
    private val lastPrunedAt: Long = clock()


    private fun evictExpired() {
        val now = clock()
        // An item is stale only when its expiry is strictly before now; one expiring at exactly
        // now still counts as live.
        store.entries.removeIf { (_, item) -> item.expiresAt < now }
    }

    override val size: Int get() = run { evictExpired(); store.size }

    override fun isEmpty(): Boolean = run { evictExpired(); store.isEmpty() }

    /**
     * Goes through get, so a stale key reports false and is removed on the way.
     */
    override fun containsKey(key: Any?): Boolean = get(key) != null

    override fun containsValue(value: Any?): Boolean = values.contains(value)
    override fun get(key: Any?): Any? {
        val item = store[key] ?: return null

        val now = clock()
        if (item.expiresAt < now) {
            store.remove(key)
            return null
        }
        return item.value
    }

    override val keys: MutableSet<Any?>
        get() { evictExpired(); return store.keys }

    override val values: MutableCollection<Any?>
        get() { evictExpired(); return store.values.map { it.value }.toMutableList() }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() {
        evictExpired()
        return store.entries.map { app.async.MutableEntry(it.key, it.value.value) }.toMutableSet()
    }

    override fun put(
        key: Any?,
        value: Any?
    ): Any? {
        val now = clock()
        // Example with a 10 s ttl: ttlMillis is 10000, the item expires at now + 10000, and a
        // purge runs once more than 5000 ms have passed since lastPrunedAt.
        val ttlMillis = ttl.toLong(DurationUnit.MILLISECONDS)
        // Purge opportuniste une fois la moitié du TTL écoulée
        if (now - lastPrunedAt > ttlMillis / 2) {
            evictExpired()
        }
        val previous = store.put(key, TtlItem(value, now + ttlMillis))
        // Returns the previous unexpired value, or null.
        return previous?.takeIf { it.expiresAt >= now }?.value
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        for ((k, v) in from) put(k, v)
    }

    override fun remove(key: Any?): Any? = store.remove(key)?.value

    override fun clear() = store.clear()

}
