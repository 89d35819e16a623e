/*
 * Exposes an enum's constants array as a read-only list. Membership and index lookups use the
 * element's ordinal with an identity check, so they run in constant time without scanning.
 */
package app.enums

import java.io.Serializable
import kotlin.enums.EnumEntries

internal class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // An element with ordinal 3 counts only if slot 3 holds that same instance; getOrNull
        // yields null past the array's end, so the result is then false.
        return entries.getOrNull(ordinal) === element
    }

    override fun get(index: Int): T {
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }
    override fun lastIndexOf(element: T): Int {
        return if (element is Enum<*>) {
            indexOf(element)
        } else {
            -1
        }
    }
}
