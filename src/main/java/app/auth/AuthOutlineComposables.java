/*
 * Pairs two shared lambdas with fixed int keys in static t2.e_2 holders: the index-2
 * AuthLabelLambda for primaryStyle and an AuthOptionContent instance for secondaryStyle.
 */
package app.auth;

public abstract class AuthOutlineComposables {
    public static final t2.e_2 primaryStyle;
    public static final t2.e_2 secondaryStyle;

    static {
        AuthLabelLambda passwordLabel = AuthLabelLambda.passwordLabel;
        primaryStyle = new t2.e_2(false, 976660068, passwordLabel);
        AuthOptionContent forgotPasswordButton = AuthOptionContent.forgotPasswordButton;
        secondaryStyle = new t2.e_2(false, 846688366, forgotPasswordButton);
    }
}
