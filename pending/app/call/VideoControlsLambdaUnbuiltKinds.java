// Kind 1 split from src/main/java/app/call/VideoControlsLambda.java, with its constructor: no code
// builds it, and the composable it re-invokes (DoubleBits.ToggleButton, a labelled toggle with two
// callbacks) exists nowhere, so it is not built. Kind 1 forced bit 0 of changedFlags on as kind 0 does.
// The constructor and the `switch (kind)` arm below are moved verbatim from VideoControlsLambda.
package app.call;

import app.ui.controls.DoubleBits;

final class VideoControlsLambdaUnbuiltKinds {
    /**
     * The first Function0 becomes onClick and the second becomes onValueChange, which is the order
     * ToggleButton receives them in.
     */
    public VideoControlsLambda(String str, boolean z, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.label = str;
        this.enabled = z;
        this.onClick = function0;
        this.onValueChange = function02;
        this.changedFlags = i;
    }

    // The arm as it stood in VideoControlsLambda.invoke():
            default:
                {
                    Function0 function0 = (Function0) this.onValueChange;
                    Composer composer2 = (Composer) obj;
                    int updateChangedFlags2 = s_2.z(this.changedFlags | 1);
                    DoubleBits.ToggleButton(this.label, this.enabled, this.onClick, function0, composer2, updateChangedFlags2);
                    break;
                }
}
