/*
 * Repeats a call to Logger2.Waveform with the stored samples, bar width, active and inactive
 * colors, seek callback and modifier. It uses the first argument as the l2.r_2. The Integer second
 * argument is only cast.
 */
package app.chat2;

import app.audio2.Logger2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WaveformLambda implements Function2 {
    public final List samples;
    public final float barWidth;
    public final long activeColor;
    public final long inactiveColor;
    public final Function1 onSeek;
    public final z2.r_2 modifier;
    public final int flags;

    public WaveformLambda(List list, float f, long l, long l2, Function1 function1, z2.r_2 modifier, int n) {
        this.samples = list;
        this.barWidth = f;
        this.activeColor = l;
        this.inactiveColor = l2;
        this.onSeek = function1;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((Integer)object2).getClass();
        // The lowest bit of flags is set before l2.s_2.z, so 0 becomes 1 and 3 stays 3.
        int n = l2.s_2.z(this.flags | 1);
        Logger2.Waveform(this.samples, this.barWidth, this.activeColor, this.inactiveColor, this.onSeek, this.modifier, (l2.r_2)object, n);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
