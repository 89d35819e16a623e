/*
 * A no-argument click action with two behaviours, chosen by which constructor built it. Kind 0
 * checks a password form: it writes a French error message into a shared MutableState unless both
 * flags are true, in which case it passes the confirm state's current string to onSubmit. Kind 1
 * calls AudioPlayer.play with a context and two strings, only when the first string is non-null
 * and both flags are false. The untyped payload, errorState and confirmState fields hold different
 * types per kind, and invoke casts them back.
 */
package app.auth;

import android.content.Context;

import app.audio.AudioPlayer;
import l2.MutableState;
import oj.Function1;
import oj.Function0;
import kotlin.Unit;

public final class PasswordSubmitAction implements Function0 {
    public final int kind;
    public final Object payload;
    public final boolean tooShort;
    public final boolean mismatch;
    public final Object errorState;
    public final Object confirmState;

    /**
     * Builds kind 1: payload is the password string, errorState holds the Context and confirmState
     * the second string.
     */
    public PasswordSubmitAction(String password, boolean tooShort, boolean mismatch, Context context, String value) {
        this.kind = 1;
        this.payload = password;
        this.tooShort = tooShort;
        this.mismatch = mismatch;
        this.errorState = context;
        this.confirmState = value;
    }

    /**
     * Builds kind 0: payload holds the submit callback, and both states are shared with the
     * caller.
     */
    public PasswordSubmitAction(boolean tooShort, boolean mismatch, Function1 onSubmit, MutableState errorState, MutableState confirmState) {
        this.kind = 0;
        this.tooShort = tooShort;
        this.mismatch = mismatch;
        this.payload = onSubmit;
        this.errorState = errorState;
        this.confirmState = confirmState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 onSubmit = (Function1) payload;
                MutableState errorState = (MutableState) this.errorState;
                MutableState confirmState = (MutableState) this.confirmState;
                // Checks run in order, so only the first failing one writes a message; example:
                // tooShort false stores the length message whatever mismatch is, while tooShort
                // true with mismatch false stores the mismatch message.
                if (!tooShort) {
                    errorState.setValue("Minimum 8 caractères requis");
                } else if (!mismatch) {
                    errorState.setValue("Les mots de passe ne correspondent pas");
                } else {
                    // The confirm state's content is cast to String here, so a non-String value
                    // there throws ClassCastException; errorState is left as it was.
                    onSubmit.invoke((String) confirmState.getValue());
                }
                return Unit.INSTANCE;
            }
            default: {
                String password = (String) payload;
                Context context = (Context) errorState;
                String value = (String) confirmState;
                // A null password skips playback.
                if (password != null && !tooShort && !mismatch) {
                    AudioPlayer.play(context, password, value);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
