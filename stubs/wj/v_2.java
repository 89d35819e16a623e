// Bridge: minified name for kotlin.text.StringsKt (StringsJVM part), j = the real endsWith(suffix, ignoreCase).
package wj;

public final class v_2 {
    private v_2() {
    }

    public static boolean j(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
