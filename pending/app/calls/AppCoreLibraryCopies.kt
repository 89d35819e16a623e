// Library copies split from src/main/java/app/calls/AppCore.kt: kinds 4, 20, 29 and the interfaces they implement (Compose's platform typeface loader; Firebase data-transport clock and scheduler config; Play services dynamite module version selection; a protobuf enum map for LiveKit's feature codes; okio ByteString and resource-path helpers; LiveKit's track-source mapping; Timber-style dispatch over planted trees; androidx.collection set-up in the no-argument constructor); the real library does this work, so they are not built. No app code constructs these kinds.
package app.calls

import android.graphics.Typeface
import android.os.SystemClock
import app.calls.d9_2
import app.calls.qf_2
import java.util.Arrays
import java.util.Collections
import java.util.HashSet

// These stood in AppCore: its supertype list, the no-argument constructor's body, its overrides and companion functions.
class AppCore(@JvmField val kind: Int) : com.google.protobuf.m1_2<Int, qf_2>, xd.a_2<Any>, k7.q_2, ej.g_2, ib.b_2,
    jl.a_2, o4.p_2, oc.d_2, pb.a_2 {
    init {
        w0.r_2(16)
        val emptyLongs = w0.o0_2.a
        w0.g0_2()
    }
    // ── Typefaces ─────────────────────────────────────────────────────────

    override fun a(weight: o4.k, style: Int): Typeface {
        return createTypeface(null, weight, style)
    }

    /**
     * Tries the family name with a weight suffix first and falls back to the plain family name.
     */
    override fun d(family: o4.m, weight: o4.k, style: Int): Typeface {
        var name = family.d
        // Example: weight 300 gives class 3 and "-light", 500 gives "-medium" and 900 gives
        // "-black". Weights 400, 600 and 700 add nothing, and neither do classes above 10.
        val weightClass = weight.a / 100
        // suffixe du nom de police selon la graisse (rien pour 4 et 6..7)
        if (weightClass in 0 until 2) {
            name += "-thin"
        } else if (weightClass in 2 until 4) {
            name += "-light"
        } else if (weightClass != 4) {
            if (weightClass == 5) {
                name += "-medium"
            } else if (weightClass !in 6 until 8 && weightClass in 8 until 11) {
                name += "-black"
            }
        }
        var typeface: Typeface? = null
        // Only an empty family name with no suffix skips the suffixed attempt.
        if (name.length != 0) {
            val candidate = createTypeface(name, weight, style)
            // la police suffixée n'est retenue que si elle diffère des polices par défaut
            if (candidate != Typeface.create(Typeface.DEFAULT, mc.a_2.q(weight, style)) &&
                candidate != createTypeface(null, weight, style)
            ) {
                typeface = candidate
            }
        }
        if (typeface == null) {
            return createTypeface(family.d, weight, style)
        }
        return typeface
    }

    // ── Divers ────────────────────────────────────────────────────────────

    override fun b(name: String): jl.b_2 {
        // Returns ll.c_2.a for every name, ignoring the argument.
        return ll.c_2.a
    }

    override fun c(): Long {
        // Gives monotonic milliseconds since boot, including deep sleep, so wall-clock changes do
        // not affect it.
        return SystemClock.elapsedRealtime()
    }

    /**
     * 0 maps to NONE and 1 to KRISP_ENABLED; any other number maps to UNRECOGNIZED rather than
     * throwing.
     */
    override fun convert(from: Int): qf_2 {
        val feature = when (from) {
            0 -> qf_2.NONE
            1 -> qf_2.KRISP_ENABLED
            else -> null
        }
        return feature ?: qf_2.UNRECOGNIZED
    }

    /**
     * Both version numbers are stored. c is 0 when both are 0; otherwise it is -1 when the first
     * is at least the second and 1 when it is smaller, so 3 and 5 give 1 and 5 and 5 give -1.
     */
    override fun f(context: Context, moduleId: String, versions: oc.c_2): i7.j_2 {
        val selection = i7.j_2()
        selection.a = versions.h(context, moduleId)
        val secondVersion = versions.e(context, moduleId, true)
        selection.b = secondVersion
        val firstVersion = selection.a
        if (firstVersion == 0 && secondVersion == 0) {
            selection.c = 0
            return selection
        }
        selection.c = if (firstVersion >= secondVersion) -1 else 1
        return selection
    }

    /**
     * The size check below compares the map's key count with the number of db.d_2 constants.
     * Adding a constant without an entry here makes every call throw IllegalStateException.
     */
    override fun get(): Any {
        val source = i9.s_2()
        val configs = HashMap<db.d_2, mb.b_2>()
        val flags = Collections.emptySet<mb.c_2>()
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[db.d_2.DEFAULT] = mb.b_2(30000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        configs[db.d_2.HIGHEST] = mb.b_2(1000L, 86400000L, flags)
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        // Only VERY_LOW carries the DEVICE_IDLE flag, while DEFAULT and HIGHEST share the empty
        // set.
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(mb.c_2.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[db.d_2.VERY_LOW] = mb.b_2(86400000L, 86400000L, idleFlags)
        if (configs.keys.size < db.d_2.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return mb.a_2(source, configs)
    }

    /**
     * m, p and r are not supported here; every call throws UnsupportedOperationException.
     */
    override fun m() {
        throw UnsupportedOperationException()
    }

    override fun p(first: Int, second: Int): k7.i0_2 {
        throw UnsupportedOperationException()
    }

    override fun r(value: k7.b0_2) {
        throw UnsupportedOperationException()
    }

    companion object {
        @JvmStatic
        fun isNotClassFile(path: jk.b0_2): Boolean {
            val basePath = kk.e_2.e
            var segment = path.a
            var index = jk.m.k(segment, kk.c_2.a)
            if (index == -1) {
                index = jk.m.k(path.a, kk.c_2.b)
            }
            if (index != -1) {
                segment = jk.m.o(segment, index + 1, 0, 2)
            } else if (path.f() != null && segment.d() == 2) {
                segment = jk.m.d
            }
            return !wj.v_2.j(segment.r(), ".class", true)
        }

        @JvmStatic
        fun createTypeface(familyName: String?, weight: o4.k, style: Int): Typeface {
            // Only style 0 with weight o4.k.c and a null or empty name returns Typeface.DEFAULT
            // directly. A named family goes through Typeface.create; no name uses defaultFromStyle
            // with the style from mc.a_2.q.
            if (style == 0 && weight == o4.k.c && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val typefaceStyle = mc.a_2.q(weight, style)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, typefaceStyle)
            }
            return Typeface.defaultFromStyle(typefaceStyle)
        }

        @JvmStatic
        fun dispatchToEntries() {
            for (entry in ol.a_2.b) {
                dispatchToEntries()
            }
        }

        @JvmStatic
        fun decodeHex(hex: String): jk.m {
            // An odd length throws. Otherwise each pair of characters makes one byte: the first
            // character's value shifted left 4 bits plus the second's, so 6 characters give 3
            // bytes.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $hex")
            }
            val byteCount = hex.length / 2
            val result = ByteArray(byteCount)
            for (index in 0 until byteCount) {
                val charIndex = index * 2
                val high = kk.b_2.a(hex[charIndex]) shl 4
                result[index] = (kk.b_2.a(hex[charIndex + 1]) + high).toByte()
            }
            return jk.m(result)
        }

        @JvmStatic
        fun broadcastToEntries() {
            for (entry in ol.a_2.b) {
                broadcastToEntries()
            }
        }

        @JvmStatic
        fun encodeString(text: String): jk.m {
            val bytes = text.toByteArray(wj.a_2.a)
            val byteString = jk.m(bytes)
            // Keeps text in c next to its bytes.
            byteString.c = text
            return byteString
        }

        @JvmStatic
        fun mapSource(value: d9_2): ni.z_2 {
            // Ordinals 0 and 5 both map to UNKNOWN, and any ordinal above 5 throws d6.s_2.
            return when (value.ordinal) {
                0 -> ni.z_2.UNKNOWN
                1 -> ni.z_2.CAMERA
                2 -> ni.z_2.MICROPHONE
                3 -> ni.z_2.SCREEN_SHARE
                4 -> ni.z_2.SCREEN_SHARE_AUDIO
                5 -> ni.z_2.UNKNOWN
                else -> throw d6.s_2()
            }
        }

        @JvmStatic
        fun relayToEntries() {
            for (entry in ol.a_2.b) {
                relayToEntries()
            }
        }

        @JvmStatic
        fun byteStringOf(bytes: ByteArray): jk.m {
            val empty = jk.m.d
            val length = bytes.size
            jk.b_2.e(bytes.size, 0, length)
            return jk.m(aj.n_2.z0(bytes, 0, length))
        }


        @JvmStatic
        fun forwardToEntries() {
            for (entry in ol.a_2.b) {
                forwardToEntries()
            }
        }

        @JvmStatic
        fun propagateToEntries() {
            for (entry in ol.a_2.b) {
                propagateToEntries()
            }
        }
    }
}
