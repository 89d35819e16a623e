package app.invite

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import l2.a1_2

suspend fun setupCamera(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    previewView: s0.k,
    qrCallback: me.f_2,
    scanState: a1_2<Boolean>,
    onDetected: (String) -> Unit,
    cameraResult: a1_2<Any?>,
) {
    // Initialisation unique de CameraX, partagée par le fournisseur
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    // Concurrent callers get one future. A later call reuses it and ignores its own context.
    // The binder runs on the context's main executor.
    cameraProviderFuture.addListener(
        QrCameraBinder(cameraProviderFuture, lifecycleOwner, previewView, qrCallback, context, scanState, onDetected, cameraResult),
        ContextCompat.getMainExecutor(context),
    )
}
