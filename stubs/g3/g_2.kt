// Bridge: minified name for the androidx.compose.ui.graphics.painter.BitmapPainter constructor (Kotlin callers): g_2(bitmap) = BitmapPainter(bitmap.asImageBitmap()).
package g3

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter

fun g_2(bitmap: Bitmap): BitmapPainter = BitmapPainter(bitmap.asImageBitmap())
