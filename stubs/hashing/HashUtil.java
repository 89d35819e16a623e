// Bridge: invented name for the R8 hash outlines (r3.a_2): mixBoolean = (hash + Boolean.hashCode) * multiplier, mixInt = (hash + value.hashCode()) * multiplier.
package hashing;

public final class HashUtil {
    private HashUtil() {
    }

    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return r3.a_2.c(hash, multiplier, value);
    }

    public static int mixInt(Object value, int hash, int multiplier) {
        return (hash + java.util.Objects.hashCode(value)) * multiplier;
    }
}
