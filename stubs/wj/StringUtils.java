// Bridge: invented name for kotlin.text.StringsKt, hands on to the real isBlank and take (called abbreviate here).
package wj;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static String abbreviate(int n, String text) {
        return kotlin.text.StringsKt.take(text, n);
    }
}
