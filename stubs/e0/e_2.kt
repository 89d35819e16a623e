// Bridge: minified name for com.google.firebase.components.ComponentContainer as the component factories use it: k(qualified) is get(Qualified).
package e0

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

class e_2(private val container: ComponentContainer) {
    @Suppress("UNCHECKED_CAST")
    fun k(qualified: Qualified<*>): Any? = container.get(qualified as Qualified<Any?>)
}
