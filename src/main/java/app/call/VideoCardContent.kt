package app.call

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.video.VideoTrackRenderer
import org.webrtc.RendererCommon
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
            val content: @Composable () -> Unit = { VideoCardContent(track, Modifier, mirror, true) }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }
    }
}

/**
 * Shows [videoTrack] through app.video.VideoTrackRenderer (its SurfaceViewRenderer, the effects that
 * attach the track once the renderer is ready and release it, and the update block), in its
 * parameter order (track, modifier, mirror, overlay, scalingType).
 */
@Composable
fun VideoCardContent(
    videoTrack: VideoTrack,
    modifier: Modifier = Modifier,
    mirror: Boolean = false,
    overlay: Boolean = false,
    scalingType: RendererCommon.ScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL
) {
    VideoTrackRenderer.`access$renderVideoTrack`(videoTrack, z2.r_2.of(modifier), mirror, overlay, scalingType, l2.r_2.wrap(currentComposer), 0, 0)
}
