// Bridge: minified name for kotlin.text.StringsKt (merged facade), hands on to the real isBlank, trim, take.
package wj;

public final class o_2 {
    private o_2() {
    }

    /** isBlank */
    public static boolean G(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** trim */
    public static CharSequence e0(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** take(n) */
    public static String d0(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
