/*
 * At class load, builds two static t2.e_2 holders, each from false, a fixed int key and a shared
 * AuthOptionContent instance; reading those fields initializes AuthOptionContent first.
 */
package app.auth;

public abstract class AuthComposables2 {

    public static final t2.e_2 primaryStyle;
    public static final t2.e_2 secondaryStyle;

    static {
        AuthOptionContent authOptionButton = AuthOptionContent.authOptionButton;
        primaryStyle = new t2.e_2(false, -163814332, authOptionButton);
        AuthOptionContent secondaryOptionButton = AuthOptionContent.secondaryOptionButton;
        secondaryStyle = new t2.e_2(false, -315351214, secondaryOptionButton);
    }
}
