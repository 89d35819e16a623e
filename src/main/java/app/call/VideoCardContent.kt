package app.call

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.video.VideoRendererFactory
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

class VideoCardContent(
    val track: VideoTrack,
    val mirror: Boolean
) : (Any?, Any?, Any?) -> Unit {
    public override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?) {
        val composer = rawComposer as Composer
        val dirty = (rawChanged as Number).toInt()
        // Skips when the changed mask has bit 0x10 set and bit 0x01 clear and the composer allows
        // skipping.
        if ((dirty and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Modifier and scaling type left at their defaults, as the original defaults mask 18 says.
            val content: @Composable () -> Unit = { VideoCardContent(track, Modifier, true, mirror) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}

/**
 * Shows [videoTrack] in a SurfaceViewRenderer, in the parameter order of
 * app.video.VideoTrackRenderer (track, modifier, mirror, overlay, scalingType). The renderer is set
 * up by VideoRendererFactory; the track is attached once it is ready and detached when the track
 * changes or the view leaves, and the renderer is released then.
 */
@Composable
fun VideoCardContent(
    videoTrack: VideoTrack,
    modifier: Modifier = Modifier,
    mirror: Boolean = false,
    overlay: Boolean = false,
    scalingType: RendererCommon.ScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL
) {
    val renderer = remember { l2.a1_2.of(mutableStateOf<SurfaceViewRenderer?>(null)) }
    val ready = remember { l2.a1_2.of(mutableStateOf(false)) }
    DisposableEffect(videoTrack, renderer.value, ready.value) {
        val sink = renderer.value
        if (sink != null && ready.value) videoTrack.addSink(sink)
        onDispose { if (sink != null) videoTrack.removeSink(sink) }
    }
    DisposableEffect(Unit) {
        onDispose {
            renderer.value?.release()
            renderer.value = null
            ready.value = false
        }
    }
    AndroidView(
        factory = VideoRendererFactory(scalingType, mirror, overlay, renderer, ready),
        modifier = modifier,
        update = { it.setScalingType(scalingType); it.setMirror(mirror) }
    )
}
