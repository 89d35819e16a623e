/*
 * Passes the stored position, playing state and speed to MessageComponents.FloatingAudioIndicator,
 * with a fixed 439 given to l2.s_2.z.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shared.MessageComponents;

public final class FloatingAudioLambda implements Function2 {
    public final float speed;
    public final long position;
    public final boolean isPlaying;

    /**
     * The call below takes position first and speed last, a different order from this
     * constructor's parameters.
     */
    public FloatingAudioLambda(float f, int n, long l, boolean bl) {
        this.speed = f;
        this.position = l;
        this.isPlaying = bl;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ((Integer)object2).getClass();
        int n = l2.s_2.z(439);
        MessageComponents.FloatingAudioIndicator(this.position, this.isPlaying, this.speed, (l2.r_2)object, n);
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
