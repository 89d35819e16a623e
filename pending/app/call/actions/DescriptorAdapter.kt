package app.call.actions

import element.NodeElement
import node.Node

class DescriptorAdapter(@JvmField val source: DescriptorSource) : NodeElement() {
    /**
     * Identity equality: two adapters over one source share a hash code yet never compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }

    override fun create(): Node {
        return ItemAdapter(source)
    }

    // Nothing to update; the node keeps the source it was created with.
    override fun update(node: Node) {
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }
}
