package tasks

import audio.AudioSwitchHandler

/**
 * The delayed second route pass that [AudioSwitchHandler.applyAudioRoute] posts (50 ms later)
 * when the speaker request changed: it applies the route again without scheduling another pass.
 * The posting call passes kind 26; no other kind is used.
 */
class ApplyRouteTask(private val handler: AudioSwitchHandler, private val kind: Int) : Runnable {
    override fun run() {
        handler.applyAudioRoute(false)
    }
}
