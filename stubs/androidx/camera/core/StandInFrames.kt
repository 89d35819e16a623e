// Stand-in (part of the camera stand-in, androidx.camera.lifecycle.ProcessCameraProvider): a camera
// frame made from an image file, handed to an ImageAnalysis the way CameraX hands it a frame from
// the camera's image reader (ImageAnalysisAbstractAnalyzer.onImageAvailable, reached from this
// package). The frame is YUV_420_888: Y is the image's luminance, U and V are grey.
package androidx.camera.core

import android.graphics.ImageFormat
import android.graphics.Rect
import android.view.Surface
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import javax.imageio.ImageIO

object StandInFrames {
    @JvmStatic
    fun deliver(analysis: ImageAnalysis, file: File) {
        val picture = ImageIO.read(file) ?: error("not an image: $file")
        val (w, h) = picture.width to picture.height
        val luma = ByteArray(w * h) { i ->
            val rgb = picture.getRGB(i % w, i / w)
            ((299 * (rgb shr 16 and 255) + 587 * (rgb shr 8 and 255) + 114 * (rgb and 255)) / 1000).toByte()
        }
        val grey = { ByteArray((w / 2) * (h / 2)) { 128.toByte() } }
        val frame = Frame(w, h, arrayOf(Plane(luma, w), Plane(grey(), w / 2), Plane(grey(), w / 2)))
        // CameraX makes the analyzer when it builds the use case's pipeline on a camera
        // (createPipeline); this camera has no capture session, so only the analyzer is made.
        if (analysis.mImageAnalysisAbstractAnalyzer == null) ImageAnalysis::class.java
            .getDeclaredMethod("recreateImageAnalysisAbstractAnalyzer").apply { isAccessible = true }.invoke(analysis)
        analysis.mImageAnalysisAbstractAnalyzer.attach()
        analysis.mImageAnalysisAbstractAnalyzer.onImageAvailable(Reader(frame))
    }

    private class Plane(private val bytes: ByteArray, private val stride: Int) : ImageProxy.PlaneProxy {
        override fun getRowStride() = stride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
    }

    private class Frame(private val w: Int, private val h: Int, private val planes: Array<ImageProxy.PlaneProxy>) : ImageProxy {
        private var crop = Rect(0, 0, w, h)
        private val info = object : ImageInfo {
            override fun getTagBundle() = TagBundle.emptyBundle()
            override fun getTimestamp() = System.nanoTime()
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes() = planes
        override fun getImageInfo() = info
        override fun getImage() = null
    }

    /** The camera's image reader, holding one frame. */
    private class Reader(private var frame: ImageProxy?) : ImageReaderProxy {
        override fun acquireLatestImage() = frame.also { frame = null }
        override fun acquireNextImage() = acquireLatestImage()
        override fun close() {}
        override fun getHeight() = frame?.height ?: 0
        override fun getWidth() = frame?.width ?: 0
        override fun getImageFormat() = ImageFormat.YUV_420_888
        override fun getMaxImages() = 1
        override fun getSurface(): Surface? = null
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {}
        override fun clearOnImageAvailableListener() {}
    }
}
