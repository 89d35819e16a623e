/*
 * Modifier element for a FlagNode that takes its checked value through the constructor and keeps
 * it in sync on update, invalidating only when it changes. The supplied onCheckedChange is stored
 * on the node as onValueChange. The click handler given to configure is the node's own
 * toggleClick, not the caller's callback. equals compares the handler by identity and the rest by
 * equality.
 */
package app.modifier

import elements.NodeElement
import elements.NodeUtils
import functions.ValueChangeHandler
import hashing.HashUtil
import interaction.Flag
import nodes.BaseNode
import semantics.AccessRole

internal class FlagElement(
    val checked: Boolean,
    val interactionSource: Flag?,
    val clip: Boolean,
    val colors: AccessRole,
    val onCheckedChange: ValueChangeHandler,
) : NodeElement() {
    override fun create(): BaseNode =
        FlagNode(checked, interactionSource, clip, colors, onCheckedChange)

    override fun update(node: BaseNode) {
        val flagNode = node as FlagNode
        val value = checked
        if (flagNode.value != value) {
            flagNode.value = value
            NodeUtils.invalidate(flagNode)
        }
        // Reassigned on every update, so the node always holds the latest handler even when
        // nothing else changed.
        flagNode.onValueChange = onCheckedChange
        val toggleClick = flagNode.toggleClick
        // No indication is passed (null), unlike the sibling elements, which forward a shape.
        flagNode.configure(interactionSource, null, false, clip, null, colors, toggleClick)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FlagElement

        if (checked != other.checked) return false
        if (interactionSource != other.interactionSource) return false
        if (clip != other.clip) return false
        if (colors != other.colors) return false
        // A fresh handler instance makes the elements unequal even when checked and the other
        // fields match.
        if (onCheckedChange !== other.onCheckedChange) return false

        return true
    }

    override fun hashCode(): Int {
        var result = checked.hashCode() * 31
        // Multiplying by 961, which is 31 squared, shifts the interactionSource term by two steps
        // with nothing added between them, since this element has no shape to include.
        result = HashUtil.mixBoolean(HashUtil.mixBoolean((result + (interactionSource?.hashCode() ?: 0)) * 961, 31, false), 31, clip)
        result = HashUtil.mixInt(colors.value, result, 31)
        return onCheckedChange.hashCode() + result
    }
}
