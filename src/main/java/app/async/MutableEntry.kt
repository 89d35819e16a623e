/*
 * Holds a key and a replaceable value as a mutable map entry. TtlMap uses it to hand out detached
 * snapshot entries.
 */
package app.async

class MutableEntry<K, V>(override val key: K, private var storedValue: V) :
    MutableMap.MutableEntry<K, V> {

    override val value: V
        get() = storedValue

    /**
     * Returns the value being replaced, as the MutableMap.MutableEntry contract expects.
     */
    override fun setValue(newValue: V): V {
        val oldValue = storedValue
        storedValue = newValue
        return oldValue
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality holds only against this class, not other Map.Entry types.
        if (other !is MutableEntry<*, *>) return false
        if (key != other.key) return false
        if (storedValue != other.storedValue) return false
        return true
    }

    override fun hashCode(): Int {
        // Null parts count as 0; e.g. key hash 2 and value hash 5 give 2 * 31 + 5 = 67.
        val result = (key?.hashCode() ?: 0) * 31
        return result + (storedValue?.hashCode() ?: 0)
    }

    override fun toString(): String = "MutableEntry(key=$key, value=$storedValue)"
}
