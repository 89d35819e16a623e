// Bridge: minified name for an R8 outline class of hashCode steps ((hash + value.hashCode()) * multiplier) and a string join.
package r3;

public final class a_2 {
    private a_2() {
    }

    public static int a(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int d(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static String e(char last, String first, Object second) {
        return first + second + last;
    }
}
