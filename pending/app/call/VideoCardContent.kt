package app.call

import androidx.compose.runtime.Composer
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
            VideoTrackRenderer.renderVideoTrack(track = track, modifier = null, isSurface = true, isMirror = mirror, onReady = null, composer = composer, changed = 384, default = 18)
        }
    }
}
