/*
 * Zero-argument callback that calls Logger2.launchGate with the store, both call view models and
 * the scope. Variant 0 passes the key "gate_yubikey" and any other variant passes "gate_password";
 * Unit is returned in both cases.
 */
package app.navigation;

import app.audio2.Logger2;
import app.call2.CallViewModel;
import groupcall.GroupCallViewModel;
import kotlinx.coroutines.CoroutineScope;
import oj.Function0;
import v8.x_2;
import kotlin.Unit;

public final class GateInvokeLambda implements Function0 {
    public final x_2 store;
    public final CoroutineScope scope;
    public final CallViewModel session;
    public final GroupCallViewModel navigator;
    /**
     * For example, variant 1 and variant 7 both select "gate_password".
     */
    public final int variant;

    public GateInvokeLambda(x_2 store, CallViewModel session, GroupCallViewModel navigator, CoroutineScope scope, int variant) {
        this.variant = variant;
        this.store = store;
        this.session = session;
        this.navigator = navigator;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Logger2.launchGate(this.store, this.session, this.navigator, this.scope, "gate_yubikey");
                break;
            default:
                Logger2.launchGate(this.store, this.session, this.navigator, this.scope, "gate_password");
                break;
        }
        return Unit.INSTANCE;
    }
}
