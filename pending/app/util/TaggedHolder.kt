/*
 * TaggedHolder keeps two untyped slots, primary and secondary, and the constructor that builds an
 * instance picks kind and decides what those slots hold. Most methods cast the slots to the types
 * their kind stores, so calling a method on the wrong kind fails with a ClassCastException. The
 * kinds cover polynomials over an ef.a_2 field (kind 2), a reference count with a release action
 * (kind 24), a lock file paired with a database opener (kinds 15 and 13), flag-carrying records
 * keyed by holders, an -1-padded int table with position-tracked annotations, text offset
 * navigation, and a lazily built backend-name map. The slots are the only state, and several
 * methods replace them in place. ensureCapacity grows the table before insertGap writes into it,
 * and lockFile stores the channel that f closes and clears once the database is open.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Typeface
import android.media.AudioManager
import android.os.BaseBundle
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import app.util.d1_2
import app.util.e1_2
import app.util.w0_2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import l2.l2_2
import livekit.org.webrtc.RefCounted
import livekit.org.webrtc.SimulcastVideoEncoder
import livekit.org.webrtc.VideoCodecInfo
import livekit.org.webrtc.VideoEncoder
import livekit.org.webrtc.VideoEncoderFactory

/**
 * Holder whose meaning of [primary] and [secondary] depends on [kind].
 */
