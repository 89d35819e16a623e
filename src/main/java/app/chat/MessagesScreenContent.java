/*
 * Draws the secure messages panel in one invoke call: an outer column holding a header row with a
 * titled icon and a round button, a message list given the remaining weight, and an input row with
 * a text field and a round send button. The six constructor values are only read: the list state
 * and selectionState feed the list, messageText backs the field and its hint, and scope,
 * conversationId, messageText and selectionState go into both send actions. Callback objects are
 * kept through composer.L and composer.i0 and rebuilt only when their checked inputs report a
 * change or nothing is stored yet. Every node follows the same b0, create-or-reuse, setter
 * sequence and is closed by p(true).
 */
package app.chat;

import com.cyvofen.govchat.R;

import app.common.CallbackLambdas;
import app.common.StateLambdas;
import app.messaging.SendLambdas;
import app.ui.theme.ThemeColors;

import app.util.m1_2;

import g3.a0_2;
import g3.k0;
import g3.q0_2;

import h1.d0_2;
import h1.l1_2;
import h1.n1_2;
import h1.q1_2;
import h1.w0_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;

import k4.TextStyle;

import kotlinx.coroutines.CoroutineScope;

import l2.a1_2;
import l2.o1_2;

import m3.h0_2;

import q1.o0_2;

import v.e0_2;

import x3.p0_2;

import z3.z_2;

import zi.y_2;

public final class MessagesScreenContent implements oj.e_2 {
    /**
     * Passed to a.b_2.d as the message list's LazyListState; it is never used as a modifier.
     */
    public final androidx.compose.foundation.lazy.LazyListState modifier;
    /**
     * Drives only the round header button, through CallbackLambdas id 6; neither the send button
     * nor the keyboard action calls it.
     */
    public final oj.a_2 onSend;
    /**
     * Passed to the list content (StateLambdas id 6) and to both send actions, so the list and
     * sending work on the same state object.
     */
    public final a1_2 selectionState;
    public final CoroutineScope scope;
    /**
     * Checked by both send caches; a change rebuilds the keyboard action and the send button
     * object.
     */
    public final String conversationId;
    /**
     * Holds the draft String: read for the hint test and the field value, and updated through
     * StateLambdas id 7.
     */
    public final a1_2 messageText;

    /**
     * Arguments are stored in declaration order: knownCaGroups becomes modifier, knownCaCount
     * onSend, pinnedCaCount selectionState, knownCaViewModels scope, sentMessages conversationId
     * and recentScans messageText.
     */
    public MessagesScreenContent(androidx.compose.foundation.lazy.LazyListState knownCaGroups, oj.a_2 knownCaCount, a1_2 pinnedCaCount, CoroutineScope knownCaViewModels, String sentMessages, a1_2 recentScans) {
        this.modifier = knownCaGroups;
        this.onSend = knownCaCount;
        this.selectionState = pinnedCaCount;
        this.scope = knownCaViewModels;
        this.conversationId = sentMessages;
        this.messageText = recentScans;
    }

