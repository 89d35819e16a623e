// Bridge: minified name for androidx.compose.ui.Alignment.Companion; the fields hold the real alignments (a..s two-axis, W..b0 one-axis).
package z2

import androidx.compose.ui.Alignment

class c_2 private constructor() {
    companion object {
        /**
         * Each field holds a wrapper, not the library's alignment object: the wrapper's equals
         * accepts the real alignment, but the real one's equals rejects the wrapper.
         */
        @JvmField val a: j_2 = j_2.of(Alignment.TopStart)
        @JvmField val b: j_2 = j_2.of(Alignment.TopCenter)
        @JvmField val s: j_2 = j_2.of(Alignment.TopEnd)
        @JvmField val d: j_2 = j_2.of(Alignment.CenterStart)
        @JvmField val e: j_2 = j_2.of(Alignment.Center)
        @JvmField val U: j_2 = j_2.of(Alignment.BottomCenter)
        @JvmField val V: j_2 = j_2.of(Alignment.BottomEnd)
        @JvmField val W: i = i.of(Alignment.Top)
        @JvmField val X: i = i.of(Alignment.CenterVertically)
        @JvmField val Z: h_2 = h_2.of(Alignment.Start)
        @JvmField val a0: h_2 = h_2.of(Alignment.CenterHorizontally)
        @JvmField val b0: h_2 = h_2.of(Alignment.End)
    }
}
