/*
 * Repeats a call to QuietComposablesKt.AudioMessage with the stored modifier, two strings, line
 * count, item list, delay and two booleans. It takes the l2.r_2 from the first argument. The
 * Integer second argument is only cast.
 */
package app.chat2;

import app.audio2.QuietComposablesKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MessageListLambda implements Function2 {
    public final z2.r_2 modifier;
    public final String text;
    public final String label;
    public final int maxLines;
    public final List items;
    public final long delayMillis;
    public final boolean enabled;
    public final boolean selectable;
    public final int paddingFlags;
    public final int extraFlags;

    public MessageListLambda(z2.r_2 modifier, String string, String string2, int n, List list, long l, boolean bl, boolean bl2, int n2, int n3) {
        this.modifier = modifier;
        this.text = string;
        this.label = string2;
        this.maxLines = n;
        this.items = list;
        this.delayMillis = l;
        this.enabled = bl;
        this.selectable = bl2;
        this.paddingFlags = n2;
        this.extraFlags = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((Integer)object2).getClass();
        // The lowest bit of paddingFlags is set before l2.s_2.z, so 6 becomes 7 and 7 stays 7.
        // extraFlags goes through unchanged as the last argument.
        int n = l2.s_2.z(this.paddingFlags | 1);
        QuietComposablesKt.AudioMessage(this.modifier, this.text, this.label, this.maxLines, this.items, this.delayMillis, this.enabled, this.selectable, (l2.r_2)object, n, this.extraFlags);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
