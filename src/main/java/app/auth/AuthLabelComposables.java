/*
 * At class load, wraps the AuthLabelLambda singletons with index 0 and 1 in two static t2.e_2
 * holders, each with false and its own fixed int key.
 */
package app.auth;

public abstract class AuthLabelComposables {
    public static final t2.e_2 primaryStyle;
    public static final t2.e_2 secondaryStyle;

    static {
        AuthLabelLambda pseudonymPlaceholder = AuthLabelLambda.pseudonymPlaceholder;
        primaryStyle = new t2.e_2(false, -1794333916, pseudonymPlaceholder);
        AuthLabelLambda passwordMaskPlaceholder = AuthLabelLambda.passwordMaskPlaceholder;
        secondaryStyle = new t2.e_2(false, 984444187, passwordMaskPlaceholder);
    }
}
