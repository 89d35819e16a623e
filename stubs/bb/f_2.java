// Bridge: minified name for a Context helper (API 30 attribution tags), hands on to the real Context methods.
package bb;

import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    /** context.getAttributionTag(). */
    public static String e(Context context) {
        return context.getAttributionTag();
    }

    /** context.createAttributionContext(tag). */
    public static Context b(Context context, String tag) {
        return context.createAttributionContext(tag);
    }
}
