/*
 * Renders one of three composable bodies, chosen by an integer variant, using up to five captured
 * values whose meaning depends on that variant. Variant 0 draws a row of storage tabs whose counts
 * come from the storage UI state. Variant 1 draws an error card with a category title, message,
 * code and buttons. Every other variant wraps the setup screen in session-bound locals. Each body
 * first tests the change flags so an unchanged call can bypass recomposition, and stores the
 * callbacks it builds in the composer so they are rebuilt only when their inputs change. Captured
 * values are cast without checks, so callers must pass the types the chosen variant expects.
 */
package app.attachments;

import aj.q_2;

import app.auth.MultiActionFunction;
import app.auth.SetupScreenContent;
import app.callbacks.ActionCallback;
import app.chat.ContentLambda;
import app.error.AppError;
import app.error.ErrorCategory;
import app.error.ErrorInfo;
import app.error.RecoveryAction;
import app.header.SetupHeader;
import app.locals.ComposeLocalsScope;
import app.messages.MessageSelectionViewModel;
import app.messages.StorageUiState;
import app.session.SetupSession;
import app.setup.SetupMenu;
import app.setup.SetupState;
import app.setup.ui.SetupLocalsKt;
import app.ui.error.ErrorIconData;
import app.ui.error.ErrorPalette;
import app.ui.error.ErrorScreens;
import app.ui.theme.ThemeColors;

import g3.a0_2;
import g3.k0;
import g3.s_2;

import h1.d0_2;
import h1.h1_2;
import h1.l1_2;
import h1.n1_2;
import h1.p_2;
import h1.q1_2;
import h1.u_2;
import h1.w_2;

import app.ui.compose.d7_2;
import app.ui.compose.f2;
import app.ui.compose.o4_2;
import app.ui.compose.p6_2;

import java.util.List;

import kotlin.Pair;

import kotlinx.coroutines.CoroutineScope;

import l2.g1_2;
import l2.l0_2;
import l2.o1_2;
import l2.r_2;
import l2.v2_2;

import v.e0_2;

import x3.p0_2;

import z2.o_2;

import z3.z_2;

import zi.y_2;

/**
 * Implements the two-argument function interface so an instance can be called with a composer and
 * change flags; invoke returns Unit on every branch.
 */
public final class ScreenContent implements oj.e_2 {

    /**
     * Selects the body in invoke: 0 for tabs, 1 for the error card, any other value for setup
     * content.
     */
    public final int variant;

    /**
     * Tab list of pairs for variant 0, ErrorIconData for variant 1, SetupSession otherwise.
     */
    public final Object first;

    /**
     * Pager state for variant 0, the AppError for variant 1, SetupState otherwise.
     */
    public final Object second;

    /**
     * CoroutineScope for variant 0, the message string for variant 1, ComposeLocalsScope
     * otherwise.
     */
    public final Object third;

    /**
     * State holder of StorageUiState for variant 0, the secondary-button callback for variant 1,
     * SetupHeader otherwise.
     */
    public final Object fourth;

    /**
     * MessageSelectionViewModel for variant 0, the one-argument action callback for variant 1,
     * SetupMenu otherwise.
     */
    public final Object fifth;

