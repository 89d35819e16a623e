/*
 * Calls DoubleBits.chatInfoCard again with the modifier, texts, three colors and click callback
 * captured at construction, using the composer from the first argument. The second argument is
 * only cast to Number. The stored changed value has its lowest bit forced on with | 1 before it
 * goes through l2.s_2.z, and changedFlags is passed through unchanged.
 */
package app.chat2;

import app.calls.DoubleBits;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatInfoContent implements Function2 {
    public final z2.r_2 modifier;
    public final String title;
    public final String subtitle;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final Function0 onClick;
    public final int changed;
    public final int changedFlags;

    public ChatInfoContent(z2.r_2 modifier2, String str, String str2, long j, long j2, long j3, Function0 function0, int i, int i2) {
        this.modifier = modifier2;
        this.title = str;
        this.subtitle = str2;
        this.containerColor = j;
        this.contentColor = j2;
        this.borderColor = j3;
        this.onClick = function0;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        ((Number) obj2).intValue();
        DoubleBits.chatInfoCard(this.modifier, this.title, this.subtitle, this.containerColor, this.contentColor, this.borderColor, this.onClick, composer, l2.s_2.z(this.changed | 1), this.changedFlags);
        return Unit.INSTANCE;
    }
}