class TaggedHolder(
    @JvmField val kind: Int,
    @JvmField var primary: Any?,
    @JvmField var secondary: Any?
) : e1_2, ib.b_2, s9.b_2, x3.o1_2, l2.g_2, RefCounted, VideoEncoderFactory, h0.c_2, m2.k0, m4.d_2 {

    /**
     * The two values are stored in swapped order: initial2 goes to primary and initial1 goes to
     * secondary.
     */
    constructor(kind: Int, initial1: Any?, initial2: Any?, boolParam: Boolean) : this(kind, initial2, initial1)

    constructor(kind: Int, boolParam: Boolean) : this(kind, null, null)

    /**
     * The count starts at 1, so the holder is born retained once. The runnable in secondary runs
     * when release brings the count down to 0.
     */
    constructor(runnable: Runnable) : this(24, AtomicInteger(1), runnable)

    /**
     * Coefficients are stored highest degree first, so coefficientAt(i) reads from the end.
     * Leading zeros are trimmed so that isZero and degree can trust the first entry.
     */
    constructor(field: ef.a_2, coefficients: IntArray) : this(2, null, null) {
        if (coefficients.isEmpty()) {
            throw IllegalArgumentException()
        }
        primary = field
        val length = coefficients.size
        // The scan starts at 1 because this branch is only reached when coefficients[0] is already
        // zero. For example, [0, 0, 5, 3] becomes [5, 3], and [0, 0] becomes [0].
        var firstNonZero = 1
        if (length > 1 && coefficients[0] == 0) {
            // Strip leading zero coefficients
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                secondary = intArrayOf(0)
            } else {
                val trimmed = IntArray(length - firstNonZero)
                System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.size)
                secondary = trimmed
            }
        } else {
            secondary = coefficients
        }
    }

    /**
     * Kind 15 keeps the lock file path (the given path plus ".lck") in primary. secondary stays
     * null until lockFile stores an open channel there.
     */
    constructor(path: String) : this(15, path + ".lck", null)

    constructor(audioManager: AudioManager) : this(26, audioManager, null)

    /**
     * Kind 14 is the block counter used by tryBlock and unblock2. The owner argument is not
     * stored.
     */
    constructor(owner: a4.t_2) : this(14, AtomicInteger(0), AtomicBoolean(false))

    constructor(first: m1.b_2, second: b1.j1_2, third: m1.u_2) : this(1, first, second)

    constructor(onCancel: ah.p_2) : this(22, onCancel, t2.a_2(0))

    /**
     * The kind picks the container pair. Kind 4 gets linked maps, kind 5 gets sparse int arrays
     * (clearEntries relies on this), kind 8 gets the record map and holder list that takeFlagged,
     * setPost and removeEntry use, and kind 21 gets the maps that checkMultiValue reads.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            4 -> {
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }

            5 -> {
                primary = SparseIntArray()
                secondary = SparseIntArray()
            }

            8 -> {
                primary = w0.q0_2<Any?, Any?>(0)
                secondary = w0.p_2<Any?>(null)
            }

            21 -> {
                primary = w0.g0_2<Any?, Any?>()
                secondary = w0.g0_2<Any?, Any?>()
            }

            else -> {
                // Any kind not listed above gets this pair. The HashMap in secondary is the
                // observer registry that a and b update.
                primary = androidx.lifecycle.f0_2<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(config: b0.d_2, actual: s9.b_2) : this(13, actual, config)

    constructor(context: Context) : this(9, context, null)

    /**
     * The df.a_2 in secondary is a scratch object that find and isInRange refill on each check.
     * Its b field starts at 0 here.
     */
    constructor(callback: h9.b1_2) : this(7, callback, null) {
        val flags = df.a_2()
        flags.b = 0
        secondary = flags
    }

    /**
     * secondary is the per-id counter table that k resets and fills on each call.
     */
    constructor(selector: l1.y_2) : this(20, selector, null) {
        @Suppress("UNUSED_VARIABLE")
        val empty = w0.l0_2.a
        secondary = w0.b0_2<Any?>()
    }

    constructor(source: i2.p_2) : this(11, null, source) {
        primary = i2.o_2(source)
    }

    constructor(source: i7.c_2) : this(12, null, source)

    constructor(loader: k7.l_2) : this(18, loader, AtomicBoolean(false))

    companion object {
        /** Counts how many complete groups of [groupSize] fit into [count] items. */
        @JvmStatic
        fun countFullGroups(count: Int, groupSize: Int): Int {
            // filled counts items in the current group and resets when a group completes. For
            // example, count 5 with groupSize 3 completes one group and leaves 2 items over, so
            // the result is 1.
            var filled = 0
            var groups = 0
            for (i in 0 until count) {
                if (++filled == groupSize) {
                    groups++
                    filled = 0
                } else if (filled > groupSize) {
                    groups++
                    filled = 1
                }
            }
            // After the loop, filled is below groupSize whenever groupSize is positive, so the
            // extra group is only added for groupSize 0 or less. For example, count 0 with
            // groupSize 0 returns 1.
            return if (filled + 1 > groupSize) groups + 1 else groups
        }
    }

    /** Takes an exclusive lock on the file named by [primary], keeping its channel in [secondary]. */
    @Throws(IOException::class)
    fun lockFile() {
        val lockPath = primary as String
        // The call does nothing when a channel is already held, so repeated calls before f clears
        // secondary do not lock twice.
        if ((secondary as FileChannel?) == null) {
            try {
                val file = File(lockPath)
                val parentFile = file.parentFile
                if (parentFile != null) {
                    parentFile.mkdirs()
                }
                val channel = FileOutputStream(file).channel
                secondary = channel
                if (channel != null) {
                    // FileChannel.lock waits until this process gets an exclusive lock on the
                    // whole file, which keeps processes that use the same path one at a time.
                    channel.lock()
                }
            } catch (e: Throwable) {
                (secondary as FileChannel?)?.close()
                secondary = null
                // On failure the channel is closed and secondary is reset before rethrowing, so a
                // later call starts over from scratch.
                throw IllegalStateException(f0.d_2.x("Unable to lock file: '", lockPath, "'."), e)
            }
        }
    }

    /**
     * Each coefficient is combined with scalar through field.c. A scalar of 0 returns the field's
     * c value, the same value multiply returns when a factor is zero, and a scalar of 1 returns
     * this polynomial itself.
     */
    fun scaleBy(scalar: Int): TaggedHolder {
        val coeffs = (secondary as IntArray)
        val field = (primary as ef.a_2)
        if (scalar == 0) {
            return field.c
        }
        if (scalar == 1) {
            return this
        }
        val size = coeffs.size
        val product = IntArray(size)
        for (i in 0 until size) {
            val result = field.c(coeffs[i], scalar)
            product[i] = result
        }
        // The result goes through the trimming constructor, so any leading zeros left by the
        // products are removed.
        return TaggedHolder(field, product)
    }

    /**
     * The product is schoolbook convolution: every pair of coefficients at indices i and j adds
     * field.c of the two into slot i+j through field.a. Both operands must share an equal field.
     */
    fun multiply(other: TaggedHolder): TaggedHolder {
        val field = (primary as ef.a_2)
        if (!field.equals(other.primary as ef.a_2)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (!isZero() && !other.isZero()) {
            val coeffs = (secondary as IntArray)
            val otherCoeffs = (other.secondary as IntArray)
            // Degrees add, so the sizes are m+n-1. For example, sizes 2 and 3 give a size-4
            // result.
            val product = IntArray(coeffs.size + otherCoeffs.size - 1)
            for (i in coeffs.indices) {
                val coefficient = coeffs[i]
                for (j in otherCoeffs.indices) {
                    val index = i + j
                    product[index] = field.a(product[index], field.c(coefficient, otherCoeffs[j]))
                }
            }
            return TaggedHolder(field, product)
        }
        return field.c
    }

    /**
     * The table in primary uses -1 for empty slots. A gap of gapSize -1 entries is opened at
     * startPos by shifting the later entries right, and every annotation at or after startPos
     * moves by gapSize. Nothing happens when startPos is beyond the current table.
     */
    fun insertGap(startPos: Int, gapSize: Int) {
        if (primary != null && startPos < (primary as IntArray).size) {
            val newSize = startPos + gapSize
            // The table is grown first so that the shifted entries have room to land.
            ensureCapacity(newSize)
            System.arraycopy(primary as IntArray, startPos, primary as IntArray, newSize, (primary as IntArray).size - startPos - gapSize)
            java.util.Arrays.fill(primary as IntArray, startPos, newSize, -1)
            if (secondary != null) {
                val annotations = (secondary as java.util.ArrayList<h9.y0_2>)
                for (i in annotations.indices.reversed()) {
                    val a = annotations[i]
                    if (a.a >= startPos) {
                        a.a += gapSize
                    }
                }
            }
        }
    }

    /**
     * Entries after the range shift left over it, and the tail is refilled with -1. For example,
     * with startPos 4 and count 3, an annotation at 8 moves to 5, one at 5 is dropped, and one at
     * 3 stays.
     */
    fun removeRange(startPos: Int, count: Int) {
        if (primary != null && startPos < (primary as IntArray).size) {
            val newSize = startPos + count
            ensureCapacity(newSize)
            System.arraycopy(primary as IntArray, newSize, primary as IntArray, startPos, (primary as IntArray).size - startPos - count)
            java.util.Arrays.fill(primary as IntArray, (primary as IntArray).size - count, (primary as IntArray).size, -1)
            if (secondary != null) {
                val annotations = (secondary as java.util.ArrayList<h9.y0_2>)
                // The list is walked backwards so that removeAt does not shift entries that have
                // not been visited yet.
                for (i in annotations.indices.reversed()) {
                    val a = annotations[i]
                    if (a.a >= startPos) {
                        if (a.a >= newSize) {
                            a.a -= count
                        } else {
                            annotations.removeAt(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both outcomes are delivered through the executor in secondary, never on the calling thread.
     */
    fun dispatchResult(result: k5.f_2) {
        val executor = (secondary as g0.f_2)
        val listener = (primary as bc.j_2)
        val status = result.b
        // A status of 0 passes the Typeface from the result to the listener. Any other status
        // passes the status code instead.
        if (status == 0) {
            val typeface: Typeface = result.a
            executor.execute(gd.c_2(6, listener, typeface))
            return
        }
        executor.execute(com.google.android.gms.common.api.internal.d0_2(status, 1, listener))
    }

    /**
     * Records map a holder to flags in item.a, with the value for flag 4 in item.b and the value
     * for flag 8 in item.c. The requested bit is cleared and the matching value is returned, or
     * null when there is no record or the bit is not set.
     */
    fun takeFlagged(holder: h9.t0_2, flag: Int): bf.h_2? {
        val records = (primary as w0.q0_2<Any?, Any?>)
        val index = records.d(holder)
        if (index >= 0) {
            val item = records.i(index) as h9.c1_2?
            if (item != null) {
                val flags = item.a
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    item.a = remaining
                    val removed: bf.h_2? = if (flag == 4) {
                        item.b
                    } else if (flag == 8) {
                        item.c
                    } else {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    // When neither bit 4 nor bit 8 is left, the record is removed and emptied
                    // before it is handed to h9.c1_2.d.q. For example, flags 0xC taken with 4
                    // leaves 8 and keeps the record, and taking 8 afterwards removes it.
                    if ((remaining and 0xc) == 0) {
                        records.g(index)
                        item.a = 0
                        item.b = null
                        item.c = null
                        h9.c1_2.d.q(item)
                    }
                    return removed
                }
            }
        }
        return null
    }

    fun clearFlagBit(key: h9.t0_2) {
        val item = (primary as w0.q0_2<Any?, Any?>)[key] as h9.c1_2? ?: return
        // Only bit 1 is cleared. Bits 4 and 8 and their values stay as they are.
        item.a = item.a and 1.inv()
    }

    /**
     * The key is matched by identity, scanning from the end. Its slot is overwritten with the
     * shared w0.q_2.a marker, and the list's a flag is set, instead of shifting entries. The
     * record for the key is then removed, reset and handed to h9.c1_2.d.q.
     */
    fun removeEntry(key: h9.t0_2) {
        val oldHolders = (secondary as w0.p_2<*>)
        var i = oldHolders.g() - 1
        while (i >= 0) {
            if (key === oldHolders.h(i)) {
                val values = oldHolders.c
                val deleted = w0.q_2.a
                if (values[i] !== deleted) {
                    values[i] = deleted
                    oldHolders.a = true
                }
                break
            }
            i--
        }
        val record = (primary as w0.q0_2<Any?, Any?>).remove(key) as h9.c1_2?
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            h9.c1_2.d.q(record)
        }
    }

    /**
     * Subtraction adds the coefficient-wise negation of other. Subtracting a zero polynomial
     * returns this polynomial unchanged.
     */
    fun subtract(other: TaggedHolder): TaggedHolder {
        if (!(primary as ef.a_2).equals(other.primary as ef.a_2)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        val otherField = (other.primary as ef.a_2)
        val otherCoeffs = (other.secondary as IntArray)
        val size = otherCoeffs.size
        val negated = IntArray(size)
        for (i in 0 until size) {
            // Each coefficient is negated modulo 929. For example, 5 becomes 924, and 0 stays 0
            // because of the final % 929.
            val negVal = (929 - otherCoeffs[i]) % 929
            negated[i] = negVal
        }
        val negPoly = TaggedHolder(otherField, negated)
        return add(negPoly)
    }

    /**
     * This undoes one successful tryBlock. The decrement happens before the check, so an
     * unbalanced call leaves the counter negative when it throws.
     */
    fun unblock2() {
        synchronized(this) {
            (primary as AtomicInteger).decrementAndGet()
            val current = (primary as AtomicInteger).get()
            if (current < 0) {
                throw IllegalStateException("Unbalanced call to unblock() detected.")
            }
        }
    }

    /**
     * Lookup goes through secondary. The call returns normally only when the key is absent or its
     * entry is a w0.c0_2 whose b count is 0. A non-empty entry throws NullPointerException when
     * its first value is null and ClassCastException otherwise.
     */
    fun checkMultiValue(key: l2.z0_2) {
        val mapObject = (secondary as w0.g0_2<Any?, Any?>).g(key)
        if (mapObject != null) {
            if (mapObject !is w0.c0_2<*>) {
                throw ClassCastException()
            }
            val values = mapObject.a
            if (mapObject.b > 0) {
                if (values[0] == null) {
                    throw NullPointerException("null cannot be cast to non-null type V of androidx.compose.runtime.collection.MultiValueMap")
                }
                throw ClassCastException()
            }
        }
    }

    /**
     * Registering an observer that is already present replaces its adapter. The old adapter's
     * active flag is cleared first, so it stops acting on the executor even if it was already
     * scheduled.
     */
    override fun a(executor: Executor, observer: d1_2) {
        val observers = (secondary as HashMap<Any?, Any?>)
        synchronized(observers) {
            val previous = observers[observer] as w0_2?
            if (previous != null) {
                previous.a.set(false)
            }
            val adapter = w0_2(executor, observer as com.google.android.gms.common.api.internal.g0_2)
            observers[observer] = adapter
            // The swap is finished on q6.f_2.O(), which runs a task holding both the previous
            // adapter (possibly null) and the new one. The map update itself happens under the
            // observers lock.
            q6.f_2.O().execute(ba.e_2(this, previous, adapter, 4))
        }
    }

    /**
     * The adapter is deactivated before its cleanup task is posted, and nothing happens for an
     * observer that was never added.
     */
    override fun b(observer: d1_2) {
        val observers = (secondary as HashMap<Any?, Any?>)
        synchronized(observers) {
            val removed = observers.remove(observer) as w0_2?
            if (removed != null) {
                removed.a.set(false)
                q6.f_2.O().execute(b3.b_2(15, this, removed))
            }
        }
    }

    /**
     * Two values count as the same when the selector maps them to equal results.
     */
    override fun c(first: Any?, second: Any?): Boolean {
        val selector = (primary as l1.y_2)
        return selector.b(first) == selector.b(second)
    }

    override fun cancel() {
        if (!(secondary as t2.a_2).compareAndSet(1, 1)) {
            (primary as ah.p_2).invoke()
        }
    }

    /**
     * The encoder receives both factories and the requested codec, in that order, in its a, b and
     * c fields.
     */
    override fun createEncoder(info: VideoCodecInfo): VideoEncoder {
        val primaryFactory = (primary as v.a1_2)
        val fallbackFactory = (secondary as v.a1_2)
        val encoder = SimulcastVideoEncoder()
        encoder.a = primaryFactory
        encoder.b = fallbackFactory
        encoder.c = info
        return encoder
    }

    /**
     * Starting at offset, m is applied repeatedly until it lands on a non-whitespace character.
     * The result is -1 when m returns -1 or reaches the text length.
     */
    override fun d(offset: Int): Int {
        val text = (primary as CharSequence)
        var position = offset
        do {
            position = (secondary as e8.f_2).m(position)
            if (position == -1 || position == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[position]))
        return position
    }

    /**
     * Moves with t and checks the character just before the new position, so 0 counts as running
     * out of text and gives -1.
     */
    override fun e(offset: Int): Int {
        var position = offset
        do {
            position = (secondary as e8.f_2).t(position)
            if (position == -1 || position == 0) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position - 1]))
        return position
    }

    override fun f(fileName: String): s9.a_2 {
        val config = (secondary as b0.d_2)
        var str = fileName
        // The name ":memory:" is passed through as is. Any other name is resolved to an absolute
        // path with Context.getDatabasePath.
        if (str != ":memory:") {
            val databaseConfig = config.c as i9.a_2
            val context = databaseConfig.a
            str = context.getDatabasePath(str).absolutePath
        }
        // The cross-process file lock is requested only when config.a and config.b are both false
        // and the database is not in memory. Otherwise openLock.b can be null, and only the
        // in-process lock is taken.
        val openLock = j9.a_2(str, !config.a && !config.b && str != ":memory:")
        val lock: ReentrantLock = openLock.a
        // The in-process lock is taken before the file lock. If lockFile fails, the in-process
        // lock is released before rethrowing so that other callers are not stuck.
        lock.lock()
        val processLock = openLock.b
        try {
            processLock?.lockFile()
        } catch (th: Throwable) {
            lock.unlock()
            throw IllegalStateException(
                "Unable to open database '$str'. Was a proper path / name used in Room's database builder?",
                th
            )
        }
        try {
            val db: s9.a_2 = try {
                // config.b is true while b0.d_2.a runs below. Reaching this point again during
                // that call means the open was re-entered.
                if (config.b) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val opened = (primary as s9.b_2).f(str)
                if (!config.a) {
                    try {
                        config.b = true
                        b0.d_2.a(config, opened)
                    } finally {
                        config.b = false
                    }
                } else {
                    if ((config.c as i9.a_2).g == i9.p_2.WRITE_AHEAD_LOGGING) {
                        q6.f_2.y(opened, "PRAGMA synchronous = NORMAL")
                    } else {
                        q6.f_2.y(opened, "PRAGMA synchronous = FULL")
                    }
                    b0.d_2.b(opened)
                    (config.d as h9.w_2).s(opened)
                }
                opened
            } finally {
                // The file lock is released as soon as the open finishes or fails, and secondary
                // is nulled so the next lockFile locks again. This happens before the in-process
                // lock is dropped.
                if (processLock != null) {
                    val channel = processLock.secondary as FileChannel?
                    if (channel != null) {
                        try {
                            channel.close()
                        } finally {
                            processLock.secondary = null
                        }
                    }
                }
            }
            return db
        } finally {
            lock.unlock()
        }
    }

    /**
     * A cancellation is handled quietly through aj.q_2.O when target is 2. Any other failure is
     * logged through aj.q_2.h0 with the target's text form and the exception.
     */
    override fun g(e: Throwable) {
        val target = (primary as m0.j_2).f
        if (target == 2 && e is CancellationException) {
            aj.q_2.O(3, "SurfaceProcessorNode")
            return
        }
        aj.q_2.h0("SurfaceProcessorNode", "Downstream node failed to provide Surface. Target: " + mc.a_2.u(target), e)
    }

    /**
     * Each call builds a new hb.d_2 from the Context held by primary and a fresh value from the
     * provider in secondary.
     */
    override fun get(): Any {
        val context = (primary as ad.j_2).b as Context
        val value = (secondary as h0.d_2<*>).get()
        return hb.d_2(context, value as aa.b0_2)
    }

    /**
     * The primary factory's codecs come first, followed by the fallback's. Duplicates are kept.
     */
    override fun getSupportedCodecs(): Array<VideoCodecInfo> {
        val codecs = java.util.ArrayList<VideoCodecInfo>()
        codecs.addAll(
            Arrays.asList(*(primary as v.a1_2)
                .getSupportedCodecs())
        )
        codecs.addAll(
            Arrays.asList(*(secondary as v.a1_2)
                .getSupportedCodecs())
        )
        return codecs.toTypedArray()
    }

    /**
     * primary is always queried with null. The argument only reaches w4.a_2.b, and a negative
     * state.v returns the primary list unchanged.
     */
    override fun h(integer: Int?): List<Any?> {
        val list = (primary as m2.k0).h(null)
        val state = (secondary as l2_2)
        val index = state.v
        if (index < 0) {
            return list
        }
        val collection = w4.a_2.b(state, integer, index, state.E(state.b, index)) as Collection<Any?>
        return aj.p_2.J0(list as Iterable<Any?>, collection)
    }

    /**
     * Same walk as d but using t, and it stops on a non-whitespace character at the new position.
     * Only a result of -1 ends it early.
     */
    override fun i(offset: Int): Int {
        var position = offset
        do {
            position = (secondary as e8.f_2).t(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position]))
        return position
    }

    /**
     * Same walk as e but using m. It stops when the character before the new position is not
     * whitespace, and only a result of -1 ends it early.
     */
    override fun j(offset: Int): Int {
        var position = offset
        do {
            position = (secondary as e8.f_2).m(position)
            if (position == -1) {
                return -1
            }
        } while (Character.isWhitespace((primary as CharSequence)[position - 1]))
        return position
    }

    /**
     * Keeps at most 7 elements of counts for each id produced by the selector, counted in the
     * set's link order. For example, with nine elements that share one id, the 8th and 9th are
     * removed.
     */
    override fun k(counts: w0.t0_2<Any?>) {
        val seenTerms = (secondary as w0.b0_2<Any?>)
        seenTerms.a()
        val set = counts.b as w0.d0_2<*>
        val keys = set.b
        val links = set.c
        var i = set.e
        while (i != Int.MAX_VALUE) {
            // The next index is read from the link word before the current element may be removed.
            // Int.MAX_VALUE marks the end of the chain.
            val next = (links[i] shr 31 and 0x7fffffffL).toInt()
            val element = keys[i]
            val itemId = (primary as l1.y_2).b(element)
            val index = seenTerms.d(itemId)
            var indexCount = 0
            if (index >= 0) {
                indexCount = seenTerms.c[index]
            }
            val count = indexCount
            if (count == 7) {
                counts.remove(element)
            } else {
                seenTerms.g(count + 1, itemId)
            }
            i = next
        }
    }

    /**
     * The shorter array is aligned to the low-order end. For example, [1, 2, 3] plus [4, 5] copies
     * 1 and then combines 2 with 4 and 3 with 5 through field.a. A zero operand returns the other
     * operand itself.
     */
    fun add(other: TaggedHolder): TaggedHolder {
        if (!(primary as ef.a_2).equals(other.primary as ef.a_2)) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }
        val field = (primary as ef.a_2)
        var smaller = (secondary as IntArray)
        var larger = (other.secondary as IntArray)
        if (smaller.size > larger.size) {
            val temp = smaller
            smaller = larger
            larger = temp
        }
        val sumDiff = IntArray(larger.size)
        val lengthDiff = larger.size - smaller.size
        System.arraycopy(larger, 0, sumDiff, 0, lengthDiff)
        for (i in lengthDiff until larger.size) {
            val sum = field.a(smaller[i - lengthDiff], larger[i])
            sumDiff[i] = sum
        }
        // The trimming constructor removes leading zeros when the highest terms cancel.
        return TaggedHolder(field, sumDiff)
    }

    /**
     * Creates the record on first use through h9.c1_2.a. Sets the value that takeFlagged returns
     * for flag 8, along with its bit.
     */
    fun setPost(key: h9.t0_2, info: bf.h_2?) {
        val records = (primary as w0.q0_2<Any?, Any?>)
        val record = records[key] as h9.c1_2? ?: h9.c1_2.a().also { records.put(key, it) }
        record.c = info
        record.a = record.a or 8
    }

    /**
     * The counter only increases while the flag in secondary is false. Each call that returns true
     * must be matched by one unblock2.
     */
    fun tryBlock(): Boolean {
        synchronized(this) {
            if (!(secondary as AtomicBoolean).get()) {
                (primary as AtomicInteger).incrementAndGet()
                return true
            }
        }
        return false
    }

    /**
     * Resets every slot of an existing table to -1 and drops the annotations, but keeps the array
     * size.
     */
    fun clearAll() {
        if (primary != null) {
            java.util.Arrays.fill(primary as IntArray, -1)
        }
        secondary = null
    }

    override fun onSuccess(o: Any?) {
        val result = o as m0.k
        ((secondary as aa.b0_2).b as m0.c_2).b(result)
    }

    /**
     * A first allocation is at least 11 slots: the larger of requiredCapacity and 10, plus one.
     * After that the size doubles until it exceeds requiredCapacity. For example, 11 slots with
     * requiredCapacity 30 grow to 22 and then 44. New slots are filled with -1.
     */
    fun ensureCapacity(requiredCapacity: Int) {
        if (primary == null) {
            val newSize = Math.max(requiredCapacity, 10)
            primary = IntArray(newSize + 1)
            java.util.Arrays.fill(primary as IntArray, -1)
        } else if (requiredCapacity >= (primary as IntArray).size) {
            var currentSize = (primary as IntArray).size
            while (currentSize <= requiredCapacity) {
                currentSize *= 2
            }
            val newArray = IntArray(currentSize)
            System.arraycopy(primary as IntArray, 0, newArray, 0, (primary as IntArray).size)
            java.util.Arrays.fill(newArray, (primary as IntArray).size, newArray.size, -1)
            primary = newArray
        }
    }

    /**
     * x 0 returns the constant term, and x 1 folds all coefficients with field.a. Any other x uses
     * Horner's scheme, where each step combines the running value with x through field.c and then
     * adds the next coefficient.
     */
    fun evaluateAt(x: Int): Int {
        val field = (primary as ef.a_2)
        val coeffs = (secondary as IntArray)
        if (x == 0) {
            return coefficientAt(0)
        }
        val size = coeffs.size
        if (x == 1) {
            var sum = 0
            for (i in 0 until size) {
                sum = field.a(sum, coeffs[i])
            }
            return sum
        }
        var result = coeffs[0]
        for (i in 1 until size) {
            result = field.a(field.c(x, result), coeffs[i])
        }
        return result
    }

    /**
     * Walks children from [fromIndex] towards [toIndex], returning the first one matching
     * [preferredBounds], or else the last one matching [acceptableBounds].
     */
    fun find(fromIndex: Int, toIndex: Int, preferredBounds: Int, acceptableBounds: Int): View? {
        val dfVar = (secondary as df.a_2)
        val callback = (primary as h9.b1_2)
        val start = callback.k()
        val end = callback.l()
        val direction = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var i = fromIndex
        // toIndex itself is never visited. The step is +1 or -1, so fromIndex == toIndex returns
        // null straight away, and a preferred or acceptable value of 0 skips that check.
        while (i != toIndex) {
            val child = callback.n(i)
            val childStart = callback.h(child)
            val childEnd = callback.p(child)
            dfVar.c = start
            dfVar.d = end
            dfVar.e = childStart
            dfVar.f = childEnd
            if (preferredBounds != 0) {
                dfVar.b = preferredBounds
                if (dfVar.a()) {
                    return child
                }
            }
            if (acceptableBounds != 0) {
                dfVar.b = acceptableBounds
                if (dfVar.a()) {
                    acceptable = child
                }
            }
            i += direction
        }
        return acceptable
    }

    /**
     * The release action in secondary runs exactly when the count drops to 0. Releasing below that
     * throws after the counter has already been decremented.
     */
    override fun release() {
        val decremented = (primary as AtomicInteger).decrementAndGet()
        if (decremented < 0) {
            throw IllegalStateException("release() called on an object with refcount < 1")
        }
        if (decremented == 0) {
            (secondary as Runnable?)?.run()
        }
    }

    /**
     * Throws when the count was below 1 before the increment. For example, a count of 0 becomes 1
     * and throws.
     */
    override fun retain() {
        if ((primary as AtomicInteger).incrementAndGet() < 2) {
            throw IllegalStateException("retain() called on an object with refcount < 1")
        }
    }

    /**
     * The name-to-class map is built once and cached in secondary, even when it is empty, so
     * missing metadata is not looked up again.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if ((secondary as Map<*, *>?) == null) {
            val context2 = (primary as Context)
            var backendsMetadata: BaseBundle? = null
            try {
                val pm = context2.packageManager
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                } else {
                    val tbd = ComponentName(context2, TransportBackendDiscovery::class.java)
                    val si: ServiceInfo? =
                        pm.getServiceInfo(tbd, PackageManager.GET_META_DATA)
                    if (si == null) {
                        Log.w(
                            "BackendRegistry",
                            "TransportBackendDiscovery has no service info."
                        )
                    } else {
                        backendsMetadata = si.metaData
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                backendsMetadata = null
            }
            val backendMap: Map<String?, String?>
            if (backendsMetadata == null) {
                Log.w(
                    "BackendRegistry",
                    "Could not retrieve metadata, returning empty list of transport backends."
                )
                backendMap = Collections.emptyMap<String?, String?>()
            } else {
                val backendMapLocal: MutableMap<String?, String?> =
                    java.util.HashMap<String?, String?>()
                for (auxKey in backendsMetadata.keySet()) {
                    val value = backendsMetadata.get(auxKey)
                    // Only String values under keys that start with "backend:" count. Each
                    // comma-separated, trimmed, non-empty name maps to the rest of the key. For
                    // example, the key "backend:x.Y" with the value "cct, alt" maps both cct and
                    // alt to "x.Y".
                    if (value is String && auxKey.startsWith("backend:")) {
                        val components = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        for (component in components) {
                            val componentTrimmed = component.trim { it <= ' ' }
                            if (componentTrimmed.isNotEmpty()) {
                                // substring(8) drops exactly the 8 characters of the "backend:"
                                // prefix. If the same name appears under two keys, the key visited
                                // last wins.
                                val backendActualKey = auxKey.substring(10 - 2)
                                backendMapLocal[componentTrimmed] = backendActualKey
                            }
                        }
                    }
                }
                backendMap = backendMapLocal
            }
            secondary = backendMap
        }
        val serviceClassName =
            (secondary as Map<*, *>)[name] as String?
                ?: return null
        // The class must extend CctBackendFactory and have a no-argument constructor. Each
        // reflection failure is logged and gives null instead of an exception.
        try {
            val cls: Class<out CctBackendFactory> =
                Class.forName(serviceClassName).asSubclass(CctBackendFactory::class.java)
            val ctor = cls.getDeclaredConstructor()
            return ctor.newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $serviceClassName is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $serviceClassName.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $serviceClassName.", e)
        } catch (e: java.lang.NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $serviceClassName", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $serviceClassName", e)
        }
        return null
    }

    /**
     * Index 0 is the constant term, because the array holds the highest degree first.
     */
    fun coefficientAt(i: Int): Int {
        val coeffs = (secondary as IntArray)
        return coeffs[coeffs.size - 1 - i]
    }

    override fun toString(): String {
        when (kind) {
            2 -> {
                // Terms are written from highest degree down, and zero coefficients are skipped.
                // For example, [3, 0, 1] prints "3x^2 + 1". A coefficient of 1 is left out except
                // on the constant term.
                val builder = StringBuilder(degree() * 8)
                var power = degree()
                while (power >= 0) {
                    var coefficient = coefficientAt(power)
                    if (coefficient != 0) {
                        if (coefficient < 0) {
                            builder.append(" - ")
                            coefficient = -coefficient
                        } else if (builder.length > 0) {
                            builder.append(" + ")
                        }
                        if (power == 0 || coefficient != 1) {
                            builder.append(coefficient)
                        }
                        if (power != 0) {
                            if (power == 1) {
                                builder.append('x')
                            } else {
                                builder.append("x^")
                                builder.append(power)
                            }
                        }
                    }
                    power--
                }
                return builder.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * This relies on the constructor's trimming, so the array length minus one is the true degree.
     */
    fun degree(): Int {
        return (secondary as IntArray).size - 1
    }

    /**
     * The lock on the flag makes only one thread ask the loader for a constructor at a time. A
     * ClassNotFoundException sets the flag for good, so every later call returns null without
     * retrying.
     */
    fun createExtractor(vararg args: Any?): k7.o_2? {
        val unavailable = (secondary as AtomicBoolean)
        val constructor: Constructor<*>? = synchronized(unavailable) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    (primary as k7.l_2).a()
                } catch (e: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        // Construction errors become IllegalStateException, while a missing extension returns
        // null.
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as k7.o_2
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    fun clearEntries() {
        (primary as SparseIntArray).clear()
    }

    /**
     * Fills the scratch object with the parent bounds and the child's bounds, and tests them with
     * the fixed flag set 24579.
     */
    fun isInRange(child: View): Boolean {
        val dfVar = (secondary as df.a_2)
        val callback = (primary as h9.b1_2)
        val start = callback.k()
        val end = callback.l()
        val childStart = callback.h(child)
        val childEnd = callback.p(child)
        dfVar.c = start
        dfVar.d = end
        dfVar.e = childStart
        dfVar.f = childEnd
        dfVar.b = 24579
        return dfVar.a()
    }

    /**
     * Only the first coefficient is checked. This works because the constructor leaves a leading
     * zero only in the single-entry array [0].
     */
    fun isZero(): Boolean {
        val coeffs = (secondary as IntArray)
        return coeffs[0] == 0
    }
}
