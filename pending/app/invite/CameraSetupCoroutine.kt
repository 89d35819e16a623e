package app.invite

import android.content.Context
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
    val provider = r0.d_2.g
    // Concurrent callers get one future. A later call reuses it and ignores its own context.
    val initFuture = synchronized(provider.a) {
        var future = provider.b
        if (future == null) {
            val cameraX = c0.t_2(context)
            future = hd.b_2.w(aa.o0_2(29, provider, cameraX))
            provider.b = future
        }
        future
    }
    val configure = nk.b_2(a4.p_2(context, 22), 6)
    val directExecutor = q6.f_2.w()
    val cameraProviderFuture = h0.j_2.f(initFuture, bc.j_2(configure, 26), directExecutor)
    // The binder runs on the context's main executor.
    cameraProviderFuture.a(
        QrCameraBinder(cameraProviderFuture, lifecycleOwner, previewView, qrCallback, context, scanState, onDetected, cameraResult),
        e5.a_2.getMainExecutor(context),
    )
}
