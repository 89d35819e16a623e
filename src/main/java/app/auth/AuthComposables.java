package app.auth;

import com.cyvofen.govchat.core.model.AuthState;

/**
 * Holds showAuthPrompt, the restart target of AuthStateLambda kind 0 (auth state, two flags, two
 * actions). No code builds that kind or shows what the prompt draws, so it is not written.
 */
public final class AuthComposables {
    private AuthComposables() {
    }

    public static void showAuthPrompt(AuthState authState, boolean mirror, boolean enabled, oj.a_2 onFirst, oj.a_2 onSecond,
            l2.r_2 composer, int changed, int defaults) {
        throw new IllegalStateException("AuthComposables.showAuthPrompt not written");
    }
}
