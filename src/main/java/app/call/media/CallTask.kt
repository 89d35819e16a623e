package app.call.media

import android.content.Context
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import l2.a1_2

/**
 * The QR scanner's frame analyzer (kind 10, QrCameraBinder): while [scanState] is true, each frame's
 * luminance (its Y plane) is decoded with ZXing, [qrCallback] hearing the points found; the first
 * QR code read turns [scanState] off and goes to [onDetected] on the main thread.
 */
class CallTask(
    private val qrCallback: me.f_2,
    private val context: Context,
    private val scanState: a1_2<Boolean>,
    private val onDetected: (String) -> Unit,
    private val kind: Int,
) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        image.use { analyzeFrame(image) }
    }

    private fun analyzeFrame(image: ImageProxy) {
        if (scanState.value != true) return
        val plane = image.planes[0]
        val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE), DecodeHintType.NEED_RESULT_POINT_CALLBACK to qrCallback)
        val text = try {
            MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
        } catch (e: ReaderException) {
            return
        }
        ContextCompat.getMainExecutor(context).execute {
            if (scanState.value == true) {
                scanState.value = false
                onDetected(text)
            }
        }
    }
}
