// Bridge: R8 outline class (hashCode steps and a string concatenation), the same arithmetic as the inlined code.
package r3;

public final class a_2 {
    private a_2() {
    }

    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int d(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int a(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static String e(char last, Object a, Object b) {
        return new StringBuilder().append(a).append(b).append(last).toString();
    }
}
