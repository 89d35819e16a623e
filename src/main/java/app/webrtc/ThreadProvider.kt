package app.webrtc

import org.webrtc.EglBase

/**
 * The one EGL context of the process, shared by camera capture (SurfaceTextureHelper), the video
 * encoder and decoder factories and the renderers, so frames pass between them without copies.
 * Created on first use.
 */
class ThreadProvider private constructor() {
    private val eglBase: EglBase by lazy { EglBase.create() }

    fun eglBaseContext(): EglBase.Context = eglBase.eglBaseContext

    /** Java callers' name for [eglBaseContext]. */
    fun getEglBaseContext(): EglBase.Context = eglBaseContext()

    companion object {
        @JvmField
        val instance = ThreadProvider()
    }
}
