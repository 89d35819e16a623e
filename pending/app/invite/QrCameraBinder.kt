package app.invite

import android.content.Context
import android.os.Trace
import android.util.Log
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import app.call.media.CallTask
import app.contacts.c0_2
import app.contacts.c1_2
import app.contacts.f0_2
import app.contacts.q_2
import app.util.g1_2
import app.util.h1_2
import app.util.p0_2
import app.util.s0_2
import java.util.concurrent.Executors
import l2.a1_2
import v.h0_2

class QrCameraBinder(
    val cameraProviderFuture: h0.b_2<*>,
    val lifecycleOwner: LifecycleOwner,
    val previewView: s0.k,
    val qrCallback: me.f_2,
    val context: Context,
    val scanState: a1_2<Boolean>,
    val onDetected: (String) -> Unit,
    val cameraResult: a1_2<Any?>,
) : Runnable {

    /**
     * Anything thrown before the try, including the cast of the future's result, is not caught
     * here and leaves run().
     */
    override fun run() {
        val cameraProvider = cameraProviderFuture.get() as r0.d_2

        // Aperçu relié au PreviewView
        val previewBuilder = c0_2(1)
        val previewConfig = h1_2(g1_2.g(previewBuilder.b))
        s0_2.u(previewConfig)
        val preview = c1_2(previewConfig)
        preview.p = c1_2.w
        preview.C(previewView.surfaceProvider)

        // Analyse d'image en 1280x720 sur un thread dédié
        val analysisExecutor = Executors.newSingleThreadExecutor()
        val analysisBuilder = c0_2(0)
        val aspectRatio = p0.a_2.a
        // 1280x720 is 16:9, since 1280 / 720 = 16 / 9.
        val resolutionStrategy = p0.c_2(Size(1280, 720), 3)
        val resolutionSelector = p0.b_2(aspectRatio, resolutionStrategy)
        analysisBuilder.b.q(s0_2.y, resolutionSelector)
        analysisBuilder.b.q(p0_2.b, 0)
        val analysisConfig = p0_2(g1_2.g(analysisBuilder.b))
        s0_2.u(analysisConfig)
        val analysis = f0_2(analysisConfig)
        val analyzer = CallTask(qrCallback, context, scanState, onDetected, 10)
        // Locks are taken in this order: analysis.p first, then analyzerHolder.e0. Keep that order
        // wherever both are held. m() runs only when no analyzer was set before.
        synchronized(analysis.p) {
            val analyzerHolder = analysis.o
            val wrappedAnalyzer = b7.u_2(analyzer, 3)
            synchronized(analyzerHolder.e0) {
                analyzerHolder.a = wrappedAnalyzer
                analyzerHolder.s = analysisExecutor
            }
            if (analysis.q == null) {
                analysis.m()
            }
            analysis.q = analyzer
        }

        try {
            // Détache tout avant de relier la caméra arrière
            Trace.beginSection(h0_2.h("CX:unbindAll"))
            // finally keeps Trace sections balanced even when unbinding throws.
            try {
                g0.g_2.v()
                r0.d_2.b(cameraProvider, 0)
                cameraProvider.c.X()
            } finally {
                Trace.endSection()
            }
            val backCamera = q_2.c
            cameraResult.value = cameraProvider.c(lifecycleOwner, backCamera, preview, analysis)
        } catch (e: Exception) {
            Log.e("QrScanner", "Erreur CameraX: ${e.message}", e)
        }
    }
}
