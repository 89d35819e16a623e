// Bridge: minified names for Compose foundation's interactions: i is MutableInteractionSource (a = emit, b = tryEmit), k is PressInteraction.Press, l_2 its Release (as type aliases).
package f1

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction

interface i : MutableInteractionSource {
    suspend fun a(interaction: Interaction) = emit(interaction)

    fun b(interaction: Interaction): Boolean = tryEmit(interaction)
}

typealias k = PressInteraction.Press

typealias l_2 = PressInteraction.Release
