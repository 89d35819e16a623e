// Stand-in: CameraX's ProcessCameraProvider (camera-lifecycle), where CameraX meets the device's
// cameras; Robolectric has none. One back camera that sees the image file the host names
// (showImage): each ImageAnalysis bound to a started lifecycle gets a frame of it, through CameraX's
// own analysis path (androidx.camera.core.StandInFrames), when it is bound and each time the image
// changes. The Preview gets no picture. The rest of CameraX (camera-core) is the real library.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.StandInFrames
import androidx.camera.core.UseCase
import androidx.camera.core.impl.utils.futures.Futures
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import java.io.File

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<Pair<LifecycleOwner, ImageAnalysis>>()

    fun unbindAll() = bound.clear()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        useCases.filterIsInstance<ImageAnalysis>().forEach { bound += owner to it }
        image?.let(::showImage)
        return object : Camera {
            override fun getCameraControl() = error("stand-in camera: no controls")
            override fun getCameraInfo() = error("stand-in camera: no camera info")
            override fun getExtendedConfig() = error("stand-in camera: no extended config")
        }
    }

    companion object {
        private val instance = ProcessCameraProvider()
        private var image: File? = null

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)

        /** The camera now sees [file] (a PNG or JPEG): each analysis bound to a started lifecycle gets a frame of it. */
        @JvmStatic
        fun showImage(file: File) {
            image = file
            instance.bound.filter { it.first.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
                .forEach { StandInFrames.deliver(it.second, file) }
        }
    }
}
