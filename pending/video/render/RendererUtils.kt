/*
 * Shows a room's video inside Compose. RenderVideoComposable creates a scaling renderer view
 * wrapped in a FrameLayout whose tag is the RendererTag. On each update pass, applyScaling reads
 * that tag and calls attachSink, which moves the sink from the previously attached room to the
 * current one. Remembered MutableState cells for the current room and sink are shared between
 * these calls and the dispose handlers. The file also has numeric helpers for cube roots,
 * interpolation and packed offsets, plus a regex search wrapper.
 */
package video.render

import app.call.actions.LocalView
import android.widget.FrameLayout
import app.tasks.background
import ei.SurfaceScaleView
import ei.TextureScaleView
import app.chat3.SessionOwner
import h1.Box
import l2.Composable
import l2.DisposableEffect
import l2.MutableState
import l2.currentCompositeKeyHash
import l2.mutableStateOf
import l2.remember
import livekit.org.webrtc.RendererCommon
import livekit.org.webrtc.VideoSink
import ni.RoomEngine
import ni.VideoTrackSink
import app.signal.util.ProtocolConstants
import z2.Modifier
import z4.AndroidView
import zh.RendererDisposer
import zh.RendererHolder
import zh.RendererKind
import zh.RendererTag
import java.util.regex.Matcher

@Suppress("DEPRECATION")
@Composable
fun RenderVideoComposable(room: RoomEngine?,
                          modifier: Modifier,
                          lifecycleOwner: SessionOwner?,
                          mirror: Boolean) {
    val kind = RendererKind.Texture
    val view = LocalView.current
    val isEditMode = view.isInEditMode
    // In edit mode only a placeholder Box is drawn, and no renderer is created.
    if (isEditMode) {
        Box(Modifier.background(g3.s_2.b, g3.a0_2.b).then(modifier))
        return
    }

    // Remember and create content holder
    val provider = lifecycleOwner ?: ProtocolConstants.LocalSessionOwner.current
    // The holder is rebuilt with fresh layout and visibility flows whenever the session owner or
    // room changes.
    val holder = remember(provider, room) {
        RendererHolder().apply {
            layoutFlow = createLayoutFlow()
            visibilityFlow = createVisibilityFlow()
        }
    }

    // These cells survive recomposition. currentRoom records which room the sink is attached to,
    // so attachSink can detach it later.
    val currentRoom = remember { mutableStateOf<RoomEngine?>(null) }
    val currentSink = remember { mutableStateOf<RendererTag?>(null) }
    val releaseState = remember { mutableStateOf<Any?>(null) }
    // releaseState is reset to null on every recomposition.
    releaseState.value = null
    val onViewDetached = remember { mutableStateOf(RendererDisposer(releaseState)) }

    // if mirror changes update the renderer
    DisposableEffect(currentSink.value, mirror) {
        val renderer = currentSink.value
        if (renderer != null) {
            when (renderer.kind) {
                0 -> (renderer.view as TextureScaleView).setMirror(mirror)
                else -> (renderer.view as SurfaceScaleView).setMirror(mirror)
            }
        }
        onDispose { }
    }

    // When the provider or room changes, or the composable leaves, attaching with a null room
    // removes the sink from whatever room held it.
    DisposableEffect(provider, room) {
        onDispose {
            currentSink.value?.let {
                attachSink(holder, currentRoom, currentSink, null, it.sink)
            }
        }
    }

    // Keyed on the composite key hash, so leaving this position in the composition releases the
    // renderer view.
    DisposableEffect(currentCompositeKeyHash.toString()) {
        onDispose {
            val renderer = currentSink.value
            if (renderer != null) {
                when (renderer.kind) {
                    0 -> (renderer.view as TextureScaleView).release()
                    else -> (renderer.view as SurfaceScaleView).release()
                }
            }
        }
    }

    // create the view
    when (kind.ordinal) {
        // kind is fixed to Texture here, so ordinal 0 selects the TextureScaleView branch.
        0 -> AndroidView(
            factory = { context ->
                val rendererView = TextureScaleView(context)
                val renderer = RendererTag(0, rendererView)
                currentSink.value = renderer
                FrameLayout(context).apply {
                    // The tag carries the RendererTag, so applyScaling can recover the sink and
                    // view from the FrameLayout alone.
                    tag = renderer
                    addView(rendererView)
                }
            },
            modifier = x3.y_2.m(modifier) { holder.updateLayout(it) },
            update = { layout -> applyScaling(room, holder, currentRoom, currentSink, layout) }
        )

        // Same wiring as above, but with a SurfaceScaleView and kind code 1.
        1 -> AndroidView(
            factory = { context ->
                val rendererView = SurfaceScaleView(context)
                val renderer = RendererTag(1, rendererView)
                currentSink.value = renderer
                FrameLayout(context).apply {
                    tag = renderer
                    addView(rendererView)
                }
            },
            modifier = x3.y_2.m(modifier) { holder.updateLayout(it) },
            update = { layout -> applyScaling(room, holder, currentRoom, currentSink, layout) }
        )

        else -> {}
    }
}

