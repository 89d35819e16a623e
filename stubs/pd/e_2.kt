// Bridge: minified name for com.google.firebase.components.ComponentFactory; g is create under its minified name, handed the container as e0.e_2.
package pd

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

interface e_2 : ComponentFactory<Any> {
    fun g(scope: e0.e_2): Any

    override fun create(container: ComponentContainer): Any = g(e0.e_2(container))
}
