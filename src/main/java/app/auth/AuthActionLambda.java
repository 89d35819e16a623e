/*
 * Bundles the arguments of one composable call so it can run later as a two-argument function of a
 * composer and an Integer. The kind field, fixed at construction, decides in invoke how the
 * untyped input, action and extra fields are cast and which call they feed. Kind 0 passes an
 * AuthViewModel, the flag and two callbacks to AuthScreenKt.AuthRoute. Any kind other than 0 to 3
 * passes a text, the flag, a Modifier and a click callback to ComposeHelpers.ActionLabel. Each
 * call returns Unit.INSTANCE.
 */
package app.auth;

import app.auth2.AuthViewModel;
import app.ui.ComposeHelpers;
import com.cyvofen.govchat.core.model.ContactUI;
import java.util.List;
import l2.Composer;
import l2.s_2;
import oj.Function0;
import oj.Function1;
import oj.Function2;
import z2.Modifier;
import kotlin.Unit;
import zi.Function;

public final class AuthActionLambda implements Function2 {
    /**
     * Selects the branch in invoke; the fields below carry no fixed type, so each must hold the
     * type that branch casts it to, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object input;
    public final boolean flag;
    public final Object extra;
    public final Function action;

    /**
     * The kind is stored as given, so the caller must pair these arguments with a matching branch;
     * kind 0 expects input to be an AuthViewModel and both callbacks to be oj.a_2.
     */
    public AuthActionLambda(Object input, boolean flag, oj.a_2 action, oj.a_2 extra, int ignored, int kind) {
        this.kind = kind;
        this.input = input;
        this.flag = flag;
        this.action = action;
        this.extra = extra;
    }

    /**
     * Same field layout with a Function0 action; the default branch expects input to be a String
     * and extra a Modifier.
     */
    public AuthActionLambda(Object input, boolean flag, Object extra, Function0 action, int ignored, int kind) {
        this.kind = kind;
        this.input = input;
        this.flag = flag;
        this.action = action;
        this.extra = extra;
    }

    /**
     * Always sets kind 2, storing the list as input, the selection callback as action and the
     * modifier as extra.
     */
    public AuthActionLambda(boolean flag, List items, Function1 onSelect, Modifier modifier, int ignored) {
        this.kind = 2;
        this.flag = flag;
        this.input = items;
        this.action = onSelect;
        this.extra = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                AuthViewModel viewModel = (AuthViewModel) input;
                oj.a_2 actionCallback = (oj.a_2) action;
                oj.a_2 extraCallback = (oj.a_2) extra;
                // The composer is cast to the l2.r_2 type AuthRoute takes; o1 must be an Integer
                // or the next line throws, and the last argument to AuthRoute is computed from the
                // constant 3457, not from o1.
                l2.r_2 composer = (l2.r_2) o;
                ((Integer) o1).getClass();
                int changed = s_2.z(3457);
                AuthScreenKt.AuthRoute(viewModel, flag, actionCallback, extraCallback, composer, changed);
                break;
            }
            case 1: {
                String text = (String) input;
                Function0 actionCallback = (Function0) action;
                Function0 extraCallback = (Function0) extra;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = s_2.z(1);
                notWritten("DatabaseSettings.SettingRow");
                break;
            }
            case 2: {
                List items = (List) input;
                Function1 onSelect = (Function1) action;
                Modifier modifier = (Modifier) extra;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = s_2.z(1);
                notWritten("ChatUiKt.mentionCandidateList");
                break;
            }
            case 3: {
                ContactUI contact = (ContactUI) input;
                String label = (String) extra;
                Function0 callback = (Function0) action;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int changed = s_2.z(1);
                notWritten("CloseHelper.ContactItem");
                break;
            }
            default: {
                String text = (String) input;
                Modifier modifier = (Modifier) extra;
                Function0 onClick = (Function0) action;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // As in kind 0, o1 is only type-checked, and the value passed on comes from the
                // constant 7.
                int changed = s_2.z(7);
                ComposeHelpers.ActionLabel(text, flag, modifier, onClick, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Only kind 0 is built (AuthFlow.kt), and the composables that kinds 1 to 3 call (the
     * argument) are not in the code, so those kinds are not written.
     */
    private static void notWritten(String composable) {
        throw new IllegalStateException("AuthActionLambda: " + composable + " not written");
    }
}
