// Bridge: minified name for the androidx.compose.ui.graphics.painter.BitmapPainter constructor (Kotlin callers): g_2(image) = BitmapPainter(image).
package g3

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

fun g_2(image: ImageBitmap): BitmapPainter = BitmapPainter(image)