    /**
     * composerArg must be an l2.r_2 and changedArg a Number; when changedArg & 3 is 2 and
     * composer.A() returns true, only composer.R() runs and none of the panel below is emitted.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        l2.r_2 composer = (l2.r_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
            composer.R();
        } else {
            // Outer column
            d0_2 fillMaxWidth = q1_2.a;
            // padding 16 is reused three ways: the column inset, the text field's padding argument
            // and the header button icon size, so editing it changes all three.
            float padding = 16;
            z2.r_2 columnModifier = h1.c_2.s(fillMaxWidth, padding);
            h1.w_2 columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0);
            // Each node reads its own key hash from composer.T just before its own b0, since the
            // setters after b0 write that hash into the node.
            int columnKeyHash = Long.hashCode(composer.T);
            o1_2 columnLocals = composer.l();
            z2.r_2 columnMaterialized = z2.a_2.c(composer, columnModifier);
            // nodeFactory and the z3.f_2 setters read below are fetched once and reused for every
            // node in this method.
            z_2 nodeFactory = z3.f_2.b;
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            z3.e_2 setMeasurePolicy = z3.f_2.e;
            l2.s_2.w(columnPolicy, composer, setMeasurePolicy);
            z3.e_2 setLocals = z3.f_2.d;
            l2.s_2.w(columnLocals, composer, setLocals);
            Integer columnKey = columnKeyHash;
            z3.e_2 setKeyHash = z3.f_2.f;
            l2.s_2.o(composer, columnKey, setKeyHash);
            z3.d_2 applyKeyHash = z3.f_2.g;
            l2.s_2.s(composer, applyKeyHash);
            z3.e_2 setModifier = z3.f_2.c;
            l2.s_2.w(columnMaterialized, composer, setModifier);

            // Header row
            h1.e_2 spaceBetween = h1.i.g;
            z2.i centerVertically = z2.c_2.X;
            n1_2 headerPolicy = l1_2.a(spaceBetween, centerVertically, composer, 54);
            int headerKeyHash = Long.hashCode(composer.T);
            o1_2 headerLocals = composer.l();
            z2.r_2 headerMaterialized = z2.a_2.c(composer, fillMaxWidth);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(headerPolicy, composer, setMeasurePolicy);
            l2.s_2.w(headerLocals, composer, setLocals);
            // f0.d_2.t receives the same hash, setter and applier that the column passed
            // separately to l2.s_2.o and l2.s_2.s.
            f0.d_2.t(headerKeyHash, composer, setKeyHash, composer, applyKeyHash);
            l2.s_2.w(headerMaterialized, composer, setModifier);

            // Title with icon
            n1_2 titlePolicy = l1_2.a(h1.i.g(8), centerVertically, composer, 54);
            int titleKeyHash = Long.hashCode(composer.T);
            o1_2 titleLocals = composer.l();
            z2.o_2 baseModifier = z2.o_2.a;
            z2.r_2 titleMaterialized = z2.a_2.c(composer, baseModifier);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(titlePolicy, composer, setMeasurePolicy);
            l2.s_2.w(titleLocals, composer, setLocals);
            f0.d_2.t(titleKeyHash, composer, setKeyHash, composer, applyKeyHash);
            l2.s_2.w(titleMaterialized, composer, setModifier);
            // The title icon is a drawable resource loaded through a.b_2.I, so it goes to f2.a
            // rather than the f2.b used for ImageVector icons.
            androidx.compose.ui.graphics.painter.Painter titleIcon = a.b_2.I(R.drawable.message_text_circle, composer);
            long contentColor = g3.s_2.c;
            f2.a(titleIcon, null, q1_2.h(baseModifier, 18), contentColor, composer, 3512, 0);
            d7_2.b("Messages s\u00e9curis\u00e9s", null, contentColor, 0L, null, o4.k.e, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 196998, 0, 131034);
            // Ends the title row; the header row stays open until the second p(true) after the
            // button.
            composer.p(true);

            // Round button in the header
            z2.r_2 buttonSize = q1_2.h(baseModifier, 28);
            p1.d_2 circle = p1.e_2.a;
            z2.r_2 buttonClipped = d3.f_2.b(buttonSize, circle);
            long surface = ThemeColors.surface;
            k0 rectangle = a0_2.b;
            z2.r_2 buttonBackground = b1.r_2.f(buttonClipped, surface, rectangle);
            // The header click object is rebuilt only when composer.f(onSend) is true or
            // composer.L() returned l2.m.a, and the new one is stored with i0; otherwise the
            // stored object is reused.
            composer.X(359806709);
            oj.a_2 headerCallback = this.onSend;
            boolean callbackChanged = composer.f(headerCallback);
            Object cachedClick = composer.L();
            l2.f_2 empty = l2.m.a;
            if (callbackChanged || cachedClick == empty) {
                cachedClick = new CallbackLambdas(6, headerCallback);
                composer.i0(cachedClick);
            }
            oj.a_2 buttonClick = (oj.a_2) cachedClick;
            composer.p(false);
            // The click object is added after the clip and the surface background on the 28-sized
            // modifier.
            z2.r_2 buttonClickable = b1.r_2.j(buttonBackground, false, null, buttonClick, 15);
            z2.j_2 center = z2.c_2.e;
            p0_2 buttonPolicy = h1.p_2.d(center, false);
            int buttonKeyHash = Long.hashCode(composer.T);
            o1_2 buttonLocals = composer.l();
            z2.r_2 buttonMaterialized = z2.a_2.c(composer, buttonClickable);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(buttonPolicy, composer, setMeasurePolicy);
            l2.s_2.w(buttonLocals, composer, setLocals);
            f0.d_2.t(buttonKeyHash, composer, setKeyHash, composer, applyKeyHash);
            l2.s_2.w(buttonMaterialized, composer, setModifier);
            f2.b(a.a_2.z(), null, q1_2.h(baseModifier, padding), contentColor, composer, 3504, 0);
            // The first p(true) ends the button box and the second ends the header row.
            composer.p(true);
            composer.p(true);

            // Message list
            float gap = 12;
            // The same gap of 12 goes to h1.c_2.d both above and below the list.
            h1.c_2.d(composer, q1_2.b(baseModifier, gap));
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                i1.a_2.a("invalid weight; must be greater than zero");
            }
            z2.r_2 listModifier = q1_2.d(new w0_2(1.0F, false), 0.0F, 280, 1);
            h1.g_2 listSpacing = h1.i.g(6);
            // The list content is built only when composer.L() returns l2.m.a; no input is
            // compared, so the first StateLambdas built over selectionState is kept on later
            // passes.
            composer.X(-703741130);
            Object cachedContent = composer.L();
            a1_2 messages = this.selectionState;
            if (cachedContent == empty) {
                cachedContent = new StateLambdas(messages, 6);
                composer.i0(cachedContent);
            }
            oj.c_2 listContent = (oj.c_2) cachedContent;
            composer.p(false);
            // this.modifier supplies the list state, listModifier the weighted size and
            // listSpacing the 6 from h1.i.g.
            a.b_2.d(805330944, 492, null, null, listSpacing, null, this.modifier, composer, listContent, null, listModifier, false, false);

            // Input row
            h1.c_2.d(composer, q1_2.b(baseModifier, gap));
            n1_2 inputPolicy = l1_2.a(h1.i.g(10), centerVertically, composer, 54);
            int inputKeyHash = Long.hashCode(composer.T);
            o1_2 inputLocals = composer.l();
            z2.r_2 inputMaterialized = z2.a_2.c(composer, baseModifier);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(inputPolicy, composer, setMeasurePolicy);
            l2.s_2.w(inputLocals, composer, setLocals);
            f0.d_2.t(inputKeyHash, composer, setKeyHash, composer, applyKeyHash);
            l2.s_2.w(inputMaterialized, composer, setModifier);
            if (!(weight > 0.0)) {
                i1.a_2.a("invalid weight; must be greater than zero");
            }
            // Unlike the list's w0_2(1.0F, false), the field's weight object passes true; both use
            // weight 1.
            w0_2 fieldWeight = new w0_2(1.0F, true);
            float fieldHeight = 44;
            // Calls apply from the inside out: q1_2.b with 44 on the weight, d3.f_2.b with
            // p1.e_2.a(22), b1.r_2.f with surface, then h1.c_2.u with padding 16; 22 is half of
            // fieldHeight 44.
            z2.r_2 fieldModifier = h1.c_2.u(b1.r_2.f(d3.f_2.b(q1_2.b(fieldWeight, fieldHeight), p1.e_2.a(22)), surface, rectangle), padding, 0.0F, 2);
            p0_2 fieldPolicy = h1.p_2.d(z2.c_2.d, false);
            int fieldKeyHash = Long.hashCode(composer.T);
            o1_2 fieldLocals = composer.l();
            z2.r_2 fieldMaterialized = z2.a_2.c(composer, fieldModifier);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(fieldPolicy, composer, setMeasurePolicy);
            l2.s_2.w(fieldLocals, composer, setLocals);
            f0.d_2.t(fieldKeyHash, composer, setKeyHash, composer, applyKeyHash);
            l2.s_2.w(fieldMaterialized, composer, setModifier);

            // Placeholder while the field is empty
            composer.X(-1541813398);
            // The hint is emitted only for an empty draft: with "" it appears, with "a" it is
            // skipped, and the field below is emitted in both cases.
            a1_2 text = messageText;
            if (((String) text.getValue()).length() == 0) {
                d7_2.b("Message...", null, ThemeColors.hint, e0_2.f(14), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        composer, 3462, 0, 131058);
            }
            composer.p(false);
            String value = (String) text.getValue();
            // Field text uses contentColor at size 14, the same size as the hint.
            TextStyle textStyle = new TextStyle(contentColor, e0_2.f(14), null, 0L, 0, 0L, 16777212);
            long accent = ThemeColors.accent;
            q0_2 cursorBrush = new q0_2(accent);
            o0_2 keyboardOptions = new o0_2(4, 119);
            composer.X(-1541793610);
            // Both operands of | are evaluated, so composer.h(scope) and composer.f(id) each run
            // on every pass; a change in either rebuilds the SendActionLambdas.
            CoroutineScope coroutineScope = scope;
            boolean scopeChanged = composer.h(coroutineScope);
            String id = conversationId;
            boolean inputsChanged = scopeChanged | composer.f(id);
            Object cachedAction = composer.L();
            if (inputsChanged || cachedAction == empty) {
                // SendActionLambdas id 0 here and SendLambdas id 1 on the button capture the same
                // scope, text, messages and id, so the keyboard action and the button work on one
                // draft and one message state.
                cachedAction = new SendActionLambdas(coroutineScope, text, messages, id, 0);
                composer.i0(cachedAction);
            }
            oj.c_2 onImeSend = (oj.c_2) cachedAction;
            composer.p(false);
            q1.n0_2 keyboardActions = new q1.n0_2(onImeSend, null, 62);
            composer.X(-1541805351);
            // Cached with no input check, so StateLambdas id 7 over messageText is built once and
            // kept.
            Object cachedChange = composer.L();
            if (cachedChange == empty) {
                cachedChange = new StateLambdas(text, 7);
                composer.i0(cachedChange);
            }
            oj.c_2 onValueChange = (oj.c_2) cachedChange;
            composer.p(false);
            // value was read from messageText after the hint check, so the hint and the field see
            // the same draft within one pass.
            q1.i.a(value, onValueChange, fillMaxWidth, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush, null, composer, 102433200, 24576,
                    48664);
            // Ends the field box; the input row stays open for the send button.
            composer.p(true);

            // Send button
            z2.r_2 sendBackground = b1.r_2.f(d3.f_2.b(q1_2.h(baseModifier, fieldHeight), circle), accent, rectangle);
            // The send button reuses fieldHeight 44 for its size and the circle from the header
            // button, with an accent background and an onAccent icon; its click object is cached
            // in its own group, separate from the keyboard action.
            composer.X(359905943);
            boolean sendChanged = composer.h(coroutineScope) | composer.f(id);
            Object cachedSend = composer.L();
            if (sendChanged || cachedSend == empty) {
                cachedSend = new SendLambdas(coroutineScope, text, messages, id, 1);
                composer.i0(cachedSend);
            }
            oj.a_2 sendClick = (oj.a_2) cachedSend;
            composer.p(false);
            z2.r_2 sendClickable = b1.r_2.j(sendBackground, false, null, sendClick, 15);
            p0_2 sendPolicy = h1.p_2.d(center, false);
            int sendKeyHash = Long.hashCode(composer.T);
            o1_2 sendLocals = composer.l();
            z2.r_2 sendMaterialized = z2.a_2.c(composer, sendClickable);
            composer.b0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.l0();
            }
            l2.s_2.w(sendPolicy, composer, setMeasurePolicy);
            l2.s_2.w(sendLocals, composer, setLocals);
            f0.d_2.t(sendKeyHash, composer, setKeyHash, composer, applyKeyHash);
            l2.s_2.w(sendMaterialized, composer, setModifier);
            androidx.compose.ui.graphics.vector.ImageVector sendIcon = f0.e_2.c;
            // The Send vector is built once and stored in f0.e_2.c; its builder receives true
            // where the icons in ChatActionLambdas pass false.
            if (sendIcon == null) {
                m3.e_2 builder = new m3.e_2("AutoMirrored.Outlined.Send", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                int fillType = h0_2.a;
                q0_2 fill = new q0_2(g3.s_2.b);
                m1_2 path = new m1_2(2);
                path.p(4.01F, 6.03F);
                path.o(7.51F, 3.22F);
                path.o(-7.52F, -1.0F);
                path.o(0.01F, -2.22F);
                path.q(7.5F, 8.72F);
                path.n(4.0F, 17.97F);
                path.v(-2.22F);
                path.o(7.51F, -1.0F);
                path.p(2.01F, 3.0F);
                path.n(2.0F, 10.0F);
                path.o(15.0F, 2.0F);
                path.o(-15.0F, 2.0F);
                path.o(0.01F, 7.0F);
                path.n(23.0F, 12.0F);
                path.n(2.01F, 3.0F);
                path.f();
                m3.e_2.a(builder, path.a, fill);
                sendIcon = builder.b();
                f0.e_2.c = sendIcon;
            }
            long sendTint = ThemeColors.onAccent;
            f2.b(sendIcon, null, q1_2.h(baseModifier, 20), sendTint, composer, 3504, 0);
            // Three b0 calls still lack a matching p(true) here, for the send box, the input row
            // and the outer column, and f0.d_2.w receives three true flags.
            f0.d_2.w(composer, true, true, true);
        }
        // Unit is returned whether or not the panel was skipped.
        return y_2.a;
    }
}
