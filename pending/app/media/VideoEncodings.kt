/*
 * Holds fixed lists of resolutions, qualities and presets, and turns a video track's RTP encodings
 * into video layers. buildEncodings takes one of three paths: a single full-size layer when there
 * are no encodings, layers derived from the first encoding's scalability mode when useScalability
 * is set, and otherwise one layer per encoding, chosen by its letter.
 */
package app.media

import app.calls.p9_2
import livekit.LivekitModels
import livekit.org.webrtc.RtpParameters
import ni.k0
import ni.l0_2
import ni.v_2
import pi.n_2
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Resolution, quality and preset tables, and conversion of RTP encodings into video layers.
 */
object VideoEncodings {
    val resolutions = listOf(
        k0.H90,
        k0.H180,
        k0.H216,
        k0.H360,
        k0.H540,
        k0.H720,
        k0.H1080,
        k0.H1440,
        k0.H2160,
    )

    val qualityLevels = listOf(
        l0_2.H120,
        l0_2.H180,
        l0_2.H240,
        l0_2.H360,
        l0_2.H480,
        l0_2.H540,
        l0_2.H720,
        l0_2.H1080,
        l0_2.H1440,
    )

    val lowResolutions = listOf(
        k0.H180,
        k0.H360,
    )

    val lowQualities = listOf(
        l0_2.H180,
        l0_2.H360,
    )

    val defaultPresets = listOf(
        v_2.H360_FPS3,
        v_2.H720_FPS5,
        v_2.H720_FPS15,
        v_2.H1080_FPS15,
        v_2.H1080_FPS30,
    )

    val qualityLetters = arrayOf("q", "h", "f")

    fun buildEncodings(
        width: Int,
        height: Int,
        encodings: List<RtpParameters.Encoding>,
        useScalability: Boolean,
    ): List<LivekitModels.VideoLayer> {
        val largestQuality = p9_2.HIGH
        // With no encodings, one layer at the full width and height, with HIGH quality and zero
        // bitrate, stands for the whole track.
        return if (encodings.isEmpty()) {
            listOf(
                LivekitModels.VideoLayer.newBuilder()
                    .setWidth(width)
                    .setHeight(height)
                    .setQuality(largestQuality)
                    .setBitrate(0)
                    .setSsrc(0)
                    .build(),
            )
        } else if (useScalability) {
            // Only the first encoding is read on this path. A null mode throws at the !!, and a
            // mode the pattern doesn't match throws IllegalArgumentException.
            val match = n_2.d.find(encodings.first().j!!)
                ?: throw IllegalArgumentException("can't parse scalability mode: ${encodings.first().j}")
            val spatial = match.groupValues[1].toInt()
            val temporal = match.groupValues[2].toInt()
            val suffix = match.groupValues[3]
            val ourSm = n_2(spatial, temporal, suffix)
            val bitrate = encodings.first().e?.toInt() ?: 0
            (0 until spatial).map {
                // Layer n has its size divided by 2^n and rounded up, and its bitrate divided by
                // 3^n. For example, 1281x720 at 900000 with three spatial layers gives 1281x720 at
                // 900000, 641x360 at 300000 and 321x180 at 100000. A spatial count of 0 yields an
                // empty list.
                val div = Math.pow(2.0, it.toDouble()).toFloat()
                LivekitModels.VideoLayer.newBuilder()
                    .setWidth(ceil(width / div).roundToInt())
                    .setHeight(ceil(height / div).roundToInt())
                    .setQuality(p9_2.b(largestQuality.a() - it))
                    // each spatial layer gets a third of the bitrate of the layer above it
                    .setBitrate(ceil(bitrate / (3f.pow(it))).roundToInt())
                    .setSsrc(0)
                    .build()
            }
        } else {
            encodings.map { encoding ->
                val rQuality = encoding.i ?: 1.0
                val encodingName = encoding.a.orEmpty()
                var quality = when (encodingName) {
                    "f" -> p9_2.HIGH
                    "h" -> p9_2.MEDIUM
                    "q" -> p9_2.LOW
                    else -> p9_2.UNRECOGNIZED
                }
                // An unknown name stays UNRECOGNIZED when there are several encodings, so only a
                // lone encoding falls back to HIGH.
                if (quality == p9_2.UNRECOGNIZED && encodings.size == 1) {
                    // treat as HIGH quality, if not simulcast
                    quality = p9_2.HIGH
                }
                val bitrate = encoding.e?.toInt() ?: 0
                // Width and height are divided by the encoding's i value, taken as 1.0 when null,
                // and then truncated. For example, 1280x720 with 3.0 gives 426x240.
                LivekitModels.VideoLayer.newBuilder()
                    .setWidth((width / rQuality).toInt())
                    .setHeight((height / rQuality).toInt())
                    .setQuality(quality)
                    .setBitrate(bitrate)
                    .setSsrc(0)
                    .build()
            }
        }
    }
}
