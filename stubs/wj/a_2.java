// Bridge: minified name for kotlin.text.Charsets, a = the real UTF_8.
package wj;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