/**
 * Does nothing when newRoom equals the current room, so repeated update passes don't add the sink
 * twice. Otherwise it removes the sink stored in currentSink from the old room, records newRoom,
 * and adds the given sink to it. A null newRoom only detaches.
 */
fun attachSink(
    renderHolder: RendererHolder,
    currentRoom: MutableState<RoomEngine?>,
    currentSink: MutableState<RendererTag?>,
    newRoom: RoomEngine?,
    sink: VideoSink
) {
    // detaching from a previous input
    if (currentRoom.value != newRoom) {
        // remove old links
        val renderer = currentSink.value
        if (renderer != null) {
            currentRoom.value?.removeRenderer(renderer.sink)
        }
        currentRoom.value = null

        // pipe new input
        currentRoom.value = newRoom
        if (newRoom != null) {
            // A VideoTrackSink also receives the holder, and the return skips the plain add below.
            if (newRoom is VideoTrackSink) {
                // remote track
                newRoom.addRenderer(sink, renderHolder)
                return
            }
            // just sink
            newRoom.addRenderer(sink)
        }
    }
}

fun applyScaling(
    input: RoomEngine?,
    view: RendererHolder,
    currentRoom: MutableState<RoomEngine?>,
    currentSink: MutableState<RendererTag?>,
    group: FrameLayout
) {
    // The group must come from the factory above; any other tag throws ClassCastException.
    val holder = group.tag as RendererTag
    attachSink(view, currentRoom, currentSink, input, holder.sink)
    when (holder.kind) {
        // Aspect-fill scaling is reapplied on every update.
        0 -> (holder.view as TextureScaleView).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
        else -> (holder.view as SurfaceScaleView).setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
    }
}

fun findNext(matcher: Matcher, from: Int, input: CharSequence): wj.k? {
    // Matcher.find(from) resets the matcher and searches from that index. The function returns
    // null when no match remains; otherwise it wraps the matcher together with the input.
    if (!matcher.find(from)) {
        return null
    }
    return wj.k(matcher, input)
}

// Cube root approximation: bit-level initial guess refined by two Newton steps
fun fastCbrt(x: Float): Float {
    // The raw float bits are masked, divided by 3 and offset by a fixed constant to get a rough
    // first guess.
    val estimate = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // Each of the two lines is a Newton step for y³ = x, written as y - (y - x/y²)/3, with
    // 0.33333334f standing for one third.
    val refined = estimate - (estimate - x / (estimate * estimate)) * 0.33333334f
    return refined - (refined - x / (refined * refined)) * 0.33333334f
}

fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // fraction 0 gives start and 1 gives stop, and values outside 0..1 extrapolate. For example,
    // lerp(10f, 20f, 0.25f) = 5 + 7.5 = 12.5.
    return fraction * stop + (1 - fraction) * start
}

fun lerp(fraction: Float, start: Int, stop: Int): Int {
    // The difference is scaled as a double and rounded half up, so lerp(0.5f, 0, 3) = 0 +
    // round(1.5) = 2.
    return start + Math.round((stop - start).toDouble() * fraction).toInt()
}

// Adds a packed integer offset to a packed float offset
fun plusIntOffset(offset: Long, intOffset: Long): Long {
    // In the first argument the words are float bits, but in the second they are plain ints, so
    // each int is added to the decoded float.
    val x = Float.fromBits((offset shr 32).toInt()) + (intOffset shr 32).toInt()
    val y = Float.fromBits((offset and 0xffffffffL).toInt()) + (intOffset and 0xffffffffL).toInt()
    // Masking y stops a negative y's sign bits from overwriting x when the words are combined.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

// Rounds a packed float offset to a packed integer offset
fun roundToIntOffset(offset: Long): Long {
    val x = Math.round(Float.fromBits((offset shr 32).toInt()))
    // Each axis is rounded on its own and repacked with the same masking. For example, (1.5f,
    // -2.5f) becomes x 2 and y -2.
    return (Math.round(Float.fromBits((offset and 0xffffffffL).toInt())).toLong() and 0xffffffffL) or
            (x.toLong() shl 32)
}
