/*
 * Lays out one column whose children are chosen from the captured fields. It shows
 * ChatService.showConnectionStatus fed from uiState, then ChatComposablesKt.showSelectionBar when
 * recording is true or ChatInputBar.show otherwise, then the status banner, up to two CallBanner
 * rows, and a k4_2.c element while uiState.isLoading() is true. Callbacks the column builds itself
 * are looked up through composer.L() and are constructed and passed to composer.i0() only when L()
 * returns l2.m.a. The cancel action is a ResetStateAction in mode 0 over resetStateA and
 * resetStateB, while stopState and startState are wrapped in ToggleStateAction.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatUiState;

import app.auth.ToggleStateAction;
import app.call.banner.CallBanner;
import app.chat.input.ChatInputBar;
import app.status.ChatService;
import app.ui.theme.ThemeColors;

import h1.q1_2;

import app.ui.compose.k4_2;

import java.util.List;

import l2.a1_2;
import l2.o1_2;

public final class ChatScreenContent3 implements oj.e_2 {
    public final ChatUiState uiState;
    public final boolean recording;
    public final int recordingDuration;
    public final String inputText;
    public final boolean inputActive;
    public final List attachments;
    public final oj.a_2 onSend;
    public final oj.c_2 onTextChange;
    public final oj.a_2 onAttach;
    public final oj.a_2 onCamera;
    public final boolean canRecord;
    public final oj.a_2 onRecord;
    public final boolean statusVisible;
    public final String statusText;
    public final long statusColor;
    public final boolean statusDismissible;
    public final oj.a_2 onStatusClick;
    public final boolean groupCallActive;
    public final oj.a_2 onJoinGroupCall;
    public final boolean callActive;
    public final oj.a_2 onReturnToCall;
    /**
     * Both receive the empty set written by the cancel action built while recording.
     */
    public final a1_2 resetStateA;
    public final a1_2 resetStateB;
    /**
     * Wrapped in a ToggleStateAction with 15 to form the stop action handed to the selection bar.
     */
    public final a1_2 stopState;
    /**
     * Wrapped in a ToggleStateAction with 16 and passed to ChatInputBar.show right after onCamera.
     */
    public final a1_2 startState;

    public ChatScreenContent3(ChatUiState uiState, boolean recording, int recordingDuration, String inputText,
            boolean inputActive, List attachments, oj.a_2 onSend, oj.c_2 onTextChange, oj.a_2 onAttach,
            oj.a_2 onCamera, boolean canRecord, oj.a_2 onRecord, boolean statusVisible, String statusText,
            long statusColor, boolean statusDismissible, oj.a_2 onStatusClick, boolean groupCallActive,
            oj.a_2 onJoinGroupCall, boolean callActive, oj.a_2 onReturnToCall, a1_2 resetStateA, a1_2 resetStateB,
            a1_2 stopState, a1_2 startState) {
        this.uiState = uiState;
        this.recording = recording;
        this.recordingDuration = recordingDuration;
        this.inputText = inputText;
        this.inputActive = inputActive;
        this.attachments = attachments;
        this.onSend = onSend;
        this.onTextChange = onTextChange;
        this.onAttach = onAttach;
        this.onCamera = onCamera;
        this.canRecord = canRecord;
        this.onRecord = onRecord;
        this.statusVisible = statusVisible;
        this.statusText = statusText;
        this.statusColor = statusColor;
        this.statusDismissible = statusDismissible;
        this.onStatusClick = onStatusClick;
        this.groupCallActive = groupCallActive;
        this.onJoinGroupCall = onJoinGroupCall;
        this.callActive = callActive;
        this.onReturnToCall = onReturnToCall;
        this.resetStateA = resetStateA;
        this.resetStateB = resetStateB;
        this.stopState = stopState;
        this.startState = startState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        // The same skip test as CallLambda: only when the low two bits equal 2 and composer.A() is
        // true does the method call just composer.R().
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.A()) {
            h1.w_2 columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            o1_2 localMap = composer.l();
            z2.r_2 materialized = z2.a_2.c(composer, z2.o_2.a);
            z3.g_2.T.getClass();
            z3.z_2 nodeFactory = z3.f_2.b;
            // Opens the column, and the last p(true) of this branch pairs with it, so every child
            // below lands inside it.
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(columnPolicy, composer, z3.f_2.e);
            l2.s_2.w(localMap, composer, z3.f_2.d);
            l2.s_2.o(composer, keyHash, z3.f_2.f);
            l2.s_2.s(composer, z3.f_2.g);
            l2.s_2.w(materialized, composer, z3.f_2.c);
            ChatUiState state = this.uiState;
            // Runs before the recording test, so it appears in both layouts.
            ChatService.showConnectionStatus(state.isOnline(), state.isConnecting(), null, composer, 0);
            l2.f_2 empty = l2.m.a;
            // Each branch opens two X(...) groups and closes them with two p(false), so edits to
            // one branch must keep that balance.
            if (this.recording) {
                composer.X(-1415365580);
                composer.X(231443755);
                Object remembered = composer.L();
                // Builds the ResetStateAction only when L() returned l2.m.a and then hands it to
                // i0; any other result is cast and used as the action.
                if (remembered == empty) {
                    // Mode 0 makes invoking it set both resetStateA and resetStateB to the same
                    // empty set, so two non-empty sets both end up empty.
                    remembered = new ResetStateAction(resetStateA, resetStateB, 0);
                    composer.i0(remembered);
                }
                oj.a_2 onCancel = (oj.a_2) remembered;
                // The second lookup goes through f0.d_2.g with its own key and false, and is
                // compared to l2.m.a in the same way.
                Object remembered2 = f0.d_2.g(231449938, composer, false);
                if (remembered2 == empty) {
                    remembered2 = new ToggleStateAction(stopState, 15);
                    composer.i0(remembered2);
                }
                oj.a_2 onStop = (oj.a_2) remembered2;
                composer.p(false);
                // The recording duration goes first, followed by the cancel and stop actions.
                ChatComposablesKt.showSelectionBar(recordingDuration, onCancel, onStop, composer, 432);
                composer.p(false);
            } else {
                composer.X(-1414875346);
                composer.X(231468977);
                Object remembered = composer.L();
                if (remembered == empty) {
                    remembered = new ToggleStateAction(startState, 16);
                    composer.i0(remembered);
                }
                oj.a_2 onStart = (oj.a_2) remembered;
                composer.p(false);
                // Read from uiState on every invoke and passed as the blocked argument, while the
                // other input values come from the constructor.
                boolean blocked = state.isBlocked();
                ChatInputBar.show(inputText, inputActive, attachments, onSend, onTextChange, onAttach, onCamera, onStart,
                        blocked, canRecord, onRecord, composer, 12582912, 0);
                composer.p(false);
            }
            // Runs in both branches, and its five values come straight from the constructor.
            ChatComposablesKt.showCallReturnBanner(statusVisible, statusText, statusColor, statusDismissible, onStatusClick,
                    composer, 0);
            // This X/p(false) pair wraps the if, so it runs even when groupCallActive is false and
            // only the CallBanner call is conditional; the callActive and isLoading blocks below
            // work the same way.
            composer.X(231493314);
            if (groupCallActive) {
                // Uses ThemeColors.accent with g3.s_2.c, while the banner below uses
                // ThemeColors.primary with g3.s_2.b; both can show at once, with the group banner
                // first.
                CallBanner.show("Appel de groupe en cours", "Rejoindre", ThemeColors.accent, g3.s_2.c, onJoinGroupCall,
                        composer, 3510);
            }
            composer.p(false);
            composer.X(231508731);
            if (callActive) {
                CallBanner.show("Appel en cours", "Revenir", ThemeColors.primary, g3.s_2.b, onReturnToCall, composer,
                        3510);
            }
            composer.p(false);
            composer.X(231522050);
            // Last child of the column; it gets q1_2.b applied to q1_2.a with 2, and
            // ThemeColors.primary.
            if (state.isLoading()) {
                k4_2.c(q1_2.b(q1_2.a, 2), ThemeColors.primary, g3.s_2.f, 0, 0.0F, composer, 438);
            }
            composer.p(false);
            // Pairs with the b0() that opened the column.
            composer.p(true);
        } else {
            composer.R();
        }
        return zi.y_2.a;
    }
}
