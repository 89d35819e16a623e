/*
 * Calls AuthScreenKt.AuthScreen again with a stored auth state, two flags and two callbacks
 * whenever it is invoked as a two-argument function of a composer and an Integer.
 */
package app.auth;

import com.cyvofen.govchat.core.model.AuthState;

import l2.Composer;
import l2.s_2;
import oj.Function0;
import oj.Function1;
import oj.Function2;
import kotlin.Unit;

public final class AuthStateLambda2 implements Function2 {
    public final AuthState authState;
    public final boolean showDialog;
    public final boolean enabled;
    public final oj.c_2 onClick;
    public final oj.a_2 onNavigate;
    /**
     * Invoke ORs in 1 before handing these flags to s_2.z, so bit 0 is always set in that input;
     * example: 6 becomes 7.
     */
    public final int changedFlags;

    public AuthStateLambda2(AuthState authState, boolean showDialog, boolean enabled, oj.c_2 onClick, oj.a_2 onNavigate, int changedFlags) {
        this.authState = authState;
        this.showDialog = showDialog;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onNavigate = onNavigate;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l2.r_2 composer = (l2.r_2) o;
        ((Integer) o1).intValue();
        int changed = s_2.z(changedFlags | 1);
        AuthScreenKt.AuthScreen(authState, showDialog, enabled, onClick, onNavigate, composer, changed);
        return Unit.INSTANCE;
    }
}
