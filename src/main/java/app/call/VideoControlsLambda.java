package app.call;

import app.ui.screen.ComposeScreens;

import l2.Composer;
import l2.s_2;

import oj.Function0;
import oj.Function1;
import oj.Function2;

import zi.Function;
import kotlin.Unit;

/**
 * Two uses share these fields: kind 0 re-invokes IncomingCallScreen and kind 1 re-invokes
 * ToggleButton. Which constructor overload is used fixes the kind. Kind 1 and its constructor wait
 * in pending/app/call/VideoControlsLambdaUnbuiltKinds.java (ToggleButton exists nowhere).
 */
public final class VideoControlsLambda implements Function2 {
    public final int kind;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Declared as Function so it can hold a Function1 (kind 0) or a Function0 (kind 1); invoke
     * casts it back according to kind.
     */
    public final Function onValueChange;
    public final int changedFlags;

    @Override // oj.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Function1 function1 = (Function1) this.onValueChange;
                    Composer composer = (Composer) obj;
                    // Bit 0 of changedFlags is forced on before it goes through s_2.z.
                    int updateChangedFlags = s_2.z(this.changedFlags | 1);
                    ComposeScreens.IncomingCallScreen(this.label, this.enabled, function1, this.onClick, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Java overloading picks this constructor only when the third argument is statically a
     * Function1. IncomingCallScreen receives that Function1 ahead of onClick.
     */
    public VideoControlsLambda(String str, boolean z, Function1 function1, Function0 function0, int i) {
        this.kind = 0;
        this.label = str;
        this.enabled = z;
        this.onValueChange = function1;
        this.onClick = function0;
        this.changedFlags = i;
    }
}
