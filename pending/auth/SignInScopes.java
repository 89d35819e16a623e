/*
 * Creates a static value from 5 and two unkept OAuth scopes when the class loads.
 */
package auth;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {

    public static final fc.b_2 SCOPE_CONFIG = new fc.b_2(5);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
