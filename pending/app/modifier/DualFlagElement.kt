/*
 * Modifier element that builds and refreshes a DualFlagNode holding a boolean checked value
 * alongside its interaction, indication, clip, colour and click settings. update changes the
 * node's value only when it differs, invalidating it then, and reapplies the rest of the
 * configuration on every call. equals and hashCode cover the same six properties, and onClick is
 * compared by identity.
 */
package app.modifier

import elements.NodeElement
import elements.NodeUtils
import functions.ClickHandler
import hashing.HashUtil
import indication.IndicationFactory
import interaction.Flag
import nodes.BaseNode
import semantics.AccessRole

internal class DualFlagElement(
    val checked: Boolean,
    val interactionSource: Flag?,
    val shape: IndicationFactory?,
    val clip: Boolean,
    val colors: AccessRole,
    val onClick: ClickHandler,
) : NodeElement() {
    override fun create(): BaseNode {
        // The false and null arguments are fixed for this element. The checked value is set after
        // construction because the constructor takes no value.
        val node = DualFlagNode(interactionSource, shape, false, clip, null, colors, onClick)
        node.value = checked
        return node
    }

    override fun update(node: BaseNode) {
        val dualNode = node as DualFlagNode
        if (dualNode.value != checked) {
            dualNode.value = checked
            // Invalidation happens only on a real change of value, so an unchanged update does not
            // force a redraw.
            NodeUtils.invalidate(dualNode)
        }
        dualNode.configure(interactionSource, shape, false, clip, null, colors, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DualFlagElement

        if (checked != other.checked) return false
        if (interactionSource != other.interactionSource) return false
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        if (colors != other.colors) return false
        // Identity comparison means a newly created handler makes the element unequal even if it
        // behaves the same. This stays consistent with hashCode, since identical objects share a
        // hash.
        if (onClick !== other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checked.hashCode() * 31
        result = (result + (interactionSource?.hashCode() ?: 0)) * 31
        // The constant false is mixed in before clip, matching the fixed false passed to the node.
        result = HashUtil.mixBoolean(HashUtil.mixBoolean((result + (shape?.hashCode() ?: 0)) * 31, 31, false), 31, clip)
        result = HashUtil.mixInt(colors.value, result, 31)
        return onClick.hashCode() + result
    }
}
