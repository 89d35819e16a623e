/*
 * Builds screen content for several screens from one class: invoke(composerArg, flagsArg) switches
 * on index and casts firstArg, secondArg and thirdArg to whatever that branch needs. The
 * four-argument constructor accepts any index, while the three-argument constructors fix index to
 * 1, 7 or 3 and put their arguments in the slots those branches read. Every branch starts with the
 * same test on flagsArg and composer.A(), and when it passes calls composer.R() instead of
 * emitting anything. Branches that do emit content open and close nodes and groups on the composer
 * in matched pairs, then return zi.y_2.a.
 */
package app.auth;

import android.content.Context;

import com.cyvofen.govchat.R;
import com.cyvofen.govchat.core.model.ChatMessageUI;

import h1.l1_2;
import h1.n1_2;
import h1.q1_2;

import app.ui.compose.b2_2;
import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.k7_2;
import app.ui.compose.l7_2;
import app.ui.compose.m4_2;
import app.ui.compose.o4_2;

import java.util.List;

import kotlin.Pair;

import l2.g1_2;
import l2.o1_2;

import app.chat.ChatLambdaHolderC;
import app.chat.ui.ChatLambdaCache;
import app.chat.ui.DeleteMessageAction;
import app.chat.screens.ChatComposables;
import app.chat4.ChatViewModel;
import app.profile.ui.ComposableSingletons;
import app.profile.ui.StateSetter;
import app.settings.GlobalTtlSettings;
import app.settings2.ClearAction;
import app.settings2.UiTextStyles;
import app.attachments.ComposableCache;
import app.messages.MessageSelectionViewModel;
import app.ui.theme.ThemeColors;

