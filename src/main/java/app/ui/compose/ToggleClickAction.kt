/*
 * Zero-argument click action that sends the opposite of the captured value to onValueChange.
 */
package app.ui.compose

import kotlin.jvm.internal.Lambda

class ToggleClickAction(
    val onValueChange: (Boolean) -> Unit,
    val currentValue: Boolean
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onValueChange(!currentValue)
    }
}
