// Bridge: minified name for androidx.compose.ui.node.ModifierNodeElement (an abstract class extending it); f/h are the minified create/update, so subclasses may override either pair.
package z3

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

abstract class x0_2<N : Modifier.Node> : ModifierNodeElement<N>() {
    override fun create(): N = f()

    override fun update(node: N) = h(node)

    /** create() under its minified name; a subclass that overrides create() never reaches it. */
    open fun f(): N = throw UnsupportedOperationException("${this::class.java.name} overrides neither create() nor f()")

    /** update(node) under its minified name; a subclass that overrides update() never reaches it. */
    open fun h(node: N) {
        throw UnsupportedOperationException("${this::class.java.name} overrides neither update() nor h()")
    }
}
