// Bridge: minified name for an R8-merged facade (material icon getters and others; y and w are Guava's DoubleUtils.isFinite
// and getSignificand, done here as Guava does since Guava isn't a dependency); hands on to the real functions per member.
package mc;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BlockKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class a_2 {
    /** R8 moved material-icons' cached Filled.Download vector here: null until its first caller builds and stores it. */
    public static ImageVector h;

    private a_2() {
    }

    /** Icons.Filled.Block (beside "Bloquer ce contact" / "Vous avez bloqué ce contact"). */
    public static ImageVector r() {
        return BlockKt.getBlock(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.CallEnd (the "Refuser" button of an incoming call). */
    public static ImageVector s() {
        return androidx.compose.material.icons.filled.CallEndKt.getCallEnd(Icons.Filled.INSTANCE);
    }

    /** DoubleUtils.isFinite(d). */
    public static boolean y(double d) {
        return Math.getExponent(d) <= Double.MAX_EXPONENT;
    }

    /** DoubleUtils.getSignificand(d): the 52 stored bits, with the implicit leading bit for normal values. */
    public static long w(double d) {
        if (!y(d)) {
            throw new IllegalArgumentException("not a normal value");
        }
        long bits = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
        return Math.getExponent(d) == Double.MIN_EXPONENT - 1 ? bits << 1 : bits | 0x10000000000000L;
    }
}
