// Bridge: R8 outline class (string concatenation), the same result as the inlined code.
package v;

public final class p_2 {
    private p_2() {
    }

    public static String d(Object prefix, Object value) {
        return new StringBuilder().append(prefix).append(value).toString();
    }

    public static String c(int value, Object prefix, Object suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix).toString();
    }
}
