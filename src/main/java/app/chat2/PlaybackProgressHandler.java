/*
 * Handles a Float progress value for one audio item. If isDisabled is set, the value is dropped.
 * If isSeeking is set, the current playback jumps to that value. Otherwise a remote url is started
 * and then moved to the value.
 */
package app.chat2;

import android.content.Context;
import app.audio.AudioPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackProgressHandler implements Function1 {
    public final boolean isDisabled;
    public final boolean isSeeking;
    public final String url;
    public final boolean isLocal;
    public final Context context;
    public final String title;

    public PlaybackProgressHandler(boolean z, boolean z2, String string, boolean z3, Context context, String string2) {
        this.isDisabled = z;
        this.isSeeking = z2;
        this.url = string;
        this.isLocal = z3;
        this.context = context;
        this.title = string2;
    }

    @Override
    public final Object invoke(Object object) {
        float f = (Float)object;
        boolean bl = this.isDisabled;
        Unit unit = Unit.INSTANCE;
        if (!bl) {
            if (this.isSeeking) {
                AudioPlayer.seek(f);
            } else {
                String string = this.url;
                // A null url, or a local item, does nothing here. Otherwise play(context, url,
                // title) runs first and a seek to the same value follows it.
                if (string != null && !this.isLocal) {
                    Context context = this.context;
                    String string2 = this.title;
                    AudioPlayer.play(context, string, string2);
                    AudioPlayer.seek(f);
                }
            }
        }
        return unit;
    }
}
