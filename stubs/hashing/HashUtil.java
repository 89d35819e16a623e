// Bridge: invented name for the R8 hash outlines (r3.a_2.c boolean step, f0.d_2.d value step).
package hashing;

public final class HashUtil {
    private HashUtil() {
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return r3.a_2.c(hash, multiplier, value);
    }

    public static int mixInt(Object value, int hash, int multiplier) {
        return f0.d_2.d(value, hash, multiplier);
    }
}