    /**
     * The variant comes last, after the five values; no argument is checked here, so a mismatch
     * shows up only as a cast failure inside invoke.
     */
    public ScreenContent(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        kotlin.Unit unit = y_2.a;
        Object fifth = this.fifth;
        Object third = this.third;
        // Compared with what composer.L returns; a match means no callback has been stored at this
        // slot yet, which forces one to be built.
        l2.f_2 empty = l2.m.a;
        Object fourth = this.fourth;
        Object first = this.first;
        Object second = this.second;
        switch (variant) {
            case 0:
                {
                    // One tab per storage list, each showing its item count
                    r_2 composer = (r_2) composerArg;
                    // When the low two bits of the flags equal 2 and composer.A reports true,
                    // composer.R runs instead of drawing; any other flag value redraws the tabs.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        Iterable tabs = (Iterable) (List) first;
                        m1.b_2 pagerState = (m1.b_2) second;
                        CoroutineScope coroutineScope = (CoroutineScope) third;
                        v2_2 uiState = (v2_2) fourth;
                        MessageSelectionViewModel messageSelectionViewModel = (MessageSelectionViewModel) fifth;
                        int index = 0;
                        for (Object tab : tabs) {
                            int nextIndex = index + 1;
                            // A negative index can only come from int overflow after more than
                            // Integer.MAX_VALUE tabs; this branch never returns normally.
                            if (index < 0) {
                                q_2.c0();
                                throw null;
                            }
                            String title = (String) ((Pair) tab).b;
                            boolean selected;
                            int itemCount;
                            // Counts are tied to tab position, not title: index 0 shows
                            // medias.size(), 1 documents.size(), 2 links.size(), and any later tab
                            // shows 0. For example, three links put 3 on the third tab.
                            if (index != 0) {
                                selected = true;
                                itemCount = index != 1 ? index != 2 ? 0 : ((StorageUiState) uiState.getValue()).links.size()
                                        : ((StorageUiState) uiState.getValue()).documents.size();
                            } else {
                                selected = true;
                                itemCount = ((StorageUiState) uiState.getValue()).medias.size();
                            }
                            // The tab is selected only when the pager's current page equals this
                            // tab's index. The true set in both branches above is then cleared for
                            // every other tab.
                            if (((g1_2) pagerState.d.c).g() != index) {
                                selected = false;
                            }
                            composer.X(1741415221);
                            // Uses the non-short-circuit | so every one of the five inputs is
                            // passed to the composer, even after an earlier one reports a change.
                            boolean changed = composer.h(coroutineScope) | composer.f(pagerState) | composer.d(index) | composer.f(uiState) | composer.h(messageSelectionViewModel);
                            Object remembered = composer.L();
                            // The refresh action is rebuilt only if an input changed or nothing is
                            // stored; otherwise the stored instance is reused, so the click
                            // handler keeps its identity across recompositions.
                            if (changed || remembered == empty) {
                                StorageRefreshAction storageRefreshAction = new StorageRefreshAction(coroutineScope, messageSelectionViewModel, pagerState, index, uiState);
                                composer.i0(storageRefreshAction);
                                remembered = storageRefreshAction;
                            }
                            oj.a_2 onClick = (oj.a_2) remembered;
                            // Closes the keyed block opened by X just before the remember step;
                            // each X call in this class is matched this way.
                            composer.p(false);
                            // The tab label is ProgressRowContent built from the pager state,
                            // index, title and count. The accent colour and a half-alpha form of
                            // s_2.c are the two colours passed.
                            p6_2.b(selected, onClick, null, false, t2.j_2.c(-401358731, new ProgressRowContent(pagerState, index, title, itemCount), composer), ThemeColors.accent,
                                    s_2.b(0.5F, s_2.c), composer, 14180352);
                            index = nextIndex;
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    // Error card: icon, title by category, message, code and action buttons
                    r_2 composer = (r_2) composerArg;
                    // Same flag test as the tab variant: bits equal to 2 together with composer.A
                    // lead to composer.R and no card is drawn.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // The card fills the width, is clipped to a rounded shape of 20, gets the
                        // surface background and a 1-wide border at 0.08 alpha of the same rounded
                        // shape.
                        d0_2 fillWidth = q1_2.a;
                        float largeSpacing = 20;
                        z2.r_2 clipped = d3.f_2.b(fillWidth, p1.e_2.a(largeSpacing));
                        long cardColor = ThemeColors.surface;
                        k0 rectangle = a0_2.b;
                        z2.r_2 withBackground = b1.r_2.f(clipped, cardColor, rectangle);
                        float borderWidth = 1;
                        long overlayColor = s_2.c;
                        z2.r_2 cardModifier = b1.r_2.g(withBackground, borderWidth, s_2.b(0.08F, overlayColor), p1.e_2.a(largeSpacing));
                        ErrorIconData iconData = (ErrorIconData) first;
                        AppError error = (AppError) second;
                        String message = (String) third;
                        oj.a_2 onSecondaryClick = (oj.a_2) fourth;
                        oj.c_2 onAction = (oj.c_2) fifth;
                        p0_2 boxPolicy = p_2.d(z2.c_2.a, false);
                        int boxKeyHash = Long.hashCode(composer.T);
                        o1_2 boxLocals = composer.l();
                        z2.r_2 boxModifier = z2.a_2.c(composer, cardModifier);
                        z3.g_2.T.getClass();
                        z_2 nodeFactory = z3.f_2.b;
                        // Each layout node here follows the same steps: if composer.S is true the
                        // node is created from nodeFactory, otherwise l0 is called; then policy,
                        // locals, key hash and modifier are applied in that order.
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        z3.e_2 setPolicy = z3.f_2.e;
                        l2.s_2.w(boxPolicy, composer, setPolicy);
                        z3.e_2 setLocals = z3.f_2.d;
                        l2.s_2.w(boxLocals, composer, setLocals);
                        Integer boxedKeyHash = boxKeyHash;
                        z3.e_2 setKeyHash = z3.f_2.f;
                        l2.s_2.o(composer, boxedKeyHash, setKeyHash);
                        z3.d_2 keyHashUpdate = z3.f_2.g;
                        l2.s_2.s(composer, keyHashUpdate);
                        z3.e_2 setModifier = z3.f_2.c;
                        l2.s_2.w(boxModifier, composer, setModifier);
                        o_2 base = o_2.a;
                        // The inner column has 24 padding on all sides and centres its children
                        // horizontally.
                        z2.r_2 paddedColumn = h1.c_2.s(base, 24);
                        z2.h_2 horizontalAlignment = z2.c_2.a0;
                        w_2 columnPolicy = u_2.a(h1.i.c, horizontalAlignment, composer, 48);
                        int columnKeyHash = Long.hashCode(composer.T);
                        o1_2 columnLocals = composer.l();
                        z2.r_2 columnModifier = z2.a_2.c(composer, paddedColumn);
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        l2.s_2.w(columnPolicy, composer, setPolicy);
                        l2.s_2.w(columnLocals, composer, setLocals);
                        f0.d_2.t(columnKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        l2.s_2.w(columnModifier, composer, setModifier);
                        // Icon container of size 72 with the icon's own background colour; the
                        // icon inside is 36 and drawn with iconData.tint.
                        z2.r_2 iconBox = b1.r_2.f(d3.f_2.b(q1_2.h(base, 72), p1.e_2.a), iconData.background, rectangle);
                        p0_2 iconPolicy = p_2.d(z2.c_2.e, false);
                        int iconKeyHash = Long.hashCode(composer.T);
                        o1_2 iconLocals = composer.l();
                        z2.r_2 iconModifier = z2.a_2.c(composer, iconBox);
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        l2.s_2.w(iconPolicy, composer, setPolicy);
                        l2.s_2.w(iconLocals, composer, setLocals);
                        f0.d_2.t(iconKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        l2.s_2.w(iconModifier, composer, setModifier);
                        f2.b(iconData.icon, null, q1_2.h(base, 36), iconData.tint, composer, 432, 0);
                        // Closes the icon box before the spacer, so the spacer and texts that
                        // follow belong to the column, not the icon container.
                        composer.p(true);
                        h1.c_2.d(composer, q1_2.b(base, largeSpacing));
                        ErrorInfo info = error.info;
                        RecoveryAction recovery = error.recovery;
                        String title;
                        // The title depends only on the category's position in ErrorCategory.
                        // Positions 0 to 9 each map to a fixed French title, and any other ordinal
                        // throws, so adding a category requires a new case here.
                        switch (info.category.ordinal()) {
                            case 0:
                                title = "Connexion perdue";
                                break;
                            case 1:
                                title = "Permission requise";
                                break;
                            case 2:
                                title = "Session expir\u00e9e";
                                break;
                            case 3:
                                title = "Erreur de s\u00e9curit\u00e9";
                                break;
                            case 4:
                                title = "Erreur de donn\u00e9es";
                                break;
                            case 5:
                                title = "Erreur fichier";
                                break;
                            case 6:
                                title = "Appel \u00e9chou\u00e9";
                                break;
                            case 7:
                                title = "Connexion interrompue";
                                break;
                            case 8:
                                title = "Donn\u00e9es invalides";
                                break;
                            case 9:
                                title = "Une erreur est survenue";
                                break;
                            default:
                                throw new d6.s_2();
                        }
                        long titleColor = ThemeColors.textPrimary;
                        androidx.compose.ui.text.font.FontWeight titleWeight = o4.k.e;
                        // Title at size 20 in the primary text colour with weight o4.k.e; the
                        // message below is size 14 with line height 20.
                        d7_2.b(title, null, titleColor, e0_2.f(20), null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064,
                                0, 131026);
                        h1.c_2.d(composer, q1_2.b(base, 8));
                        long bodyColor = ThemeColors.textSecondary;
                        d7_2.b(message, null, bodyColor, e0_2.f(14), null, null, null, 0L, new v4.k(3), e0_2.f(20), 0, false, 0, 0,
                                null, composer, 3456, 6, 129522);
                        // Shows the raw error code prefixed by "Code: " at half the message
                        // colour's alpha, size 12, with 12 of top padding.
                        String codeText = "Code: ".concat(info.code);
                        long codeColor = s_2.b(0.5F, bodyColor);
                        long codeSize = e0_2.f(12);
                        float smallSpacing = 12;
                        d7_2.b(codeText, h1.c_2.w(base, 0.0F, smallSpacing, 0.0F, 0.0F, 13), codeColor, codeSize, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 3504, 0, 131056);
                        h1.c_2.d(composer, q1_2.b(base, 28));
                        n1_2 rowPolicy = l1_2.a(h1.i.g(smallSpacing), z2.c_2.W, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.T);
                        o1_2 rowLocals = composer.l();
                        z2.r_2 rowModifier = z2.a_2.c(composer, fillWidth);
                        composer.b0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.l0();
                        }
                        l2.s_2.w(rowPolicy, composer, setPolicy);
                        l2.s_2.w(rowLocals, composer, setLocals);
                        f0.d_2.t(rowKeyHash, composer, setKeyHash, composer, keyHashUpdate);
                        l2.s_2.w(rowModifier, composer, setModifier);
                        ErrorCategory category = info.category;
                        // Set to 1 for AUTH, CRYPTO or DATABASE errors, 0 for every other
                        // category. For example, a DATABASE error with a retry-type recovery still
                        // shows only the main button.
                        int severe = category != ErrorCategory.AUTH && category != ErrorCategory.CRYPTO && category != ErrorCategory.DATABASE ? 0 : 1;
                        composer.X(954917900);
                        // The secondary button is hidden without a recovery action or for auth, crypto and database errors
                        if (recovery != RecoveryAction.NONE && severe == 0) {
                            o4_2.j(onSecondaryClick, b1.r_2.g(q1_2.b(h1.o1_2.a(), 48), borderWidth, s_2.b(0.15F, overlayColor), p1.e_2.a(smallSpacing)), false,
                                    null, null, null, ErrorScreens.outlinedButtonLabel, composer, 805306368, 508);
                        }
                        composer.p(false);
                        composer.X(954948627);
                        // The main button's callback is rebuilt only when onAction or the error
                        // changes; ActionCallback receives both, with 24 as its selector.
                        boolean changed = composer.f(onAction) | composer.h(error);
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            remembered = new ActionCallback(24, onAction, error);
                            composer.i0(remembered);
                        }
                        oj.a_2 onActionClick = (oj.a_2) remembered;
                        composer.p(false);
                        z2.r_2 buttonModifier = q1_2.b(h1.o1_2.a(), 48);
                        p1.d_2 buttonShape = p1.e_2.a(smallSpacing);
                        h1_2 contentPadding = h2.d0_2.a;
                        // Button colour by recovery ordinal: 3 gives ErrorPalette.actionColor, 4
                        // or 5 give strongActionColor, and anything else gives
                        // ThemeColors.primary. So ordinal 5 and ordinal 4 look the same.
                        int ordinal = recovery.ordinal();
                        o4_2.b(onActionClick, buttonModifier, false, buttonShape,
                                h2.d0_2.a(ordinal != 3 ? ordinal != 4 && ordinal != 5 ? ThemeColors.primary : ErrorPalette.strongActionColor : ErrorPalette.actionColor,
                                0L, 0L, 0L, composer, 14), h2.d0_2.b(30, 0), null, null,
                                t2.j_2.c(-1019183516, new ContentLambda(error, 6), composer), composer, 805306368, 452);
                        // Three true arguments follow here, and three nodes are still open at this
                        // point: the row, the column and the outer card box.
                        f0.d_2.w(composer, true, true, true);
                    }
                    return unit;
                }
            default:
                {
                    // Setup screen content bound to the session
                    r_2 composer = (r_2) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    SetupState setupState = (SetupState) second;
                    SetupSession setupSession = (SetupSession) first;
                    // The same two-bit flag test as the other variants decides whether the setup
                    // content is drawn.
                    if ((changedFlags & 3) == 2 && composer.A()) {
                        composer.R();
                    } else {
                        // Only the session and state are keys; the header is captured at creation,
                        // so a new header alone does not rebuild the stored function.
                        boolean changed = composer.h(setupSession) | composer.h(setupState);
                        SetupHeader setupHeader = (SetupHeader) fourth;
                        Object remembered = composer.L();
                        if (changed || remembered == empty) {
                            // The stored function combines header, session and state with selector
                            // 22 and is passed, along with the session, to l0_2.c on the next
                            // line.
                            remembered = new MultiActionFunction(setupHeader, setupSession, setupState, 22);
                            composer.i0(remembered);
                        }
                        l0_2.c(setupSession, (oj.c_2) remembered, composer);
                        // The setup menu and session feed SetupScreenContent with selector 5,
                        // which runs inside ProvideSetupLocals so it sees the session and locals
                        // scope passed here.
                        SetupLocalsKt.ProvideSetupLocals(setupSession, (ComposeLocalsScope) third, t2.j_2.c(-497631156, new SetupScreenContent(5, (SetupMenu) fifth, setupSession), composer), composer, 384);
                    }
                    return unit;
                }
        }
    }
}
