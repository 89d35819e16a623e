// Bridge: minified name for the R8 outline of compose ui's require(...) check (throwIllegalArgumentException), does what it does.
package w3;

public final class a_2 {
    private a_2() {
    }

    /** Throws IllegalArgumentException(message), as Kotlin's require does. */
    public static void a(String message) {
        throw new IllegalArgumentException(message);
    }
}
