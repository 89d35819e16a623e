/*
 * Modifier element that builds and refreshes a ValueNode carrying a TriState along with
 * interaction, indication, clip, colour and click settings. The TriState is compared by identity
 * in both update and equals, so an equal but distinct instance counts as a change and invalidates
 * the node. Other settings are reapplied through configure on every update.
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
import toggle.TriState

internal class ValueElement(
    val scrollState: TriState,
    val interactionSource: Flag?,
    val shape: IndicationFactory?,
    val clip: Boolean,
    val colors: AccessRole,
    val onClick: ClickHandler,
) : NodeElement() {
    override fun create(): BaseNode {
        val node = ValueNode(interactionSource, shape, false, clip, null, colors, onClick)
        // Set after construction because the node constructor does not take the state.
        node.state = scrollState
        return node
    }

    override fun update(node: BaseNode) {
        val valueNode = node as ValueNode
        // Reference comparison: handing over a different TriState object with the same value still
        // triggers invalidation.
        if (valueNode.state !== scrollState) {
            valueNode.state = scrollState
            NodeUtils.invalidate(valueNode)
        }
        valueNode.configure(interactionSource, shape, false, clip, null, colors, onClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ValueElement

        // Identity here agrees with hashCode, because the same object always yields the same
        // scrollState.hashCode().
        if (scrollState !== other.scrollState) return false
        if (interactionSource != other.interactionSource) return false
        if (shape != other.shape) return false
        if (clip != other.clip) return false
        if (colors != other.colors) return false
        if (onClick !== other.onClick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scrollState.hashCode() * 31
        result = (result + (interactionSource?.hashCode() ?: 0)) * 31
        // Mixes a constant false before clip, matching the fixed false passed to the node in
        // create and update.
        result = HashUtil.mixBoolean(HashUtil.mixBoolean((result + (shape?.hashCode() ?: 0)) * 31, 31, false), 31, clip)
        result = HashUtil.mixInt(colors.value, result, 31)
        return onClick.hashCode() + result
    }
}
