/*
 * Composable lambda that passes every captured setting straight to q_2.a, with no skip check of
 * its own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.PopupProperties
import kotlin.jvm.internal.Lambda

class SettingsToggleContent(
    val enabled: Boolean,
    val onToggle: () -> Unit,
    val colors: Modifier,
    val animationDuration: Long,
    val shape: ScrollState,
    val typography: PopupProperties,
    val iconSize: Shape,
    val borderWidth: Long,
    val elevation: Float,
    val contentDescriptor: Float,
    val padding: t2.e_2,
    changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Both p2 and the constructor's changed value are ignored, so every call sends the same
        // fixed flag value through updateChangedFlags.
        q_2.a(enabled, onToggle, colors, animationDuration, shape, typography, iconSize, borderWidth, elevation, contentDescriptor, padding, p1, updateChangedFlags(12582961))
    }
}
