/*
 * Captures the arguments of one RegisterScreenKt.RegisterForm call so that it can be run again.
 * invoke ignores its second argument, casts the first to the composer type and calls RegisterForm
 * again with the stored values.
 */
package app.auth;

public final class AuthFormLambda implements oj.e_2 {
    public final oj.e_2 content;
    public final boolean enabled;
    public final int changedBits;
    public final String label;
    public final int changedMask;
    public final oj.a_2 onClick;
    public final oj.c_2 leadingIcon;
    public final oj.c_2 trailingIcon;

    public AuthFormLambda(boolean enabled, String label, oj.c_2 leadingIcon, oj.c_2 trailingIcon, oj.e_2 content, oj.a_2 onClick, int changedBits, int changedMask) {
        this.enabled = enabled;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.onClick = onClick;
        this.changedBits = changedBits;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l2.r_2 composer = (l2.r_2) composerArg;
        // The low bit is forced on before l2.s_2.z, so a changedBits of 6 is passed as 7;
        // changedMask goes through unchanged.
        RegisterScreenKt.RegisterForm(enabled, label, leadingIcon, trailingIcon, content, onClick, composer, l2.s_2.z(changedBits | 1), changedMask);
        return zi.y_2.a;
    }
}
