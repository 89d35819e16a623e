/*
 * Chooses Android hardware decoders from MediaCodecList and exposes them to WebRTC as a
 * VideoDecoderFactory. getSupportedCodecs tries five codec type numbers through findCodec and
 * lists a VideoCodecInfo for each type that has a decoder. createDecoder maps a codec name back to
 * its type, finds the same decoder and wraps it in c_2 together with the capabilities and primary.
 * The two untyped fields are shared by all methods, and each method casts them to its own type, so
 * only the constructor that stored those types suits that method.
 */
package app.call.actions

import adapters.InputAdapter
import android.hardware.camera2.CameraDevice
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import camera.CameraHandler
import codecs.CodecTypes
import errors.DecodeException
import errors.ReadException
import events.Event
import events.EventTracker
import filters.CodecFilter
import input.Input
import lifecycle.StateFlag
import listeners.Listener
import livekit.org.webrtc.VideoCodecInfo
import livekit.org.webrtc.VideoDecoder
import livekit.org.webrtc.VideoDecoderFactory
import livekit.org.webrtc.c_2
import livekit.org.webrtc.j0_2
import livekit.org.webrtc.m1_2
import media.CodecWrapperFactory
import model.Item

// Both fields hold different kinds of values depending on the constructor used.
public abstract class MediaCodecDecoderFactory : VideoDecoderFactory {
    /**
     * Cast to IntArray by setBounds, to EventTracker by isReady and to CodecFilter by findCodec;
     * any other content makes that cast throw.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Cast to String by getText, to StateFlag by isReady and to j0_2 by createDecoder.
     */
    @JvmField
    var primary: Any? = null

    constructor(camera: CameraDevice, handler: CameraHandler?) {
        primary = camera
        secondary = handler
    }

    constructor(shared: j0_2?, mime: CodecFilter?) {
        primary = shared
        secondary = mime
    }

    constructor(input: Input?) {
        primary = input
        secondary = InputAdapter(input)
    }

    constructor(listener: Listener?) {
        primary = StateFlag(this, 2)
        secondary = EventTracker(this, listener)
    }

    /**
     * This constructor alone gives setBounds its two-slot array; primary stays null.
     */
    constructor() {
        secondary = IntArray(2)
    }

    /**
     * Both fields stay null, so getText throws, and isReady and findCodec fail on their casts.
     */
    constructor(value: Int)

    abstract fun getLimits(codecType: Int): IntArray?
    abstract fun getProfiles(codecType: Int): IntArray?

    open fun setBounds(width: Int, height: Int): IntArray? {
        // setBounds(640, 480) writes [640, 480] into the shared array and returns that same array,
        // so a later call overwrites it. setBounds(100, 100) or a negative side returns null and
        // leaves the array as it was.
        return if (width >= 0 && height >= 0 && width != height) {
            val bounds = secondary as IntArray
            bounds[0] = width
            bounds[1] = height
            bounds
        }  else {
            null
        }
    }

    abstract fun prepare()
    abstract fun onRelease()
    abstract fun onStart(item: Item?)

    @Throws(ReadException::class, DecodeException::class)
    abstract fun readText(): String?

    open fun getText(): String {
        // A null primary gives an UninitializedPropertyAccessException instead of a
        // NullPointerException.
        val text = primary as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    open fun isReady(): Boolean {
        return (primary as StateFlag).ready && (secondary as EventTracker).prepared
    }

    open fun pause() {}

    open fun resume() {}

    open fun onEvent(event: Event?) {}

    open fun findCodec(codecType: Int): MediaCodecInfo? {
        // The list is rebuilt on each call. Null entries and encoders are skipped, and the first
        // decoder that passes is returned.
        val codecList = MediaCodecList(MediaCodecList.ALL_CODECS)
        for (info in codecList.codecInfos) {
            if (null == info || info.isEncoder) {
                continue
            }
            var isSupported = false
            for (type in info.supportedTypes) {
                if (!CodecTypes.mimeType(codecType).equals(type)) {
                    continue
                }
                val capabilities = info.getCapabilitiesForType(
                    CodecTypes.mimeType(
                        codecType
                    )
                )
                // If this check gives null, isSupported stays false and the codec filter is not
                // consulted.
                if (m1_2.d(
                        m1_2.b,
                        capabilities
                    ) !=  null
                ) {
                    // The filter kind decides which codec check applies.
                    isSupported = when ((secondary as CodecFilter).kind) {
                        11 -> {
                            m1_2.b(info)
                        }
                        else -> {
                            m1_2.c(info)
                        }
                    }
                }
                // Only the first matching type is checked.
                break
            }

            if (isSupported) {
                return info
            }
        }

        return null
    }

    override fun createDecoder(codec: VideoCodecInfo): VideoDecoder? {
        val codecType = CodecTypes.fromName(codec.name)
        // When no decoder matches the type, the result is null and no decoder is made.
        val mediaCodecInfo: MediaCodecInfo = findCodec(codecType) ?: return null
        val capabilities = mediaCodecInfo.getCapabilitiesForType(CodecTypes.mimeType(codecType))
        return c_2(

            CodecWrapperFactory(),
        mediaCodecInfo.name,
            codecType,
            m1_2.d(
                m1_2.b,
                capabilities
        ),
            primary as j0_2?
    )

    }

    override fun getSupportedCodecs(): Array<VideoCodecInfo> {
        val supportedCodecInfos: MutableList<VideoCodecInfo> =
            ArrayList()
        // The order of this array sets the order of the result, and a type without a decoder adds
        // nothing. For type 3 on an OMX.qcom. decoder, the result gets two entries: first the one
        // from m1_2.a(3, true), then the one from m1_2.a(3, false).
        val codecs = intArrayOf(1, 2, 3, 4, 5)
        for (codecType in codecs) {
            val mediaCodecInfo: MediaCodecInfo? = findCodec(codecType)
            if (mediaCodecInfo != null) {
                val name = CodecTypes.typeName(codecType)
                if (codecType == 3) {
                    val codecName = mediaCodecInfo.name
                    if (codecName.startsWith("OMX.qcom.") || codecName.startsWith("OMX.Exynos.")) {
                        // Qualcomm and Exynos codecs get an extra entry for this codec type.
                        supportedCodecInfos.add(
                            VideoCodecInfo(
                                name,
                                m1_2.a(
                                    codecType, true
                                ), ArrayList()
                            )
                        )
                    }
                }
                supportedCodecInfos.add(VideoCodecInfo(name, m1_2.a(codecType, false), ArrayList()))
            }
        }
        return supportedCodecInfos.toTypedArray()
    }
}
