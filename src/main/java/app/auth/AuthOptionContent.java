package app.auth;

import app.ui.compose.d7_2;

/**
 * Contents of the auth screens' text buttons, one shared instance per button, read by
 * AuthOutlineComposables and AuthComposables2. forgotPasswordButton is the secondary button under
 * the password field (AuthFlow.kt, outside YubiKey mode): the forgotten-password path that
 * AuthStateCollector logs as "Mot de passe oublié". Nothing shows what authOptionButton and
 * secondaryOptionButton draw (AuthComposables2 is read by no app code), so they are not written.
 */
public final class AuthOptionContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public static final AuthOptionContent authOptionButton = new AuthOptionContent(0);
    public static final AuthOptionContent forgotPasswordButton = new AuthOptionContent(1);
    public static final AuthOptionContent secondaryOptionButton = new AuthOptionContent(2);

    public final int kind;

    public AuthOptionContent(int kind) {
        this.kind = kind;
    }

    /** Button content: (RowScope, composer, changed). */
    @Override
    public Object invoke(Object rowScope, Object composerArg, Object changedArg) {
        l2.r_2 composer = (l2.r_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 17) == 16 && composer.A()) {
            composer.R();
            return kotlin.Unit.INSTANCE;
        }
        if (kind != 1) {
            throw new IllegalStateException("AuthOptionContent kind " + kind + " not written");
        }
        d7_2.b("Mot de passe oublié", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
