/*
 * Holds one of seven kinds of state, picked by the constructor and recorded in kind, with each
 * public method casting target to the type its kind expects. Kind 2 appends numbers, raw text and
 * quoted, escaped strings to a character buffer. Kind 4 gathers indices into a SparseBooleanArray
 * until build hands them to BitFlags. Kind 6 keeps a synchronized list of capture-callback futures
 * that can be awaited together or cancelled. Kind 3 finishes the sign-in activity when v is
 * called. A method used on the wrong kind fails its cast with ClassCastException.
 */
package app.encoding

import android.gov.nist.core.i
import android.hardware.camera2.CameraCaptureSession
import android.util.SparseBooleanArray
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk
import androidx.lifecycle.g0_2
import app.audio2.Logger2
import app.auth.SignInHolder
import app.camera.CaptureCallbackList
import app.camera.CaptureConfig
import app.camera.CompletingCaptureCallback
import app.completer.CompleterFuture
import app.concurrent.ResultFuture
import app.device.DeviceQuirkTable
import app.dispatch.TaskRunnable
import app.executor.Checks
import app.executor.SerialExecutor
import app.fn.FunctionAdapter
import app.fn.ObserverSource
import app.futures.CombinedFuture
import app.futures.FutureOps
import app.futures.ImmediateFuture
import app.json.EscapeTables
import app.media.BitFlags
import app.quirks.QuirkRegistry
import app.select.SelectorFunction
import app.state.StateCell
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects
import java.util.concurrent.Executor

/**
 * Multi-purpose helper whose behaviour depends on [kind]: it writes values into a character
 * buffer, builds [BitFlags], tracks capture-callback futures and finishes the sign-in
 * activity once its result is observed.
 */
class ValueWriter : g0_2<Void?> {
    /**
     * Set by the constructors to a value from 0 to 6; toString reads it to choose between the
     * holder's text and the default.
     */
    @JvmField
    var kind: Int

    @JvmField
    val target: Any?

    @JvmField
    var flag: Boolean = false

    constructor(buffer: i) {
        this.kind = 2
        this.target = buffer
        this.flag = true
    }

    /**
     * Only kind 4 keeps its number, with an empty array and flag left false to mean "not yet
     * built"; any other value becomes kind 0 with a null target.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind == 4) {
            this.target = SparseBooleanArray()
            return
        }
        // Any other kind falls back to the plain kind-0 form without a target.
        this.kind = 0
        this.flag = false
        this.target = null
    }

    constructor(target: EncodingTarget?, flag: Boolean) {
        this.kind = 0
        this.flag = flag
        this.target = target
    }

    /**
     * The flag records whether the device quirk table contains IncorrectJpegMetadataQuirk.
     */
    constructor(executor: Executor) {
        this.kind = 1
        val quirks = DeviceQuirkTable.all
        if (DeviceQuirkTable.all.get(LowMemoryQuirk::class.java) != null) {
            SerialExecutor(executor)
        }
        this.target = quirks
        this.flag = (this.target as QuirkRegistry).contains(IncorrectJpegMetadataQuirk::class.java)
    }

    /**
     * The list is synchronized because futures are added in wrapCaptureCallback while whenAllDone
     * and cancelAll copy it; enabled decides whether wrapCaptureCallback tracks anything.
     */
    constructor(enabled: Boolean) {
        this.kind = 6
        this.target = Collections.synchronizedList(ArrayList<Any?>())
        this.flag = enabled
    }

    constructor(config: CaptureConfig) {
        this.kind = 5
        this.flag = false
        this.target = StateCell(1)
    }

    constructor(source: ObserverSource, holder: SignInHolder) {
        this.kind = 3
        this.flag = false
        this.target = holder
    }

    /**
     * After build sets flag, this check rejects further adds. For example, add(3), add(7), build()
     * yields flags at 3 and 7, and a later add(9) fails the check.
     */
    fun add(index: Int) {
        Checks.checkState(!flag)
        (target as SparseBooleanArray).append(index, true)
    }

    /**
     * A second build also fails the check, so only one BitFlags is ever created over this array.
     */
    fun build(): BitFlags {
        Checks.checkState(!flag)
        flag = true
        return BitFlags(target as SparseBooleanArray)
    }

