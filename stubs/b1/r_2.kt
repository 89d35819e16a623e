// Bridge: minified name for the R8-merged foundation facade (BackgroundKt, BorderKt, BorderStrokeKt, ClickableKt, ScrollKt, ImageKt), hands on to the real functions.
package b1

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import h1.ModifierResult
import h1.modifierResult

object r_2 {
    /** BorderStroke(width, color). */
    @JvmStatic fun a(width: Float, color: Long): BorderStroke = FoundationCalls.borderStroke(width, color)

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha), composable; colorFilter is null. */
    @JvmStatic fun c(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, composer: Composer, changed: Int, defaults: Int
    ) = FoundationJava.image(painter, contentDescription, modifier, alignment, contentScale, alpha, composer, changed, defaults)

    /** Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha), composable; colorFilter is null. */
    @JvmStatic fun c(
        bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, composer: Composer, changed: Int, defaults: Int
    ) = FoundationJava.image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, composer, changed, defaults)

    /** background(brush). */
    @JvmStatic fun e(modifier: Modifier, brush: Brush): ModifierResult = modifierResult(FoundationCalls.background(modifier, brush))

    /** background(color, shape). */
    @JvmStatic fun f(modifier: Modifier, color: Long, shape: Shape): ModifierResult =
        modifierResult(FoundationCalls.background(modifier, color, shape))

    /** border(width, color, shape). */
    @JvmStatic fun g(modifier: Modifier, width: Float, color: Long, shape: Shape): ModifierResult =
        modifierResult(FoundationCalls.border(modifier, width, color, shape))

    /** clickable(enabled, onClickLabel, onClick) with the default mask (bit 0: enabled, bit 1: onClickLabel). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): ModifierResult =
        modifierResult(
            FoundationCalls.clickable(
                modifier, (mask and 1) != 0 || enabled, if ((mask and 2) != 0) null else onClickLabel,
                onClick as () -> Unit
            )
        )

    /** rememberScrollState(), composable. */
    @JvmStatic fun p(composer: Composer): ScrollState = FoundationJava.rememberScrollState(composer)

    /** verticalScroll(state). */
    @JvmStatic fun s(modifier: Modifier, state: ScrollState): ModifierResult =
        modifierResult(FoundationCalls.verticalScroll(modifier, state))
}
