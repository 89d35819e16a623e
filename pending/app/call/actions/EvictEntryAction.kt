/*
 * Removes key from the cache's backing map under its lock, only when shouldRemove is true.
 */
package app.call.actions

class EvictEntryAction(
    @JvmField val shouldRemove: Boolean,
    @JvmField val cache: m6.c_2,
    @JvmField val key: String
) : () -> Unit {
    override fun invoke() {
        if (shouldRemove) {
            val store = cache.b as r9.a_2
            synchronized(store.c) {
                store.d.remove(key)
            }
        }
    }

}
