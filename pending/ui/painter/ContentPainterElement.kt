/*
 * Holds a painter, its alignment and its content scale as an element of type x0_2 for
 * ContentPainterNode. create builds a new node from the three values, and update copies them onto
 * an existing node, with alpha always set to 1.0f. Equality and hashing rest on painter, alignment
 * and contentScale.
 */
package ui.painter

import z3.x0_2
import z2.Alignment
import x3.ContentScale

internal class ContentPainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale
) : x0_2<ContentPainterNode>() {
    override fun create(): ContentPainterNode {
        val node = ContentPainterNode()
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = 1.0f
        return node
    }

    /**
     * The intrinsic size test must read node.painter before it is replaced, or it would compare
     * the new painter with itself. z3.l_2.k runs only when that size changed, while z3.l_2.j runs
     * on every update.
     */
    override fun update(node: ContentPainterNode) {
        // Verifica se serve ridimensionare
        val shouldInvalidateLayout = node.painter.intrinsicSize != painter.intrinsicSize

        // Aggiorna i dati interni
        node.painter = painter
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = 1.0f

        if (shouldInvalidateLayout) {
            z3.l_2.k(node)
        }

        z3.l_2.j(node)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = 31 * result + alignment.hashCode()
        result = 31 * result + contentScale.hashCode()
        result = r3.a_2.a(1.0f, 31 * result, 31)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterElement) return false

        if (painter != other.painter) return false
        if (alignment != other.alignment) return false
        if (contentScale != other.contentScale) return false
        if (1.0f.compareTo(1.0f) != 0) return false
        return true
    }

    override fun toString(): String = "ContentPainterElement(painter=$painter, alignment=$alignment, contentScale=$contentScale, alpha=${1.0f}, colorFilter=${null})"
}
