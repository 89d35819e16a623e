// Bridge: minified name for the R8 outline of foundation.layout's require(...) check (throwIllegalArgumentException), does what it does.
package i1;

public final class a_2 {
    private a_2() {
    }

    /** Throws IllegalArgumentException(message), as Kotlin's require does. */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
