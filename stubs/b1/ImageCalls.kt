// Bridge helper: foundation's Image(ImageBitmap, ...) as a top-level composable with the original's parameters, for the Java bridge b1.r_2.
@file:JvmName("ImageCalls")

package b1

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale

/** Image(bitmap, ...): parameters as the original's, so the Java caller's changed and default masks apply. */
@JvmName("image") @Composable
fun image(
    bitmap: ImageBitmap,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    Image(bitmap, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
}
