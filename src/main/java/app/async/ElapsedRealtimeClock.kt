/*
 * Supplies milliseconds since boot, sleep included, as a clock function.
 */
package app.async

import android.os.SystemClock

class ElapsedRealtimeClock : () -> Long {
    override fun invoke(): Long {
        return SystemClock.elapsedRealtime()
    }
}
