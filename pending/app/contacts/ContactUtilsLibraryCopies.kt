// Library copies split from src/main/java/app/contacts/ContactUtils.kt: the top-level functions
// isHandleInVisibleBounds (Compose foundation's text selection handles), readEscapedValue,
// skipPresentationInfo and skipLayoutConfig (media3's MPEG-H bitstream parsing), contentTypeOf and
// toStringArray (Compose UI's autofill content types) and addPointerInputChange (Compose UI's
// VelocityTracker); the real library does this work, so they are not built. No app code calls them.
package app.contacts

/**
 * Returns true only when both the layout state and the coordinates are present and the handle
 * position lies inside the bounds, edges included; any null gives false.
 */
fun isHandleInVisibleBounds(selectionState: b2.l1_2, isStartHandle: Boolean): Boolean {
    val layoutState = selectionState.d
    if (layoutState != null) {
        val coordinates = layoutState.c()
        if (coordinates != null) {
            val bounds = a.b_2.L(coordinates)
            val position = selectionState.l(isStartHandle)
            val left = bounds.a
            val right = bounds.c
            // The position packs two Float bit patterns in a Long: the high 32 bits hold x and the
            // low 32 bits hold y, and each is restored with intBitsToFloat.
            val x = java.lang.Float.intBitsToFloat((position shr 32).toInt())
            if (left <= x && x <= right) {
                val top = bounds.b
                val bottom = bounds.d
                val y = java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt())
                if (top <= y && y <= bottom) {
                    return true
                }
            }
        }
    }
    return false
}

// ── Bitstream parsing ─────────────────────────────────────────────────────────

fun readEscapedValue(bits: i8.f_2, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
    // Every width must be at most 31, so that 1 shl width still fits in a positive Int.
    g0.g_2.s(Math.max(Math.max(firstBits, secondBits), thirdBits) <= 31)
    // An escape value is all ones in its width: 31 for 5 bits and 255 for 8 bits.
    val firstEscape = (1 shl firstBits) - 1
    val secondEscape = (1 shl secondBits) - 1
    // Overflow check on the largest value that can be read
    oc.f_2.y(oc.f_2.y(firstEscape, secondEscape), 1 shl thirdBits)
    // -1 is returned whenever bits.b() is smaller than the width of the next read, so no partial
    // value is returned.
    if (bits.b() >= firstBits) {
        var value = bits.i(firstBits)
        // Each escape adds the next field to the running value. With widths 5, 8 and 16, reading
        // 31, then 255, then 1000 gives 1286, while reading 31 then 10 gives 41.
        if (value == firstEscape) {
            if (bits.b() < secondBits) {
                return -1
            }
            val second = bits.i(secondBits)
            value += second
            if (second == secondEscape) {
                if (bits.b() < thirdBits) {
                    return -1
                }
                return bits.i(thirdBits) + value
            }
        }
        return value
    }
    return -1
}

fun skipPresentationInfo(bits: i8.f_2) {
    bits.t(3)
    bits.t(8)
    // Both flags are read before either optional field, so the widths 5 and 6 follow in flag
    // order.
    val hasFirstField = bits.h()
    val hasSecondField = bits.h()
    if (hasFirstField) {
        bits.t(5)
    }
    if (hasSecondField) {
        bits.t(6)
    }
}

fun skipLayoutConfig(bits: i8.f_2) {
    // Mode 0 ends after 6 bits; modes 1, 2 and 3 read a count first, and mode 3 stops after that
    // count.
    val mode = bits.i(2)
    var azimuthBits = 6
    if (mode == 0) {
        bits.t(6)
        return
    }
    var elevationBits = 5
    // A -1 from readEscapedValue makes the count 0, so nothing further is consumed per entry.
    val count = readEscapedValue(bits, 5, 8, 16) + 1
    if (mode == 1) {
        bits.t(count * 7)
        return
    }
    if (mode == 2) {
        val precise = bits.h()
        val scale: Int
        // The flag selects scale 1 with widths 7 and 8, or scale 5 with widths 5 and 6. At scale
        // 5, a raw azimuth of 18 becomes 90.
        if (precise) {
            scale = 1
        } else {
            scale = 5
        }
        if (precise) {
            elevationBits = 7
        }
        if (precise) {
            azimuthBits = 8
        }
        var index = 0
        while (index < count) {
            var azimuth: Int
            if (bits.h()) {
                bits.t(7)
                azimuth = 0
            } else {
                if (bits.i(2) == 3 && bits.i(elevationBits) * scale != 0) {
                    bits.s()
                }
                azimuth = bits.i(azimuthBits) * scale
                if (azimuth != 0 && azimuth != 180) {
                    bits.s()
                }
                bits.s()
            }
            // An azimuth other than 0 or 180 with a set flag advances index by two, so that entry
            // counts for two.
            if (azimuth != 0 && azimuth != 180 && bits.h()) {
                index++
            }
            index++
        }
    }
}

// ── Autofill ──────────────────────────────────────────────────────────────────

fun contentTypeOf(hint: String): a3.e_2 {
    return a3.e_2(setOf(hint))
}

fun toStringArray(contentType: a3.o_2): Array<String> {
    // Any content type that is not an a3.e_2 throws ClassCastException here.
    val set = (contentType as a3.e_2).b
    return set.toTypedArray()
}

// ── Pointer input ─────────────────────────────────────────────────────────────

fun addPointerInputChange(tracker: i8.j_2, change: t3.u_2, offset: Long) {
    val velocityTracker = tracker.a_3 as q0.g_2
    val yTracker = velocityTracker.c as u3.c_2
    val xTracker = velocityTracker.b as u3.c_2
    // isDown and uptime are read before any state changes, so the checks below apply to this
    // event.
    val isDown = t3.t_2.b(change)
    val uptime = change.b
    // A new down clears the stored samples and counts of both axis trackers and the last recorded
    // time.
    if (isDown) {
        xTracker.d.fill(null)
        xTracker.e = 0
        yTracker.d.fill(null)
        yTracker.e = 0
        velocityTracker.a = 0L
    }
    // When t3.t_2.d(change) is false, the historical samples are added in order and then the
    // current position, each shifted by offset.
    if (!t3.t_2.d(change)) {
        val historical = change.k ?: emptyList()
        val size = historical.size
        for (i in 0 until size) {
            val historicalChange = historical[i] as t3.c_2
            velocityTracker.b(historicalChange.a, f3.b_2.g(historicalChange.c, offset))
        }
        velocityTracker.b(uptime, f3.b_2.g(change.l, offset))
    }
    // Reset when the pointer went up after resting for more than 40 ms
    if (t3.t_2.d(change) && uptime - velocityTracker.a > 40L) {
        xTracker.d.fill(null)
        xTracker.e = 0
        yTracker.d.fill(null)
        yTracker.e = 0
        velocityTracker.a = 0L
    }
    // Stored so the next call can measure the gap.
    velocityTracker.a = uptime
}

