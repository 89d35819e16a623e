/*
 * Composable content lambda with two call shapes, chosen by which constructor built it: the
 * five-argument form sets branch 0 and the six-argument form sets branch 1. Values are kept as Any
 * and cast back in invoke, so each branch reads them under the types its own constructor accepted.
 * Because a constructor fixes the branch, the casts always match what was stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda

class ButtonStyleLambda private constructor(
	val branch: Int,
	val enabled: Boolean,
	val loading: Boolean,
	val onClick: Any,
	val interactionSource: Any,
	val theme: Any,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

	constructor(
		enabled: Boolean,
		onClick: (Boolean) -> Unit,
		interactionSource: Modifier,
		loading: Boolean,
		theme: f6_2,
		changed: Int,
	) : this(1, enabled, loading, onClick, interactionSource, theme)

	constructor(
		enabled: Boolean,
		loading: Boolean,
		onClick: InteractionSource,
		interactionSource: TextFieldColors,
		theme: Shape,
	) : this(0, enabled, loading, onClick, interactionSource, theme)

	override fun invoke(p1: Composer, p2: Int) {
		when (branch) {
			0 -> {
				// Only branch 0 checks for skipping; branch 1 calls its target on every
				// invocation.
				if ((p2 and 3) == 2 && p1.skipping) {
					p1.skipToGroupEnd()
				} else {
					q3_2.a.a(enabled, loading, onClick as InteractionSource, null, interactionSource as TextFieldColors, theme as Shape, 0.0f, 0.0f, p1, 100663296, 200)
				}
			}
			else -> h6_2.a(enabled, onClick as (Boolean) -> Unit, interactionSource as Modifier, loading, theme as f6_2, p1, updateChangedFlags(1))
		}
	}
}
