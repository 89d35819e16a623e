/*
 * Describes the settings of a scrollable node: create builds a ScrollableNode from them, and
 * update copies them onto an existing node and tells it whether a setting it reacts to has
 * changed. equals and hashCode cover the same eight properties, so equal settings always give
 * equal hashes.
 */
package app.callflow

import app.interaction.FlingBehavior
import app.node.ModifierNodeElement
import app.util.TaggedHolder
import app.work.ChatItemFactory

/** Modifier element that creates a [ScrollableNode] and keeps it in sync with these settings. */
class ScrollableElement(
    val scrollState: TaggedHolder,
    val orientation: Orientation,
    val reverseScrolling: Boolean,
    val flingBehavior: FlingBehavior?,
    val enabled: Boolean,
    onDragStarted: StartDragCallback,
    val onDragStopped: Function3<*, *, *, *>,
    val overscrollEnabled: Boolean
) : ModifierNodeElement<ScrollableNode>() {

    /**
     * The drag-start callback is kept under the wider Function3 type, and that value is what the
     * node and equals use.
     */
    val onDragStarted: Function3<*, *, *, *> = onDragStarted

    /**
     * Only the shared spec, reverse flag, fling behavior and orientation go to the constructor;
     * the other settings are assigned afterwards.
     */
    override fun create() = ScrollableNode(
        DEFAULT_SPEC,
        reverseScrolling,
        flingBehavior,
        orientation
    ).also { node ->
        node.scrollState = scrollState
        node.orientation = orientation
        node.enabled = enabled
        node.onDragStarted = onDragStarted
        node.onDragStopped = onDragStopped
        node.overscrollEnabled = overscrollEnabled
    }

    /**
     * Only a change in scrollState, orientation or overscrollEnabled sets the flag; the drag
     * callbacks and enabled are always reassigned without setting it.
     */
    override fun update(node: ScrollableNode) {
        // Tracks whether a setting the node must react to has changed
        var changed: Boolean
        if (node.scrollState != scrollState) {
            node.scrollState = scrollState
            changed = true
        } else {
            changed = false
        }
        if (node.orientation != orientation) {
            node.orientation = orientation
            changed = true
        }
        if (node.overscrollEnabled != overscrollEnabled) {
            node.overscrollEnabled = overscrollEnabled
            changed = true
        }
        node.onDragStarted = onDragStarted
        node.onDragStopped = onDragStopped
        node.enabled = enabled
        node.updateState(
            DEFAULT_SPEC,
            reverseScrolling,
            flingBehavior,
            orientation,
            changed
        )
    }

    override fun hashCode(): Int {
        var result = scrollState.hashCode()
        result = 31 * result + orientation.hashCode()
        result = 31 * result + reverseScrolling.hashCode()
        // flingBehavior may be null; Kotlin's hashCode on a null receiver gives 0.
        result = 31 * result + flingBehavior.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + onDragStarted.hashCode()
        result = 31 * result + onDragStopped.hashCode()
        result = 31 * result + overscrollEnabled.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class is compared, so a subclass instance is never equal.
        if (other == null || ScrollableElement::class.java != other.javaClass) return false

        other as ScrollableElement

        if (scrollState != other.scrollState) return false
        // Orientation is compared by identity, not equals.
        if (orientation !== other.orientation) return false
        if (reverseScrolling != other.reverseScrolling) return false
        if (flingBehavior != other.flingBehavior) return false
        if (enabled != other.enabled) return false
        if (onDragStarted != other.onDragStarted) return false
        if (onDragStopped != other.onDragStopped) return false
        if (overscrollEnabled != other.overscrollEnabled) return false

        return true
    }

    companion object {
        /**
         * One spec instance is shared by every node this element creates or updates.
         */
        @JvmField
        val DEFAULT_SPEC = ChatItemFactory(19)
    }
}
