/*
 * Double-precision helpers whose main result, log2Ceiling, gives the base-2 logarithm of a
 * positive x rounded up to an int. It starts from Math.getExponent and adds a one-step correction
 * taken from isPowerOfTwo, and subnormal inputs are first rescaled by a recursive call.
 */
package math;

import java.math.RoundingMode;

public abstract class DoubleMath {
    public static final int ZERO_VAL;

    static {
        ZERO_VAL = 0;
        Math.log(2.0);
    }

    public static boolean isMathematicalInteger(double d) {
        return mc.a_2.y(d) && (d == 0.0d || 52 - Long.numberOfTrailingZeros(mc.a_2.w(d)) <= Math.getExponent(d));
    }

    public static boolean isPowerOfTwo(double d) {
        return d > 0.0d && mc.a_2.y(d) && (mc.a_2.w(d) & (mc.a_2.w(d) - 1)) == 0;
    }

    public static int log2Ceiling(double x) {
        RoundingMode roundingMode = RoundingMode.CEILING;
        g0.g_2.q("x must be positive and finite", x > 0.0d && mc.a_2.y(x));
        // Math.getExponent returns the unbiased exponent, which for a normal value is the floor of
        // its base-2 logarithm; for example, 5.0 gives 2.
        int exponent = Math.getExponent(x);
        // Subnormal values report Double.MIN_EXPONENT - 1, which is -1023, so this test sends them
        // to the rescaling branch before any rounding.
        if (Math.getExponent(x) < -1022) {
            // Subnormal input: scale by 2^52 and correct the exponent afterwards
            return log2Ceiling(x * 4.503599627370496E15d) - 52;
        }
        boolean z = false;
        // roundingMode is fixed to CEILING above, so that case sets z. When isPowerOfTwo(5.0)
        // reports false, z becomes true and the result is 2 + 1 = 3.
        switch (roundingMode) {
            case UNNECESSARY:
                qj.a_2.p(isPowerOfTwo(x));
                break;
            case FLOOR:
                break;
            case CEILING:
                z = !isPowerOfTwo(x);
                break;
            case UP:
                z = (exponent >= 0) & (!isPowerOfTwo(x));
                break;
            case DOWN:
                z = (exponent < 0) & (!isPowerOfTwo(x));
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // Significand scaled into [1, 2); round up when it exceeds sqrt(2)
                double significandDouble = Double.longBitsToDouble((Double.doubleToRawLongBits(x) & 4503599627370495L) | 4607182418800017408L);
                if (significandDouble * significandDouble > 2.0d) {
                    z = true;
                    break;
                }
                break;
            default:
                throw new AssertionError();
        }
        // z adds at most one, so the result is either the floor exponent or one above it.
        return (z ? 1 : 0) + exponent;
    }
}
