/*
 * Builds and binds the QR scanner's CameraX pipeline once the provider future it holds has a
 * result. run() fetches the provider with get(), so it blocks until the future completes if called
 * early. It creates a preview wired to previewView and an image analysis stream whose frames go to
 * a CallTask on a private single-thread executor. It then binds the back camera with both use
 * cases to lifecycleOwner and publishes the result through cameraResult. The analysis executor is
 * shut down when the owner's lifecycle is destroyed, or right away if binding throws.
 */
package app.invite

import android.content.Context
import androidx.camera.core.CameraSelector
import android.util.Log
import android.util.Size
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.call.media.CallTask
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executors
import l2.a1_2

class QrCameraBinder(
    val cameraProviderFuture: ListenableFuture<*>,
    val lifecycleOwner: LifecycleOwner,
    val previewView: s0.k,
    val qrCallback: me.f_2,
    val context: Context,
    val scanState: a1_2<Boolean>,
    val onDetected: (String) -> Unit,
    val cameraResult: a1_2<Any?>,
) : Runnable {

    override fun run() {
        // The cast assumes the future yields a ProcessCameraProvider; any other result throws
        // ClassCastException before any use case is built.
        val cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider

        // Aperçu relié au PreviewView
        val previewBuilder = Preview.Builder()
        val preview = previewBuilder.build()
        preview.setSurfaceProvider(previewView.surfaceProvider)

        // Analyse d'image en 1280x720 sur un thread dédié
        val analysisExecutor = Executors.newSingleThreadExecutor()
        val analysisBuilder = ImageAnalysis.Builder()
        val aspectRatio = AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY
        // If the camera has no 1280x720 output, the closest smaller size is chosen first (for
        // example 960x540 ahead of 1920x1080), and a larger one only when nothing smaller exists.
        val resolutionStrategy = ResolutionStrategy(Size(1280, 720), ResolutionStrategy.FALLBACK_RULE_CLOSEST_LOWER_THEN_HIGHER)
        val resolutionSelector = ResolutionSelector.Builder().setAspectRatioStrategy(aspectRatio).setResolutionStrategy(resolutionStrategy).build()
        analysisBuilder.setResolutionSelector(resolutionSelector)
        // While the analyzer is busy, a newer frame replaces the waiting one instead of queueing,
        // so slow decoding never builds a backlog.
        analysisBuilder.setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        val analysis = analysisBuilder.build()
        val analyzer = CallTask(qrCallback, context, scanState, onDetected, 10)
        analysis.setAnalyzer(analysisExecutor, analyzer)

        try {
            // Détache tout avant de relier la caméra arrière
            cameraProvider.unbindAll()
            val backCamera = CameraSelector.DEFAULT_BACK_CAMERA
            cameraResult.value = cameraProvider.bindToLifecycle(lifecycleOwner, backCamera, preview, analysis)
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    analysisExecutor.shutdown()
                }
            })
        } catch (e: Exception) {
            Log.e("QrScanner", "Erreur CameraX: ${e.message}", e)
            analysisExecutor.shutdown()
        }
    }
}
