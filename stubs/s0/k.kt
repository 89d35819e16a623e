// Stand-in: CameraX's PreviewView (minified s0.k; camera-view is not in this build) for the stand-in
// camera (androidx.camera.lifecycle.ProcessCameraProvider), which shows no picture: an empty view
// whose surface provider declines each preview surface request.
package s0

import android.content.Context
import android.widget.FrameLayout
import androidx.camera.core.Preview

class k(context: Context) : FrameLayout(context) {
    val surfaceProvider = Preview.SurfaceProvider { it.willNotProvideSurface() }
}
