// Bridge: invented name for the R8 hash outline r3.a_2 (combineBoolean = r3.a_2.c).
package r3;

public final class BitHashUtils {
    private BitHashUtils() {
    }

    public static int combineBoolean(int hash, int multiplier, boolean value) {
        return a_2.c(hash, multiplier, value);
    }
}