// Composable content lambdas for several screens; the index picks which one runs.
public final class ChatComposableLambda implements oj.e_2 {
    /**
     * Chooses the branch of invoke: 0 to 6 each have their own case, and any other value,
     * including the 7 set by the view-model constructor, runs the default branch.
     */
    public final int index;
    /**
     * The three slots have no fixed meaning; each branch casts them differently, for example index
     * 1 reads the answer callback here, index 5 the option list and index 6 a Context.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Stores the arguments without checking index or types; an object that does not fit the cast
     * its branch makes fails with ClassCastException only once invoke runs.
     */
    public ChatComposableLambda(Object first, Object second, Object third, int index) {
        this.index = index;
        firstArg = first;
        secondArg = second;
        thirdArg = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Each case keeps its locals in its own braced block, so names such as composer, flags and
        // dialogState can repeat across cases without clashing.
        switch (index) {
            case 0:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    // Only bits 0 and 1 of flagsArg are tested: with flags 6, 6 & 3 is 2 and
                    // composer.A() decides whether R() runs in place of the card; with flags 7, 7
                    // & 3 is 3 and the card is always emitted.
                    if ((((Number) flagsArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // Index 0 emits a single card whose modifier starts from q1_2.a with
                        // padding 16.
                        h1.d0_2 fillWidth = q1_2.a;
                        float padding = 16;
                        // The same value 16 is used both as the modifier padding and as the
                        // argument to p1.e_2.a for the card's shape.
                        z2.r_2 cardModifier = h1.c_2.s(fillWidth, padding);
                        androidx.compose.material3.CardColors cardColors = o4_2.k(g3.a0_2.d(4279903026L), composer, 6);
                        o4_2.c(cardModifier, p1.e_2.a(padding), cardColors, null,
                                t2.j_2.c(-1557498356, notWritten("CardContentLambda(firstArg, secondArg, thirdArg, 0)"), composer), composer,
                                196614, 24);
                    }
                    return zi.y_2.a;
                }
            case 1:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    if ((((Number) flagsArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // Index 1 lays out one outer row: a weighted column holding the title and
                        // the caller name, followed by a row of two 44-unit buttons, decline
                        // before answer.
                        float spacing = 16;
                        z2.o_2 modifierCompanion = z2.o_2.a;
                        z2.r_2 paddedModifier = h1.c_2.s(modifierCompanion, spacing);
                        z2.i verticalAlignment = z2.c_2.X;
                        h1.e_2 rowArrangement = h1.i.g;
                        // Slot order follows the three-argument constructor for this index:
                        // thirdArg is the caller name, secondArg the decline callback and firstArg
                        // the answer callback.
                        String callerName = (String) thirdArg;
                        oj.a_2 onDecline = (oj.a_2) secondArg;
                        oj.a_2 onAnswer = (oj.a_2) firstArg;
                        n1_2 rowPolicy = l1_2.a(rowArrangement, verticalAlignment, composer, 54);
                        int rowHash = Long.hashCode(composer.T);
                        o1_2 rowLocals = composer.l();
                        z2.r_2 rowModifier = z2.a_2.c(composer, paddedModifier);
                        z3.g_2.T.getClass();
                        z3.z_2 nodeFactory = z3.f_2.b;
                        // Node setup runs in a fixed order: composer.b0(), then
                        // composer.k(nodeFactory) when composer.S is true or composer.l0()
                        // otherwise, then the measure-policy, locals, hash and modifier setters;
                        // every node below repeats this order, and each b0() is later matched by a
                        // composer.p(true).
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        z3.e_2 setMeasurePolicy = z3.f_2.e;
                        l2.s_2.w(rowPolicy, composer, setMeasurePolicy);
                        z3.e_2 setLocals = z3.f_2.d;
                        l2.s_2.w(rowLocals, composer, setLocals);
                        // The hash is boxed and passed with setHash through l2.s_2.o, followed by
                        // setHashBlock; the later nodes do both steps in one call to f0.d_2.t with
                        // the same setters.
                        Integer hashValue = rowHash;
                        z3.e_2 setHash = z3.f_2.f;
                        l2.s_2.o(composer, hashValue, setHash);
                        z3.d_2 setHashBlock = z3.f_2.g;
                        l2.s_2.s(composer, setHashBlock);
                        z3.e_2 setModifier = z3.f_2.c;
                        l2.s_2.w(rowModifier, composer, setModifier);
                        // The weight is the constant 1.0, so this guard never calls i1.a_2.a; that
                        // same 1.0, with true, goes into the h1.w0_2 built next.
                        if (!(1.0F > 0.0)) {
                            i1.a_2.a("invalid weight; must be greater than zero");
                        }
                        h1.w0_2 weightModifier = new h1.w0_2(1.0F, true);
                        // The inner column uses arrangement h1.i.c and alignment z2.c_2.Z, and
                        // takes the weight modifier built just above as its modifier.
                        h1.w_2 columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0);
                        int columnHash = Long.hashCode(composer.T);
                        o1_2 columnLocals = composer.l();
                        z2.r_2 columnModifier = z2.a_2.c(composer, weightModifier);
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        l2.s_2.w(columnPolicy, composer, setMeasurePolicy);
                        l2.s_2.w(columnLocals, composer, setLocals);
                        f0.d_2.t(columnHash, composer, setHash, composer, setHashBlock);
                        l2.s_2.w(columnModifier, composer, setModifier);
                        // The title style is the o field of the k7_2 object that composer.j
                        // returns for l7_2.a; the title text itself is fixed and drawn in
                        // ThemeColors.accent.
                        androidx.compose.ui.text.TextStyle titleStyle = ((k7_2) composer.j(l7_2.a)).o;
                        d7_2.b("Appel en attente", null, ThemeColors.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 390, 0, 65530);
                        long nameColor = g3.s_2.c;
                        androidx.compose.ui.text.font.FontWeight nameWeight = o4.k.f;
                        // The caller name is drawn in g3.s_2.c at size 16 with weight o4.k.f.
                        d7_2.b(callerName, null, nameColor, v.e0_2.f(16), null, nameWeight, null, 0L, null, 0L, 2, false, 1, 0, null, composer,
                                200064, 3120, 120786);
                        // Matches the composer.b0() of the inner column, so the button row opened
                        // next sits at the level of the outer row, beside the column.
                        composer.p(true);
                        // The buttons are spaced 16 apart, the same value as the outer row's
                        // padding.
                        n1_2 buttonRowPolicy = l1_2.a(h1.i.g(spacing), z2.c_2.W, composer, 6);
                        int buttonRowHash = Long.hashCode(composer.T);
                        o1_2 buttonRowLocals = composer.l();
                        z2.r_2 buttonRowModifier = z2.a_2.c(composer, modifierCompanion);
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        l2.s_2.w(buttonRowPolicy, composer, setMeasurePolicy);
                        l2.s_2.w(buttonRowLocals, composer, setLocals);
                        f0.d_2.t(buttonRowHash, composer, setHash, composer, setHashBlock);
                        l2.s_2.w(buttonRowModifier, composer, setModifier);
                        float buttonSize = 44;
                        z2.r_2 declineSize = q1_2.h(modifierCompanion, buttonSize);
                        long declineColor = ThemeColors.warning;
                        p1.d_2 circleShape = p1.e_2.a;
                        // Decline is emitted first: onDecline, size 44, a ThemeColors.warning
                        // background with the circle shape, and ChatLambdaHolderC.declineLambda as
                        // its content.
                        o4_2.f(onDecline, b1.r_2.f(declineSize, declineColor, circleShape), false, null, ChatLambdaHolderC.declineLambda, composer, 196608, 28);
                        // Answer follows with the same size and shape but ThemeColors.success,
                        // onAnswer and ChatLambdaHolderC.answerLambda.
                        o4_2.f(onAnswer, b1.r_2.f(q1_2.h(modifierCompanion, buttonSize), ThemeColors.success, circleShape), false, null, ChatLambdaHolderC.answerLambda, composer, 196608, 28);
                        // These two calls match the button row and then the outer row; removing
                        // either leaves the b0/p(true) pairing of this branch unbalanced.
                        composer.p(true);
                        composer.p(true);
                    }
                    return zi.y_2.a;
                }
            case 2:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // For index 2, firstArg is a ChatViewModel, secondArg the ChatMessageUI and
                    // thirdArg the dialog state.
                    ChatMessageUI message = (ChatMessageUI) secondArg;
                    ChatViewModel viewModel = (ChatViewModel) firstArg;
                    if ((flags & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        composer.X(964015428);
                        // The single | makes both composer.h calls run on every pass, which ||
                        // would not; a true from either one forces a new action.
                        boolean changed = composer.h(viewModel) | composer.h(message);
                        l2.a1_2 dialogState = (l2.a1_2) thirdArg;
                        Object remembered = composer.L();
                        // The object from composer.L() is reused unless the view model or message
                        // changed or it is the l2.m.a marker; then a new DeleteMessageAction with
                        // variant 1 is built and handed to composer.i0.
                        if (changed || remembered == l2.m.a) {
                            remembered = new DeleteMessageAction(viewModel, message, dialogState, 1);
                            composer.i0(remembered);
                        }
                        oj.a_2 onClick = (oj.a_2) remembered;
                        // Matches composer.X(964015428) before the button is emitted; every X call
                        // in this class is paired with a p(false) in the same branch.
                        composer.p(false);
                        o4_2.j(onClick, null, false, null, null, null, notWritten("ChatLambdaCache.ContentLambda1"), composer, 805306368, 510);
                    }
                    return zi.y_2.a;
                }
            case 3:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // For index 3, firstArg and secondArg are two callbacks and thirdArg the
                    // dialog state, as filled by the three-argument constructor.
                    oj.a_2 firstAction = (oj.a_2) firstArg;
                    oj.a_2 secondAction = (oj.a_2) secondArg;
                    if ((flags & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        composer.X(138236102);
                        // Unlike index 2, both inputs here are checked through composer.f; the
                        // single | again makes both checks run.
                        boolean changed = composer.f(secondAction) | composer.f(firstAction);
                        l2.a1_2 dialogState = (l2.a1_2) thirdArg;
                        Object remembered = composer.L();
                        if (changed || remembered == l2.m.a) {
                            // SwitchedLambda variant 11 receives secondAction before firstAction,
                            // the same order as the constructor's parameters.
                            remembered = new SwitchedLambda(secondAction, firstAction, dialogState, 11);
                            composer.i0(remembered);
                        }
                        oj.a_2 onClick = (oj.a_2) remembered;
                        composer.p(false);
                        o4_2.j(onClick, null, false, null, null, null, notWritten("ComposableSingletons.composableLambda6"), composer, 805306368, 510);
                    }
                    return zi.y_2.a;
                }
            case 4:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // centerAlignment is read before the flags test but is used only by the box
                    // policies inside the two mode branches.
                    z2.j_2 centerAlignment = z2.c_2.e;
                    if ((flags & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        z2.i verticalAlignment = z2.c_2.X;
                        float spacing = 12;
                        h1.g_2 rowArrangement = h1.i.g(spacing);
                        // For index 4, firstArg holds the mode read through g(), and secondArg and
                        // thirdArg are the two states the click handlers are built with.
                        g1_2 selectedMode = (g1_2) firstArg;
                        l2.a1_2 firstState = (l2.a1_2) secondArg;
                        l2.a1_2 secondState = (l2.a1_2) thirdArg;
                        n1_2 rowPolicy = l1_2.a(rowArrangement, verticalAlignment, composer, 54);
                        int rowHash = Long.hashCode(composer.T);
                        o1_2 rowLocals = composer.l();
                        z2.o_2 modifierCompanion = z2.o_2.a;
                        z2.r_2 rowModifier = z2.a_2.c(composer, modifierCompanion);
                        z3.g_2.T.getClass();
                        z3.z_2 nodeFactory = z3.f_2.b;
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        z3.e_2 setMeasurePolicy = z3.f_2.e;
                        l2.s_2.w(rowPolicy, composer, setMeasurePolicy);
                        z3.e_2 setLocals = z3.f_2.d;
                        l2.s_2.w(rowLocals, composer, setLocals);
                        Integer hashValue = rowHash;
                        z3.e_2 setHash = z3.f_2.f;
                        l2.s_2.o(composer, hashValue, setHash);
                        z3.d_2 setHashBlock = z3.f_2.g;
                        l2.s_2.s(composer, setHashBlock);
                        z3.e_2 setModifier = z3.f_2.c;
                        l2.s_2.w(rowModifier, composer, setModifier);
                        // Mode 0 shows the tile labelled "Appel" and mode 1 the tile labelled
                        // "Message"; any other mode opens and closes an empty group, leaving the
                        // row with no children.
                        int mode = selectedMode.g();
                        g3.k0 tileShape = g3.a0_2.b;
                        l2.f_2 emptyValue = l2.m.a;
                        if (mode != 0) {
                            if (mode != 1) {
                                // Each mode branch opens its own group key, so switching mode
                                // replaces the whole branch content rather than reusing slots from
                                // another mode.
                                composer.X(-1426769983);
                                composer.p(false);
                            } else {
                                // Mirrors mode 0 with the states swapped: the button's StateSetter
                                // is built with secondState and variant 8, the tile's with
                                // firstState and variant 9.
                                composer.X(-1428664672);
                                long containerColor = ThemeColors.primary;
                                long contentColor = g3.s_2.c;
                                p1.d_2 buttonShape = p1.e_2.a(28);
                                composer.X(-877367300);
                                Object rememberedButton = composer.L();
                                // These setters have no changed-input check, so each is built only
                                // when composer.L() yields l2.m.a, and the stored object is reused
                                // afterwards even if different state objects are passed in.
                                if (rememberedButton == emptyValue) {
                                    rememberedButton = new StateSetter(secondState, 8);
                                    composer.i0(rememberedButton);
                                }
                                oj.a_2 onButtonClick = (oj.a_2) rememberedButton;
                                composer.p(false);
                                b2_2.b(onButtonClick, null, buttonShape, containerColor, contentColor, null, notWritten("ChatComposables.composableLambda5"), composer, 12610566);
                                // The tile is 48 units, passed through d3.f_2.b with p1.e_2.a(12),
                                // then given contentColor as background with tileShape.
                                z2.r_2 tileModifier = b1.r_2.f(d3.f_2.b(q1_2.h(modifierCompanion, 48), p1.e_2.a(spacing)), contentColor, tileShape);
                                composer.X(-877323492);
                                Object rememberedTile = composer.L();
                                if (rememberedTile == emptyValue) {
                                    rememberedTile = new StateSetter(firstState, 9);
                                    composer.i0(rememberedTile);
                                }
                                oj.a_2 onTileClick = (oj.a_2) rememberedTile;
                                composer.p(false);
                                // b1.r_2.j attaches onTileClick to the tile; false, null and 15
                                // are forwarded unchanged.
                                z2.r_2 clickableTile = b1.r_2.j(tileModifier, false, null, onTileClick, 15);
                                // The box places its single icon with centerAlignment; the icon is
                                // tinted with containerColor, the same color as the button beside
                                // it.
                                x3.p0_2 boxPolicy = h1.p_2.d(centerAlignment, false);
                                int boxHash = Long.hashCode(composer.T);
                                o1_2 boxLocals = composer.l();
                                z2.r_2 boxModifier = z2.a_2.c(composer, clickableTile);
                                composer.b0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.l0();
                                }
                                l2.s_2.w(boxPolicy, composer, setMeasurePolicy);
                                l2.s_2.w(boxLocals, composer, setLocals);
                                f0.d_2.t(boxHash, composer, setHash, composer, setHashBlock);
                                l2.s_2.w(boxModifier, composer, setModifier);
                                f2.a(a.b_2.I(R.drawable.message_text_circle, composer), "Message", null, containerColor, composer, 3128, 4);
                                // p(true) closes the box node and p(false) the mode group opened
                                // with key -1428664672.
                                composer.p(true);
                                composer.p(false);
                            }
                        } else {
                            // Mode 0: the button's StateSetter is built with firstState and
                            // variant 6, the tile's with secondState and variant 7.
                            composer.X(-1430627840);
                            long containerColor = ThemeColors.primary;
                            long contentColor = g3.s_2.c;
                            p1.d_2 buttonShape = p1.e_2.a(28);
                            composer.X(-877430404);
                            Object rememberedButton = composer.L();
                            if (rememberedButton == emptyValue) {
                                rememberedButton = new StateSetter(firstState, 6);
                                composer.i0(rememberedButton);
                            }
                            oj.a_2 onButtonClick = (oj.a_2) rememberedButton;
                            composer.p(false);
                            b2_2.b(onButtonClick, null, buttonShape, containerColor, contentColor, null, notWritten("ChatComposables.composableLambda4"), composer, 12610566);
                            z2.r_2 tileModifier = b1.r_2.f(d3.f_2.b(q1_2.h(modifierCompanion, 48), p1.e_2.a(spacing)), contentColor, tileShape);
                            composer.X(-877386308);
                            Object rememberedTile = composer.L();
                            if (rememberedTile == emptyValue) {
                                rememberedTile = new StateSetter(secondState, 7);
                                composer.i0(rememberedTile);
                            }
                            oj.a_2 onTileClick = (oj.a_2) rememberedTile;
                            composer.p(false);
                            z2.r_2 clickableTile = b1.r_2.j(tileModifier, false, null, onTileClick, 15);
                            x3.p0_2 boxPolicy = h1.p_2.d(centerAlignment, false);
                            int boxHash = Long.hashCode(composer.T);
                            o1_2 boxLocals = composer.l();
                            z2.r_2 boxModifier = z2.a_2.c(composer, clickableTile);
                            composer.b0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.l0();
                            }
                            l2.s_2.w(boxPolicy, composer, setMeasurePolicy);
                            l2.s_2.w(boxLocals, composer, setLocals);
                            f0.d_2.t(boxHash, composer, setHash, composer, setHashBlock);
                            l2.s_2.w(boxModifier, composer, setModifier);
                            f2.a(a.b_2.I(R.drawable.phone, composer), "Appel", null, containerColor, composer, 3128, 4);
                            composer.p(true);
                            composer.p(false);
                        }
                        // Closes the outer row after whichever mode branch ran, including the
                        // empty one.
                        composer.p(true);
                    }
                    return zi.y_2.a;
                }
            case 5:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    if ((((Number) flagsArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // Index 5 builds a column from q1_2.a with 4 between children: a caption,
                        // one selectable row per option, then a fixed notice text.
                        h1.d0_2 fillWidth = q1_2.a;
                        h1.g_2 columnArrangement = h1.i.g(4);
                        // options is read as a List of Pair, each a label and a duration; ttlState
                        // holds a GlobalTtlSettings and dialogState is passed on to each
                        // ClearAction.
                        List options = (List) firstArg;
                        l2.a1_2 ttlState = (l2.a1_2) secondArg;
                        l2.a1_2 dialogState = (l2.a1_2) thirdArg;
                        h1.w_2 columnPolicy = h1.u_2.a(columnArrangement, z2.c_2.Z, composer, 6);
                        int columnHash = Long.hashCode(composer.T);
                        o1_2 columnLocals = composer.l();
                        z2.r_2 columnModifier = z2.a_2.c(composer, fillWidth);
                        z3.g_2.T.getClass();
                        z3.z_2 nodeFactory = z3.f_2.b;
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        l2.s_2.w(columnPolicy, composer, z3.f_2.e);
                        l2.s_2.w(columnLocals, composer, z3.f_2.d);
                        l2.s_2.o(composer, columnHash, z3.f_2.f);
                        l2.s_2.s(composer, z3.f_2.g);
                        l2.s_2.w(columnModifier, composer, z3.f_2.c);
                        d7_2.b("Supprimer automatiquement les messages apr\u00e8s :", null, g3.s_2.b(0.7F, g3.s_2.c),
                                v.e0_2.f(14), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
                        float spacing = 12;
                        z2.o_2 modifierCompanion = z2.o_2.a;
                        // h1.c_2.d inserts q1_2.b(modifierCompanion, 12) between the caption and
                        // the first option.
                        h1.c_2.d(composer, q1_2.b(modifierCompanion, spacing));
                        // The whole loop runs inside this group, which is closed by the p(false)
                        // after the loop; an empty option list leaves the group empty.
                        composer.X(1551894443);
                        for (Pair pair : (List<Pair>) options) {
                            String label = (String) pair.getFirst();
                            long duration = ((Number) pair.getSecond()).longValue();
                            boolean selected;
                            // Duration 0 is selected only when enabled is false; any other
                            // duration only when enabled is true and defaultDurationMs equals it.
                            // Example: enabled true with default 3600000 selects the 3600000 row
                            // and neither 0 nor others; enabled false selects only the 0 row,
                            // whatever defaultDurationMs holds. Two options with the same duration
                            // are both selected.
                            if (duration == 0L ? !((GlobalTtlSettings) ttlState.getValue()).enabled
                                    : ((GlobalTtlSettings) ttlState.getValue()).enabled && ((GlobalTtlSettings) ttlState.getValue()).defaultDurationMs == duration) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            // Selected rows get the background g3.s_2.b(0.15F,
                            // ThemeColors.accent), others g3.s_2.f, both clipped by d3.f_2.b with
                            // p1.e_2.a(8).
                            z2.r_2 optionBackground = b1.r_2.f(d3.f_2.b(q1_2.a, p1.e_2.a(8)),
                                    selected ? g3.s_2.b(0.15F, ThemeColors.accent) : g3.s_2.f, g3.a0_2.b);
                            composer.X(1535294280);
                            // The row action is keyed on duration and ttlState only; dialogState
                            // is not checked, so a new dialogState alone does not rebuild a stored
                            // action.
                            boolean optionChanged = composer.e(duration) | composer.f(ttlState);
                            Object cachedClick = composer.L();
                            l2.f_2 emptyValue = l2.m.a;
                            Object rememberedClick;
                            l2.a1_2 currentDialogState;
                            // Both paths set currentDialogState to dialogState, so the radio's
                            // ClearAction below gets the same dialog state as the row's.
                            if (!optionChanged && cachedClick != emptyValue) {
                                rememberedClick = cachedClick;
                                currentDialogState = dialogState;
                            } else {
                                // The row click uses ClearAction variant 0; the radio below uses
                                // variant 1 with the same duration, ttlState and dialog state.
                                rememberedClick = new ClearAction(duration, ttlState, currentDialogState = dialogState, 0);
                                composer.i0(rememberedClick);
                            }
                            oj.a_2 onOptionClick = (oj.a_2) rememberedClick;
                            composer.p(false);
                            // Padding 12 is applied to the modifier that b1.r_2.j returns.
                            z2.r_2 optionModifier = h1.c_2.s(b1.r_2.j(optionBackground, false, null, onOptionClick, 15), spacing);
                            z2.i verticalAlignment = z2.c_2.X;
                            // Each option row uses arrangement h1.i.a with vertical alignment
                            // z2.c_2.X, and goes through the same node setup order as the column.
                            n1_2 optionPolicy = l1_2.a(h1.i.a, verticalAlignment, composer, 48);
                            int optionHash = Long.hashCode(composer.T);
                            o1_2 optionLocals = composer.l();
                            z2.r_2 optionNodeModifier = z2.a_2.c(composer, optionModifier);
                            z3.g_2.T.getClass();
                            z3.z_2 optionNodeFactory = z3.f_2.b;
                            composer.b0();
                            if (composer.S) {
                                composer.k(optionNodeFactory);
                            } else {
                                composer.l0();
                            }
                            l2.s_2.w(optionPolicy, composer, z3.f_2.e);
                            l2.s_2.w(optionLocals, composer, z3.f_2.d);
                            l2.s_2.o(composer, optionHash, z3.f_2.f);
                            l2.s_2.s(composer, z3.f_2.g);
                            l2.s_2.w(optionNodeModifier, composer, z3.f_2.c);
                            composer.X(-2042291833);
                            boolean radioChanged = composer.e(duration) | composer.f(ttlState);
                            Object rememberedRadio = composer.L();
                            if (radioChanged || rememberedRadio == emptyValue) {
                                ClearAction radioClick = new ClearAction(duration, ttlState, currentDialogState, 1);
                                composer.i0(radioClick);
                                rememberedRadio = radioClick;
                            }
                            oj.a_2 onRadioClick = (oj.a_2) rememberedRadio;
                            composer.p(false);
                            long accentColor = ThemeColors.accent;
                            long labelColor = g3.s_2.c;
                            // The radio shows selected, with colors from o4_2.n built from
                            // ThemeColors.accent and g3.s_2.c at factor 0.5.
                            m4_2.a(selected, onRadioClick, null, false, o4_2.n(accentColor, g3.s_2.b(0.5F, labelColor), composer), composer, 0);
                            // A q1_2.l(modifierCompanion, 12) item separates the radio from the
                            // label.
                            h1.c_2.d(composer, q1_2.l(modifierCompanion, spacing));
                            // Unselected labels use g3.s_2.c at factor 0.7 and weight o4.k.c; the
                            // selected label keeps g3.s_2.c unchanged and uses o4.k.e.
                            if (!selected) {
                                labelColor = g3.s_2.b(0.7F, labelColor);
                            }
                            androidx.compose.ui.text.font.FontWeight labelWeight = selected ? o4.k.e : o4.k.c;
                            d7_2.b(label, null, labelColor, v.e0_2.f(14), null, labelWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                                    3072, 0, 131026);
                            composer.p(true);
                            // Assigns the value dialogState already holds, so every option in the
                            // loop is built with the same dialog state.
                            dialogState = currentDialogState;
                        }
                        composer.p(false);
                        // A q1_2.b(modifierCompanion, 16) item separates the last option from the
                        // size-12 notice below it.
                        h1.c_2.d(composer, q1_2.b(modifierCompanion, 16));
                        d7_2.b("Les messages, fichiers et l'historique des appels seront supprim\u00e9s d\u00e9finitivement.",
                                null, g3.a0_2.d(4294944550L), v.e0_2.f(12), null, null, null, 0L, null, 0L, 0, false, 0,
                                0, null, composer, 3462, 0, 131058);
                        composer.p(true);
                    }
                    return zi.y_2.a;
                }
            case 6:
                {
                    l2.r_2 composer = (l2.r_2) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    oj.a_2 action = (oj.a_2) secondArg;
                    // For index 6, firstArg is a Context, secondArg a callback and thirdArg the
                    // dialog state.
                    Context context = (Context) firstArg;
                    if ((flags & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        composer.X(1569346197);
                        // The Context is checked through composer.h and the callback through
                        // composer.f; the single | makes both checks run.
                        boolean changed = composer.h(context) | composer.f(action);
                        l2.a1_2 dialogState = (l2.a1_2) thirdArg;
                        Object remembered = composer.L();
                        if (changed || remembered == l2.m.a) {
                            // SwitchedLambda variant 18 receives the Context, the callback and the
                            // dialog state.
                            remembered = new SwitchedLambda(context, action, dialogState, 18);
                            composer.i0(remembered);
                        }
                        oj.a_2 onClick = (oj.a_2) remembered;
                        composer.p(false);
                        // Here the button's content slot gets the stored
                        // UiTextStyles.tooltipStyle.
                        o4_2.j(onClick, null, false, null, null, null, UiTextStyles.tooltipStyle, composer, 805306368, 510);
                    }
                    return zi.y_2.a;
                }
            default:
                {
                    // Runs for index 7, set by the view-model constructor, and for any index with
                    // no case above.
                    l2.r_2 composer = (l2.r_2) composerArg;
                    int flags = ((Number) flagsArg).intValue();
                    // The view-model constructor puts the text in thirdArg and the dialog state in
                    // secondArg, unlike indexes 2, 3 and 6, which keep the dialog state in
                    // thirdArg.
                    String text = (String) thirdArg;
                    MessageSelectionViewModel viewModel = (MessageSelectionViewModel) firstArg;
                    if ((flags & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        composer.X(-121224987);
                        // The view model is checked through composer.h and the text through
                        // composer.f; a new text value alone rebuilds the action.
                        boolean changed = composer.h(viewModel) | composer.f(text);
                        l2.a1_2 dialogState = (l2.a1_2) secondArg;
                        Object remembered = composer.L();
                        if (changed || remembered == l2.m.a) {
                            // SwitchedLambda variant 21 receives the view model, the text and the
                            // dialog state, in that order.
                            remembered = new SwitchedLambda(viewModel, text, dialogState, 21);
                            composer.i0(remembered);
                        }
                        oj.a_2 onClick = (oj.a_2) remembered;
                        composer.p(false);
                        // The button's content slot gets the stored
                        // ComposableCache.secondaryStyle.
                        o4_2.j(onClick, null, false, null, null, null, ComposableCache.secondaryStyle, composer, 805306368, 510);
                    }
                    return zi.y_2.a;
                }
        }
    }

    /**
     * Fills the slots for index 1 so its casts succeed: answer callback in firstArg, decline in
     * secondArg, caller name in thirdArg.
     */
    public ChatComposableLambda(String callerName, oj.a_2 onDecline, oj.a_2 onAnswer) {
        index = 1;
        thirdArg = callerName;
        secondArg = onDecline;
        firstArg = onAnswer;
    }

    /**
     * Index 7 has no case of its own, so invoke runs the default branch, which reads the text from
     * thirdArg and the dialog state from secondArg.
     */
    public ChatComposableLambda(MessageSelectionViewModel viewModel, String text, l2.a1_2 dialogState) {
        index = 7;
        firstArg = viewModel;
        thirdArg = text;
        secondArg = dialogState;
    }

    /**
     * Sets index 3; secondAction lands in secondArg and firstAction in firstArg, and branch 3
     * hands secondAction to SwitchedLambda first.
     */
    public ChatComposableLambda(oj.a_2 secondAction, oj.a_2 firstAction, l2.a1_2 dialogState) {
        index = 3;
        secondArg = secondAction;
        firstArg = firstAction;
        thirdArg = dialogState;
    }

    /**
     * No app code constructs this class, and the contents that cases 0, 2, 3 and 4 named (the
     * argument) are not in the code, so they are not written.
     */
    private static t2.e_2 notWritten(String content) {
        throw new IllegalStateException("ChatComposableLambda content " + content + " not written");
    }
}
