// Bridge: minified name for kotlin.collections.ArraysKt, z0 = the real copyOfRange.
package aj;

public final class n_2 {
    private n_2() {
    }

    public static byte[] z0(byte[] array, int fromIndex, int toIndex) {
        return kotlin.collections.ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