    /**
     * With tracking on, the caller's callback is paired with a CompletingCaptureCallback, and that
     * callback's future is stored for whenAllDone and cancelAll. With tracking off, the callback
     * comes back unchanged and nothing is recorded.
     */
    fun wrapCaptureCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        if (this.flag) {
            val tracker = CompletingCaptureCallback(3)
            val future = tracker.future as CompleterFuture
            @Suppress("UNCHECKED_CAST")
            (target as MutableList<Any?>).add(future)
            val onDone = TaskRunnable(this, tracker, future, 22)
            val executor = Logger2.executor()
            future.delegate.addListener(onDone, executor)
            val list = Arrays.asList<CameraCaptureSession.CaptureCallback>(tracker, callback)
            return CaptureCallbackList(list)
        }
        return callback
    }

    /**
     * An empty list gives the completed future at once. Otherwise the list is copied, so futures
     * added later are not part of this wait.
     */
    fun whenAllDone(): ResultFuture {
        val futures = target as List<*>
        if (futures.isEmpty()) {
            return ImmediateFuture.COMPLETED
        }
        val list = ArrayList(futures)
        val combined = CombinedFuture(ArrayList(list), false, Logger2.executor())
        val function = SelectorFunction(21)
        val executor = Logger2.executor()
        return FutureOps.nonCancelling(FutureOps.transform(combined, FunctionAdapter(function, 26), executor))
    }

    /**
     * Stops later wrapCaptureCallback calls from tracking, while futures already in the list stay
     * there.
     */
    fun disable() {
        flag = false
    }

    /**
     * Numbers are written as signed decimal text, so a byte of -5 appends "-5".
     */
    fun writeByte(value: Byte) {
        (target as i).t(value.toLong().toString())
    }

    fun writeChar(value: Char) {
        val buffer = target as i
        buffer.g(buffer.b, 1)
        (buffer.c as CharArray)[buffer.b++] = value
    }

    fun writeInt(value: Int) {
        (target as i).t(value.toLong().toString())
    }

    fun writeLong(value: Long) {
        (target as i).t(value.toString())
    }

    fun writeRaw(value: String) {
        (target as i).t(value)
    }

    fun writeShort(value: Short) {
        (target as i).t(value.toLong().toString())
    }

    /**
     * needed is the value's length plus two for the quotes. Fast path: copy the whole value after
     * the opening quote, then scan it. For "ab" with b at 0, the buffer gets a quote at 0, the
     * letters at 1 and 2, and the closing quote at 3, leaving b at 4.
     */
    fun writeQuoted(value: String) {
        val buffer = target as i
        val needed = value.length + 2
        buffer.g(buffer.b, needed)
        val chars = buffer.c as CharArray
        val start = buffer.b
        val offset = start + 1
        chars[start] = '"'
        val length = value.length
        value.toCharArray(chars, offset, 0, length)
        val end = length + offset
        var pos = offset
        while (pos < end) {
            val ch = chars[pos]
            val markers = EscapeTables.escapeMarkers
            // On the first character with a nonzero marker, the copied text is rewritten in place
            // from that character on. Marker 1 inserts the string from escapeStrings, any other
            // nonzero marker inserts a backslash followed by the marker as a character, and all
            // other characters are copied as they are.
            if (ch.code < markers.size && markers[ch.code].toInt() != 0) {
                // Rewrite from the first character that needs escaping.
                val valueLength = value.length
                var index = pos - offset
                while (index < valueLength) {
                    // Each character can need two slots, so g is called with 2 before every write.
                    buffer.g(pos, 2)
                    val charAt = value[index]
                    val table = EscapeTables.escapeMarkers
                    if (charAt.code < table.size) {
                        val marker = table[charAt.code]
                        if (marker.toInt() != 0) {
                            if (marker.toInt() == 1) {
                                val escaped = EscapeTables.escapeStrings[charAt.code]!!
                                buffer.g(pos, escaped.length)
                                escaped.toCharArray(buffer.c as CharArray, pos, 0, escaped.length)
                                pos += escaped.length
                                buffer.b = pos
                            } else {
                                val array = buffer.c as CharArray
                                array[pos] = '\\'
                                array[pos + 1] = marker.toInt().toChar()
                                pos += 2
                                buffer.b = pos
                            }
                        } else {
                            (buffer.c as CharArray)[pos] = charAt
                            pos++
                        }
                    } else {
                        (buffer.c as CharArray)[pos] = charAt
                        pos++
                    }
                    index++
                }
                // The closing quote goes after the rewritten text, and b then points past it.
                buffer.g(pos, 1)
                (buffer.c as CharArray)[pos] = '"'
                buffer.b = pos + 1
                return
            }
            pos++
        }
        chars[end] = '"'
        buffer.b = end + 1
    }

    fun beginItem() {}

    /**
     * Cancels each stored future with interruption allowed, iterating over a LinkedList copy. A
     * null entry makes requireNonNull throw, and the list itself is not cleared.
     */
    fun cancelAll() {
        val pending = LinkedList(target as List<*>)
        while (!pending.isEmpty()) {
            val future = pending.poll() as ResultFuture?
            Objects.requireNonNull(future).cancel(true)
        }
    }

    fun endItem() {}

    override fun toString(): String {
        return when (kind) {
            3 -> (target as SignInHolder).toString()
            else -> super.toString()
        }
    }

    /**
     * Sets the activity's result from its o0 and p0 fields, finishes the activity, then sets flag
     * to show this has run.
     */
    override fun v(value: Void?) {
        val holder = target as SignInHolder
        val activity = holder.activity as SignInHubActivity
        activity.setResult(activity.o0, activity.p0)
        activity.finish()
        this.flag = true
    }
}
