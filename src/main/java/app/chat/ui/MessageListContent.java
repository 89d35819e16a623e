/*
 * Lays out a column on a background of ThemeColors.secondary with shape g3.a0_2.b, then picks one
 * of three bodies from uiState. When getCanSendMessage() is true it shows ParticipantsPanel, a
 * y0.v_2.d element switched by whether replyTo is non-null, and DatabaseSettings.inputArea wired
 * to the stored callbacks. Otherwise isBlocked() selects showBlockedNotice, and every remaining
 * state falls to showEmptyState. MessageToast.show with toastMessage runs after whichever body was
 * chosen.
 */
package app.chat.ui;

import com.cyvofen.govchat.core.model.ChatMessageUI;
import com.cyvofen.govchat.core.model.ChatUiState;

import app.call.CallAndChatContent;
import app.shared.DatabaseSettings;
import app.ui.screen.ComposeScreens;
import app.ui.theme.ThemeColors;
import app.work.MessageToast;

import java.util.List;

import l2.o1_2;

public final class MessageListContent implements oj.e_2 {
    public final ChatUiState uiState;
    public final List participants;
    public final boolean expanded;
    /**
     * Its nullness is the first argument to y0.v_2.d, and the value itself is also handed to
     * CallAndChatContent.
     */
    public final ChatMessageUI replyTo;
    public final oj.c_2 onInputChange;
    public final oj.a_2 onSend;
    public final boolean inputEnabled;
    public final oj.c_2 onAttach;
    public final oj.a_2 onCamera;
    public final oj.c_2 onReact;
    public final String draftKey;
    public final oj.c_2 onSpeak;
    public final List suggestions;
    public final String toastMessage;
    public final oj.a_2 onReplyCanceled;

    public MessageListContent(ChatUiState uiState, List participants, boolean expanded, ChatMessageUI replyTo,
            oj.c_2 onInputChange, oj.a_2 onSend, boolean inputEnabled, oj.c_2 onAttach, oj.a_2 onCamera,
            oj.c_2 onReact, String draftKey, oj.c_2 onSpeak, List suggestions, String toastMessage,
            oj.a_2 onReplyCanceled) {
        this.uiState = uiState;
        this.participants = participants;
        this.expanded = expanded;
        this.replyTo = replyTo;
        this.onInputChange = onInputChange;
        this.onSend = onSend;
        this.inputEnabled = inputEnabled;
        this.onAttach = onAttach;
        this.onCamera = onCamera;
        this.onReact = onReact;
        this.draftKey = draftKey;
        this.onSpeak = onSpeak;
        this.suggestions = suggestions;
        this.toastMessage = toastMessage;
        this.onReplyCanceled = onReplyCanceled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l2.r_2 composer = (l2.r_2) obj;
        // Skips to composer.R() only when the low two bits of the int are 2 and composer.A() is
        // true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.A()) {
            long secondary = ThemeColors.secondary;
            g3.k0 shape = g3.a0_2.b;
            // The background modifier becomes the column's modifier through z2.a_2.c below.
            z2.r_2 backgroundModifier = b1.r_2.f(z2.o_2.a, secondary, shape);
            h1.w_2 columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            o1_2 localMap = composer.l();
            z2.r_2 materialized = z2.a_2.c(composer, backgroundModifier);
            z3.g_2.T.getClass();
            z3.z_2 nodeFactory = z3.f_2.b;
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
            // getCanSendMessage() is tested before isBlocked(), so when both are true the input
            // body is shown, not the blocked notice.
            if (state.getCanSendMessage()) {
                composer.X(-1412134791);
                List participantList = this.participants;
                // The same flag goes to ParticipantsPanel and to inputArea's isExpanded argument.
                boolean isExpanded = this.expanded;
                ComposeScreens.ParticipantsPanel(participantList, isExpanded, null, composer, 0);
                ChatMessageUI reply = this.replyTo;
                // The content is a CallAndChatContent built from 2, onReplyCanceled and reply and
                // wrapped by t2.j_2.c under a fixed key; the two arguments before it come from
                // y0.k0 calls with null and 3.
                y0.v_2.d(reply != null, null, y0.k0.b().a(y0.k0.c(null, 3)), y0.k0.h().a(y0.k0.d(null, 3)), null,
                        t2.j_2.c(1544224178, new CallAndChatContent(2, this.onReplyCanceled, reply), composer),
                        composer, 1600518);
                // After a leading null, inputArea receives the stored callbacks along with
                // draftKey, isExpanded and suggestions, and the trailing 0 and 1 are passed as is.
                DatabaseSettings.inputArea(null, onInputChange, onSend, inputEnabled, onAttach, onCamera, onReact,
                        draftKey, onSpeak, isExpanded, suggestions, composer, 0, 1);
                composer.p(false);
            } else if (state.isBlocked()) {
                composer.X(-1409403660);
                ChatComposablesKt.showBlockedNotice(0, composer);
                composer.p(false);
            } else {
                // Covers every remaining state, where sending is not allowed and the chat is not
                // blocked.
                composer.X(-1409335181);
                ChatComposablesKt.showEmptyState(0, composer);
                composer.p(false);
            }
            // Runs after whichever branch ran, so the toast is part of all three layouts.
            MessageToast.show(this.toastMessage, composer, 0);
            // Pairs with the b0() that opened the column.
            composer.p(true);
        } else {
            composer.R();
        }
        return zi.y_2.a;
    }
}
