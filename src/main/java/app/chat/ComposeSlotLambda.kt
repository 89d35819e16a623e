/*
 * Holds a case number and four captured values, and when invoked with a scope, a composer object
 * and an integer of change bits, emits one of five layouts through that composer. Case 0 emits a
 * header with a selection count, either a contact list or an empty message, and an o4_2.b element
 * enabled only while something is selected. Case 1 emits a text field, member count texts, an
 * optional error and a member list; case 2 emits a list over a GroupDetailsUiState plus a k4_2.b
 * element while loading. Case 3 emits an invite card with a QR image or placeholder, the code text
 * and two action buttons, and any other case emits a row of leading slot, title, subtitle and
 * trailing slot. Each branch first tests the change bits and may call only R(); otherwise it opens
 * nested nodes with b0() and closes each with p(true). Lambdas handed to children are read back
 * with L() and rebuilt and stored through i0() only when L() returns the l2.m.a sentinel or an
 * f()/h() check returns true.
 */
package app.chat

import android.graphics.Bitmap
import app.auth.ActionLambda
import app.auth.InputHandler
import app.auth.SwitchedLambda
import app.group2.GroupLambdas
import app.group2.MemberListContent
import app.invite.CopyTextAction
import app.invite.InviteButtonStyles
import app.model.InviteInfo
import app.ui.theme.ThemeColors
import com.cyvofen.govchat.core.model.GroupDetailsUiState
import g3.a0_2
import h1.f1_2
import h1.l1_2
import h1.q1_2
import h1.w0_2
import app.ui.compose.a4_2
import app.ui.compose.d7_2
import app.ui.compose.f2
import app.ui.compose.k4_2
import app.ui.compose.o4_2
import l2.a1_2
import v.e0_2

/**
 * Composable content lambda shared by several screens; [caseIndex] selects which content is emitted
 * and how the four captured values are interpreted.
 */
class ComposeSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke. The three typed constructors set 3, 2 and 1, and the generic
     * constructor takes any value, so case 0 and the fallback branch can only be reached through
     * it; every value other than 0 to 3 goes to the else branch.
     */
    val caseIndex: Int
    /**
     * The four captured values have no fixed meaning: each branch casts first to fourth to its own
     * types, so a value built for another case fails those casts with ClassCastException. Case 3,
     * for example, reads second as the bitmap and third as the InviteInfo.
     */
    val second: Any?
    val third: Any?
    val first: Any?
    val fourth: Any?

    constructor(
        bitmap: Bitmap?,
        inviteInfo: InviteInfo,
        onShare: Function1<*, *>,
        onWhatsApp: Function1<*, *>,
    ) {
        // Case 3 mapping: bitmap goes to second, inviteInfo to third, onShare to first and
        // onWhatsApp to fourth, matching the reads in the case 3 branch.
        caseIndex = 3
        second = bitmap
        third = inviteInfo
        first = onShare
        fourth = onWhatsApp
    }

    /**
     * The second argument is cast to l2.r_2, and every emission goes through it. The third is read
     * as an Int of change bits that decides whether anything is emitted. The first is used only in
     * cases 1 and 2, where it is cast to f1_2, so the other cases accept any value there.
     */
    override fun invoke(scope: Any?, composerObject: Any?, changedObject: Any?): Any? {
        // Identity sentinel: each place that reads a stored lambda with L() compares the result
        // against this object with === to decide whether a new one must be built and stored.
        val empty = l2.m.a
        // Root modifier for the spacers, paddings and sizes below that don't start from a
        // fill-width modifier.
        val baseModifier = z2.o_2.a
        when (caseIndex) {
            0 -> {
                // Despite its name this is the composer object for case 0; the layout calls,
                // groups and stored lambdas below all go through it.
                val selectedMembers = composerObject as l2.r_2
                val changed = (changedObject as Number).toInt()
                // Skip test: with changed = 16, 16 and 0x11 is 16, so when A() also returns true
                // only R() runs and nothing is emitted. With changed = 17 the masked value is 17,
                // and the full content is emitted.
                if ((changed and 0x11) == 16 && selectedMembers.A()) {
                    selectedMembers.R()
                } else {
                    // fillWidth is reused for the padded outer node, the header row, the empty
                    // message, the list and the button.
                    val fillWidth = q1_2.a
                    val spacing = 16f
                    val paddedModifier = h1.c_2.t(fillWidth, spacing, 8f)
                    val onAdd = first as Function1<*, *>
                    val onDismiss = second as Function0<*>
                    val selected = third as androidx.compose.runtime.snapshots.SnapshotStateList<*>
                    // The holder in fourth must carry a List as its value, which decides between
                    // the empty message and the list.
                    val contacts = fourth as a1_2<*>
                    val modifier = h1.u_2.a(h1.i.c, z2.c_2.Z, selectedMembers, 0)
                    // The key hash from T and the local map from l() are read before b0() opens
                    // the node, and every node in this file keeps that order.
                    val currentCompositeKeyHash = java.lang.Long.hashCode(selectedMembers.T)
                    val currentCompositionLocalMap = selectedMembers.l()
                    val materialized = z2.a_2.c(selectedMembers, paddedModifier)
                    val constructor = z3.f_2.b
                    // Opens the outer node. S selects between k(constructor) and l0(); in both
                    // cases the l2.s_2 calls that follow write policy, locals, key hash and
                    // materialized modifier through the z3.f_2 setters e, d, f, g and c, in that
                    // order. The last p(true) of this branch closes it.
                    selectedMembers.b0()
                    if (selectedMembers.S) {
                        selectedMembers.k(constructor)
                    } else {
                        selectedMembers.l0()
                    }
                    val setMeasurePolicy = z3.f_2.e
                    l2.s_2.w(modifier, selectedMembers, setMeasurePolicy)
                    val setLocals = z3.f_2.d
                    l2.s_2.w(currentCompositionLocalMap, selectedMembers, setLocals)
                    val apply = z3.f_2.f
                    l2.s_2.o(selectedMembers, currentCompositeKeyHash, apply)
                    val applyOnDeactivated = z3.f_2.g
                    l2.s_2.s(selectedMembers, applyOnDeactivated)
                    val setModifier = z3.f_2.c
                    l2.s_2.w(materialized, selectedMembers, setModifier)
                    // Second node, nested in the first, holds the header row built from h1.i.g and
                    // z2.c_2.X. It is closed by the p(true) right after the optional count text.
                    val rowPolicy = l1_2.a(h1.i.g, z2.c_2.X, selectedMembers, 54)
                    val rowKeyHash = java.lang.Long.hashCode(selectedMembers.T)
                    val rowLocals = selectedMembers.l()
                    val rowModifier = z2.a_2.c(selectedMembers, fillWidth)
                    selectedMembers.b0()
                    if (selectedMembers.S) {
                        selectedMembers.k(constructor)
                    } else {
                        selectedMembers.l0()
                    }
                    l2.s_2.w(rowPolicy, selectedMembers, setMeasurePolicy)
                    l2.s_2.w(rowLocals, selectedMembers, setLocals)
                    // In nested nodes this single call takes the same key hash, composer and f and
                    // g setters that the o and s pair takes for the outer node.
                    f0.d_2.t(rowKeyHash, selectedMembers, apply, selectedMembers, applyOnDeactivated)
                    l2.s_2.w(rowModifier, selectedMembers, setModifier)
                    d7_2.b(
                        "Ajouter des participants", null, ThemeColors.white, e0_2.f(18), null, o4.k.f, null, 0L,
                        null, 0L, 0, false, 0, 0, null, selectedMembers, 200070, 0, 131026,
                    )
                    // Keyed group around the conditional count, so its presence or absence stays
                    // inside one group; the p(false) below closes it whether or not the text was
                    // emitted. With three entries selected the text reads 3 sélectionné(s).
                    selectedMembers.X(-217815625)
                    if (!selected.isEmpty()) {
                        d7_2.b(
                            "${selected.size} sélectionné(s)", null, ThemeColors.accent, e0_2.f(13), null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, selectedMembers, 3456, 0, 131058,
                        )
                    }
                    // The p(false) closes the count group, and the p(true) after it closes the
                    // header row node.
                    selectedMembers.p(false)
                    selectedMembers.p(true)
                    // Spacer built with 16 between the header and the list area; the same spacer
                    // separates the list from the button and follows the button.
                    h1.c_2.d(selectedMembers, q1_2.b(baseModifier, spacing))
                    // An empty contact list shows the message text instead of a list. Each
                    // alternative opens its own X key, so the two outcomes never share a group.
                    if ((contacts.value as List<*>).isEmpty()) {
                        selectedMembers.X(-1459321295)
                        val emptyColor = ThemeColors.outline
                        val emptyFontSize = e0_2.f(14)
                        d7_2.b(
                            "Aucun contact disponible", h1.c_2.u(fillWidth, 0.0f, 32f, 1), emptyColor, emptyFontSize,
                            null, null, null, 0L, null, 0L, 0, false, 0, 0, null, selectedMembers, 3510, 0, 131056,
                        )
                        selectedMembers.p(false)
                    } else {
                        selectedMembers.X(-1459066692)
                        val scrollValue = q1_2.d(fillWidth, 0.0f, 400f, 1)
                        selectedMembers.X(1615503691)
                        // The ActionLambda is built only when L() returns the sentinel and is then
                        // kept. No input change forces a rebuild here, because it captures the
                        // contacts and selected objects themselves rather than their current
                        // contents.
                        var openInvitationCard = selectedMembers.L()
                        if (openInvitationCard === empty) {
                            openInvitationCard = ActionLambda(contacts, selected)
                            selectedMembers.i0(openInvitationCard)
                        }
                        val composableMapParameters = openInvitationCard as Function1<*, *>
                        selectedMembers.p(false)
                        // The list receives the stored ActionLambda as its Function1 content,
                        // together with the modifier scrollValue built from fillWidth and 400.
                        a.b_2.d(
                            805306374, 510, null, null, null, null, null, selectedMembers, composableMapParameters,
                            null, scrollValue, false, false,
                        )
                        selectedMembers.p(false)
                    }
                    h1.c_2.d(selectedMembers, q1_2.b(baseModifier, spacing))
                    selectedMembers.X(1615518677)
                    // Uses or rather than || so both f() calls always run, each with its own
                    // callback, even when the first returns true.
                    val backgroundGradient = selectedMembers.f(onAdd) or selectedMembers.f(onDismiss)
                    var shadow = selectedMembers.L()
                    // The SwitchedLambda with kind 3 is rebuilt when f() reports either callback,
                    // or when nothing was stored yet. selected is not passed to f(), so a
                    // different selections list alone does not cause a rebuild.
                    if (backgroundGradient || shadow === empty) {
                        shadow = SwitchedLambda(selected, onAdd, onDismiss, 3)
                        selectedMembers.i0(shadow)
                    }
                    val contentDescription = shadow as Function0<*>
                    selectedMembers.p(false)
                    // The button modifier passes 52 to q1_2.b on full width, and the shape uses
                    // corners of 14.
                    val buttonModifier = q1_2.b(fillWidth, 52f)
                    // Enabled only while at least one entry is selected: an empty list gives
                    // enabled = false.
                    val enabled = !selected.isEmpty()
                    val buttonShape = p1.e_2.a(14f)
                    // Colours passed as accent, secondary, onBackground and outline. The content
                    // slot is SelectionButtonContent over the same selections, wrapped by t2.j_2.c
                    // with its own key.
                    o4_2.b(
                        contentDescription,
                        buttonModifier,
                        enabled,
                        buttonShape,
                        h2.d0_2.a(
                            ThemeColors.accent,
                            ThemeColors.secondary,
                            ThemeColors.onBackground,
                            ThemeColors.outline,
                            selectedMembers,
                            0,
                        ),
                        null,
                        null,
                        null,
                        t2.j_2.c(1814692383, SelectionButtonContent(selected, 0), selectedMembers),
                        selectedMembers,
                        805306416,
                        480,
                    )
                    h1.c_2.d(selectedMembers, q1_2.b(baseModifier, spacing))
                    selectedMembers.p(true)
                }
                Unit
            }
            1 -> {
                // Cases 1 and 2 read the first argument as f1_2 and apply it as padding to the
                // root modifier.
                val innerPadding = scope as f1_2
                val participantContent = composerObject as l2.r_2
                val changed = (changedObject as Number).toInt()
                // When the bits masked by 6 are 0, the f() result on innerPadding is merged in
                // first. changed = 16 becomes 20 if f() returns true, and 20 and 0x13 is 16, so
                // the content is emitted. If f() returns false it becomes 18, which masks to 18,
                // and A() then decides whether only R() runs.
                if (((if ((changed and 6) == 0) changed or (if (participantContent.f(innerPadding)) 4 else 2) else changed) and 0x13) == 18 &&
                    participantContent.A()
                ) {
                    participantContent.R()
                } else {
                    // Padding from innerPadding is applied first, and the q1_2.c modifier after
                    // it, for the outer node.
                    val headerPadding = h1.c_2.r(baseModifier, innerPadding).c(q1_2.c)
                    // Case 1 casts: fourth holds the text, first the optional error, second the
                    // member List and third a holder whose value is read as a Set of selected
                    // entries.
                    val textState = fourth as a1_2<*>
                    val errorText = first as String?
                    val members = second as List<*>
                    val selectedState = third as a1_2<*>
                    // The outer node uses the same policy arguments, h1.i.c and z2.c_2.Z, as case
                    // 0's outer node and the fallback's column.
                    val boxMeasurePolicy2 = h1.u_2.a(h1.i.c, z2.c_2.Z, participantContent, 0)
                    val currentCompositeKeyHash2 = java.lang.Long.hashCode(participantContent.T)
                    val currentCompositionLocalMap2 = participantContent.l()
                    val materialized2 = z2.a_2.c(participantContent, headerPadding)
                    val constructor2 = z3.f_2.b
                    participantContent.b0()
                    if (participantContent.S) {
                        participantContent.k(constructor2)
                    } else {
                        participantContent.l0()
                    }
                    val setMeasurePolicy = z3.f_2.e
                    l2.s_2.w(boxMeasurePolicy2, participantContent, setMeasurePolicy)
                    val setLocals = z3.f_2.d
                    l2.s_2.w(currentCompositionLocalMap2, participantContent, setLocals)
                    val apply2 = z3.f_2.f
                    l2.s_2.o(participantContent, currentCompositeKeyHash2, apply2)
                    val applyOnDeactivated = z3.f_2.g
                    l2.s_2.s(participantContent, applyOnDeactivated)
                    val setModifier = z3.f_2.c
                    l2.s_2.w(materialized2, participantContent, setModifier)
                    // The holder's value must be a String; any other type fails this cast.
                    val labelContent = textState.value as String
                    val fillWidth = q1_2.a
                    val spacing = 16f
                    val labelModifier = h1.c_2.s(fillWidth, spacing)
                    val fieldShape = p1.e_2.a(12f)
                    participantContent.X(-317915556)
                    // The InputHandler with kind 9 is rebuilt when f(textState) returns true or
                    // nothing was stored. It casts the holder to MutableState, so the fourth value
                    // must be one.
                    val clearButtonWithIcon = participantContent.f(textState)
                    var value = participantContent.L()
                    if (clearButtonWithIcon || value === empty) {
                        value = InputHandler(textState as androidx.compose.runtime.MutableState<Any?>?, 9)
                        participantContent.i0(value)
                    }
                    val onValueChange = value as Function1<*, *>
                    participantContent.p(false)
                    // a4_2.a receives the current text, the stored handler, padding 16 on full
                    // width, GroupLambdas.groupInfoButton and groupRemoveButton in two of its
                    // slots, and corners of 12.
                    a4_2.a(
                        labelContent, onValueChange, labelModifier, false, null, GroupLambdas.groupInfoButton, null,
                        GroupLambdas.groupRemoveButton, null, null, false, null, null, null, false, 0, 0, fieldShape,
                        null, participantContent, 102236544, 0, 6291128,
                    )
                    // Row of the three count texts, padded with 16 and 8 from the root modifier.
                    // It is a node nested in the outer one and is closed by the p(true) after the
                    // third text.
                    val membersRow = h1.c_2.t(baseModifier, spacing, 8f)
                    val rowPolicy = l1_2.a(h1.i.a, z2.c_2.W, participantContent, 0)
                    val currentCompositeKeyHash3 = java.lang.Long.hashCode(participantContent.T)
                    val currentCompositionLocalMap3 = participantContent.l()
                    val materialized3 = z2.a_2.c(participantContent, membersRow)
                    participantContent.b0()
                    if (participantContent.S) {
                        participantContent.k(constructor2)
                    } else {
                        participantContent.l0()
                    }
                    l2.s_2.w(rowPolicy, participantContent, setMeasurePolicy)
                    l2.s_2.w(currentCompositionLocalMap3, participantContent, setLocals)
                    f0.d_2.t(currentCompositeKeyHash3, participantContent, apply2, participantContent, applyOnDeactivated)
                    l2.s_2.w(materialized3, participantContent, setModifier)
                    val outlineColor = ThemeColors.outline
                    d7_2.b(
                        "Membres: ", null, outlineColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        participantContent, 390, 0, 131066,
                    )
                    // At least two invitees are required, hence the colour switch.
                    d7_2.b(
                        (selectedState.value as Set<*>).size.toString(),
                        null,
                        if ((selectedState.value as Set<*>).size >= 2) ThemeColors.success else ThemeColors.warning,
                        0L, null, o4.k.f, null, 0L, null, 0L, 0, false, 0, 0, null, participantContent, 196608, 0,
                        131034,
                    )
                    // Fixed hint after the count; it keeps the outline colour whatever the count
                    // is.
                    d7_2.b(
                        " (Min. 2 invités)", null, outlineColor, e0_2.f(12), null, null, null, 0L, null, 0L, 0, false,
                        0, 0, null, participantContent, 3462, 0, 131058,
                    )
                    participantContent.p(true)
                    // Keyed group around the optional error text. A null errorText leaves the
                    // group empty; otherwise the text uses the warning colour and a padding of 16.
                    participantContent.X(-317889999)
                    if (errorText != null) {
                        val warningColor = ThemeColors.warning
                        d7_2.b(
                            errorText, h1.c_2.u(baseModifier, spacing, 0.0f, 2), warningColor, 0L, null, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, participantContent, 432, 0, 131064,
                        )
                    }
                    participantContent.p(false)
                    participantContent.X(-317883451)
                    // Members are compared with h(), as the state object is in case 2, while
                    // callbacks and holders go through f(). A true result or an empty slot
                    // rebuilds MemberListContent with kind 0 over members and selectedState.
                    val locationContent = participantContent.h(members)
                    var value2 = participantContent.L()
                    if (locationContent || value2 === empty) {
                        value2 = MemberListContent(members, selectedState, 0)
                        participantContent.i0(value2)
                    }
                    val copyToClipboard = value2 as Function1<*, *>
                    participantContent.p(false)
                    // The list gets the stored MemberListContent as content and no modifier; the
                    // p(true) after it closes the outer node.
                    a.b_2.d(0, 511, null, null, null, null, null, participantContent, copyToClipboard, null, null, false, false)
                    participantContent.p(true)
                }
                Unit
            }
            2 -> {
                val innerPadding = scope as f1_2
                // Composer object for case 2; the skip test on changed works exactly as in case 1.
                val headerContent = composerObject as l2.r_2
                val changed = (changedObject as Number).toInt()
                if (((if ((changed and 6) == 0) changed or (if (headerContent.f(innerPadding)) 4 else 2) else changed) and 0x13) == 18 &&
                    headerContent.A()
                ) {
                    headerContent.R()
                } else {
                    val paddedModifier = h1.c_2.r(baseModifier, innerPadding)
                    val fillSize = q1_2.c
                    val boxLayoutHelper = paddedModifier.c(fillSize)
                    // Case 2 casts: third is the GroupDetailsUiState, first a Function1, second a
                    // Function0 and fourth a holder passed into ChatActionLambda.
                    val qrCodeContent = third as GroupDetailsUiState
                    val scrollSlowMotionEnabled = first as Function1<*, *>
                    val qrBitmap = second as Function0<*>
                    val showQrRequest = fourth as a1_2<*>
                    // The outer node's policy comes from h1.p_2.d with z2.c_2.a and false; case 3
                    // uses the same call for its code box.
                    val colorFilter = h1.p_2.d(z2.c_2.a, false)
                    val currentCompositeKeyHash4 = java.lang.Long.hashCode(headerContent.T)
                    val currentCompositionLocalMap4 = headerContent.l()
                    val materialized4 = z2.a_2.c(headerContent, boxLayoutHelper)
                    val constructor3 = z3.f_2.b
                    headerContent.b0()
                    if (headerContent.S) {
                        headerContent.k(constructor3)
                    } else {
                        headerContent.l0()
                    }
                    l2.s_2.w(colorFilter, headerContent, z3.f_2.e)
                    l2.s_2.w(currentCompositionLocalMap4, headerContent, z3.f_2.d)
                    l2.s_2.o(headerContent, currentCompositeKeyHash4, z3.f_2.f)
                    l2.s_2.s(headerContent, z3.f_2.g)
                    l2.s_2.w(materialized4, headerContent, z3.f_2.c)
                    headerContent.X(1648430885)
                    // All three checks run because of or. The holder in fourth is not checked, so
                    // a different holder alone keeps the stored ChatActionLambda.
                    val backgroundGradient2 =
                        headerContent.h(qrCodeContent) or headerContent.f(scrollSlowMotionEnabled) or headerContent.f(qrBitmap)
                    var navIcon = headerContent.L()
                    if (backgroundGradient2 || navIcon === empty) {
                        navIcon = ChatActionLambda(qrCodeContent, showQrRequest, scrollSlowMotionEnabled, qrBitmap, 4)
                        headerContent.i0(navIcon)
                    }
                    val contentDescription2 = navIcon as Function1<*, *>
                    headerContent.p(false)
                    // The list fills the node through fillSize and gets ChatActionLambda kind 4 as
                    // content.
                    a.b_2.d(6, 510, null, null, null, null, null, headerContent, contentDescription2, null, fillSize, false, false)
                    headerContent.X(1648540815)
                    // While isLoading is true, a k4_2.b element in accent colour is emitted after
                    // the list, aligned at z2.c_2.e through h1.t_2.a.a. The X group keeps both
                    // states under one key.
                    if (qrCodeContent.isLoading) {
                        val center = z2.c_2.e
                        k4_2.b(h1.t_2.a.a(baseModifier, center), ThemeColors.accent, 0.0f, 0L, 0, headerContent, 48, 28)
                    }
                    headerContent.p(false)
                    headerContent.p(true)
                }
                Unit
            }
            3 -> {
                // Named inviteBitmap but cast to the composer type: all case 3 emission goes
                // through it, while the image itself comes from second.
                val inviteBitmap = composerObject as l2.r_2
                val changed = (changedObject as Number).toInt()
                val center = z2.c_2.e
                // Same skip test as case 0. center is read before the test because both the image
                // and the placeholder use it.
                if ((changed and 0x11) == 16 && inviteBitmap.A()) {
                    inviteBitmap.R()
                } else {
                    val modifier2 = h1.c_2.s(baseModifier, 24f)
                    val alignment2 = z2.c_2.a0
                    val bitmap = second as Bitmap?
                    val inviteUrl = third as InviteInfo
                    val onShare = first as Function1<*, *>
                    val onWhatsApp = fourth as Function1<*, *>
                    // Outer node: padding 24 from the root modifier and alignment z2.c_2.a0 given
                    // to h1.u_2.a. It is closed by the second of the two p(true) calls at the end
                    // of the branch.
                    val boxMeasurePolicy3 = h1.u_2.a(h1.i.c, alignment2, inviteBitmap, 48)
                    val currentCompositeKeyHash5 = java.lang.Long.hashCode(inviteBitmap.T)
                    val currentCompositionLocalMap5 = inviteBitmap.l()
                    val materialized5 = z2.a_2.c(inviteBitmap, modifier2)
                    val constructor4 = z3.f_2.b
                    inviteBitmap.b0()
                    if (inviteBitmap.S) {
                        inviteBitmap.k(constructor4)
                    } else {
                        inviteBitmap.l0()
                    }
                    val setMeasurePolicy = z3.f_2.e
                    l2.s_2.w(boxMeasurePolicy3, inviteBitmap, setMeasurePolicy)
                    val setLocals = z3.f_2.d
                    l2.s_2.w(currentCompositionLocalMap5, inviteBitmap, setLocals)
                    val apply4 = z3.f_2.f
                    l2.s_2.o(inviteBitmap, currentCompositeKeyHash5, apply4)
                    val applyOnDeactivated = z3.f_2.g
                    l2.s_2.s(inviteBitmap, applyOnDeactivated)
                    val setModifier = z3.f_2.c
                    l2.s_2.w(materialized5, inviteBitmap, setModifier)
                    d7_2.b(
                        "Votre QR Code d'invitation", null, ThemeColors.white, e0_2.f(16), null, o4.k.f, null, 0L,
                        null, 0L, 0, false, 0, 0, null, inviteBitmap, 200070, 0, 131026,
                    )
                    h1.c_2.d(inviteBitmap, q1_2.b(baseModifier, 4f))
                    val outlineColor = ThemeColors.outline
                    // The subtitle is fixed text and does not read expiresAt, which appears
                    // separately below and only when present.
                    d7_2.b(
                        "Usage unique \u2022 Expire sous 24h", null, outlineColor, e0_2.f(12), null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, inviteBitmap, 3462, 0, 131058,
                    )
                    // The value 20 is reused for the spacer after the code box as well.
                    val spacerModifier = 20f
                    h1.c_2.d(inviteBitmap, q1_2.b(baseModifier, spacerModifier))
                    val rectangleShape = a0_2.b
                    // A non-null bitmap is shown in a 220 box clipped to corners of 16; otherwise
                    // a placeholder box of the same size is drawn. Each branch opens its own X
                    // key, so the two never share a group.
                    if (bitmap != null) {
                        inviteBitmap.X(1943023959)
                        // A new painter is built from the bitmap on every pass. The stored one is
                        // replaced only when f() on the new painter returns true or nothing was
                        // stored, and the stored one is what gets drawn.
                        val bitmapPainter = g3.g_2(bitmap)
                        val boxModifier = d3.f_2.b(q1_2.h(baseModifier, 220f), p1.e_2.a(16f))
                        val contentModifierChanged = inviteBitmap.f(bitmapPainter)
                        var contentModifier = inviteBitmap.L()
                        if (contentModifierChanged || contentModifier === empty) {
                            contentModifier = bitmapPainter
                            inviteBitmap.i0(contentModifier)
                        }
                        // Drawn with its description text, center alignment, x3.g_2.b and 1.0f.
                        b1.r_2.c(
                            contentModifier as l3.a_2, "QR Code d'invitation", boxModifier, center, x3.g_2.b, 1.0f,
                            inviteBitmap, 56, 0,
                        )
                        inviteBitmap.p(false)
                    } else {
                        // Placeholder icon while no QR code bitmap is available.
                        inviteBitmap.X(1943414931)
                        val boxModifier = q1_2.h(baseModifier, 220f)
                        val cornerRadius = 16f
                        // Background in secondary, clipped to corner radius 16, then a border of
                        // width 1 in accent at alpha 0.3 with the same radius. The placeholder's
                        // node is closed by p(true) before the branch's p(false).
                        val backgroundModifier =
                            b1.r_2.f(d3.f_2.b(boxModifier, p1.e_2.a(cornerRadius)), ThemeColors.secondary, rectangleShape)
                        val accent = ThemeColors.accent
                        val borderedModifier =
                            b1.r_2.g(backgroundModifier, 1f, g3.s_2.b(0.3f, accent), p1.e_2.a(cornerRadius))
                        val contentModifier2 = h1.p_2.d(center, false)
                        val contentModifierKey = java.lang.Long.hashCode(inviteBitmap.T)
                        val contentModifierCompositionLocalMap = inviteBitmap.l()
                        val materializedModifier = z2.a_2.c(inviteBitmap, borderedModifier)
                        inviteBitmap.b0()
                        if (inviteBitmap.S) {
                            inviteBitmap.k(constructor4)
                        } else {
                            inviteBitmap.l0()
                        }
                        l2.s_2.w(contentModifier2, inviteBitmap, setMeasurePolicy)
                        l2.s_2.w(contentModifierCompositionLocalMap, inviteBitmap, setLocals)
                        f0.d_2.t(contentModifierKey, inviteBitmap, apply4, inviteBitmap, applyOnDeactivated)
                        l2.s_2.w(materializedModifier, inviteBitmap, setModifier)
                        // The icon from c0.c_2.y() gets q1_2.h with 64 and the accent colour,
                        // inside the 220 box.
                        f2.b(c0.c_2.y(), null, q1_2.h(baseModifier, 64f), accent, inviteBitmap, 3504, 0)
                        inviteBitmap.p(true)
                        inviteBitmap.p(false)
                    }
                    h1.c_2.d(inviteBitmap, q1_2.b(baseModifier, 16f))
                    val fillWidth = q1_2.a
                    // Code box: full width clipped to corners of 8, secondary colour at alpha 0.5,
                    // padding 10, and a policy from h1.p_2.d(z2.c_2.a, false).
                    val webViewModifier = h1.c_2.s(
                        b1.r_2.f(
                            d3.f_2.b(fillWidth, p1.e_2.a(8f)),
                            g3.s_2.b(0.5f, ThemeColors.secondary),
                            rectangleShape,
                        ),
                        10f,
                    )
                    val webViewAttachment = h1.p_2.d(z2.c_2.a, false)
                    val webViewKey = java.lang.Long.hashCode(inviteBitmap.T)
                    val webViewCompositionLocalMap = inviteBitmap.l()
                    val materializedWebView = z2.a_2.c(inviteBitmap, webViewModifier)
                    inviteBitmap.b0()
                    if (inviteBitmap.S) {
                        inviteBitmap.k(constructor4)
                    } else {
                        inviteBitmap.l0()
                    }
                    l2.s_2.w(webViewAttachment, inviteBitmap, setMeasurePolicy)
                    l2.s_2.w(webViewCompositionLocalMap, inviteBitmap, setLocals)
                    f0.d_2.t(webViewKey, inviteBitmap, apply4, inviteBitmap, applyOnDeactivated)
                    l2.s_2.w(materializedWebView, inviteBitmap, setModifier)
                    // The code text uses size 9, accent at alpha 0.7, alignment from v4.k(3) and
                    // the o4.r_2.c argument; the p(true) right after it closes the code box.
                    val inviteCode = inviteUrl.code
                    val expiresAt = inviteUrl.expiresAt
                    val codeColor = g3.s_2.b(0.7f, ThemeColors.accent)
                    val codeFontSize = e0_2.f(9)
                    val textAlign = v4.k(3).value
                    d7_2.b(
                        inviteCode, fillWidth, codeColor, codeFontSize, null, null, o4.r_2.c, 0L, textAlign, 0L, 2,
                        false, 2, 0, null, inviteBitmap, 3504, 3120, 120240,
                    )
                    inviteBitmap.p(true)
                    inviteBitmap.X(-1184180349)
                    // The expiry line, preceded by a spacer of 6, appears only when expiresAt is
                    // not null; the X group surrounds it either way.
                    if (expiresAt != null) {
                        h1.c_2.d(inviteBitmap, q1_2.b(baseModifier, 6f))
                        d7_2.b(
                            "Expire: $expiresAt", null, g3.s_2.b(0.6f, outlineColor), e0_2.f(11), null, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, inviteBitmap, 3456, 0, 131058,
                        )
                    }
                    inviteBitmap.p(false)
                    h1.c_2.d(inviteBitmap, q1_2.b(baseModifier, spacerModifier))
                    // 12 serves as the row spacing through h1.i.g and as the corner radius of both
                    // action buttons.
                    val shareSpacerModifier = 12f
                    // Row node for the two buttons on full width, aligned by z2.c_2.W; each button
                    // gets h1.o1_2.a() as its modifier.
                    val rowAttachment = l1_2.a(h1.i.g(shareSpacerModifier), z2.c_2.W, inviteBitmap, 6)
                    val rowKey = java.lang.Long.hashCode(inviteBitmap.T)
                    val rowCompositionLocalMap = inviteBitmap.l()
                    val materializedShareButton = z2.a_2.c(inviteBitmap, fillWidth)
                    inviteBitmap.b0()
                    if (inviteBitmap.S) {
                        inviteBitmap.k(constructor4)
                    } else {
                        inviteBitmap.l0()
                    }
                    l2.s_2.w(rowAttachment, inviteBitmap, setMeasurePolicy)
                    l2.s_2.w(rowCompositionLocalMap, inviteBitmap, setLocals)
                    f0.d_2.t(rowKey, inviteBitmap, apply4, inviteBitmap, applyOnDeactivated)
                    l2.s_2.w(materializedShareButton, inviteBitmap, setModifier)
                    inviteBitmap.X(-444780263)
                    // CopyTextAction kind 0 over onShare is rebuilt when f() reports onShare or
                    // inviteUrl, or when nothing is stored. Both checks always run because of or.
                    val shareActionsChanged = inviteBitmap.f(onShare) or inviteBitmap.f(inviteUrl)
                    var shareActionsCached = inviteBitmap.L()
                    if (shareActionsChanged || shareActionsCached === empty) {
                        shareActionsCached = CopyTextAction(onShare, inviteUrl, 0)
                        inviteBitmap.i0(shareActionsCached)
                    }
                    val shareActionsLambda = shareActionsCached as Function0<*>
                    inviteBitmap.p(false)
                    o4_2.h(
                        shareActionsLambda, h1.o1_2.a(), false, p1.e_2.a(shareSpacerModifier), null, null, null,
                        // CopyTextAction kind 0 and 1 go with ScannerButtons' copy and share labels
                        // (InviteButtonStyles primary and secondary).
                        InviteButtonStyles.primaryStyle, inviteBitmap, 805306368, 500,
                    )
                    inviteBitmap.X(-444762886)
                    // Same rule for the second action, kind 1 over onWhatsApp. Its checks and
                    // stored value are separate from the first button's, under its own X key.
                    val whatsAppActionsChanged = inviteBitmap.f(onWhatsApp) or inviteBitmap.f(inviteUrl)
                    var whatsAppActionsCached = inviteBitmap.L()
                    if (whatsAppActionsChanged || whatsAppActionsCached === empty) {
                        whatsAppActionsCached = CopyTextAction(onWhatsApp, inviteUrl, 1)
                        inviteBitmap.i0(whatsAppActionsCached)
                    }
                    val whatsAppActionsLambda = whatsAppActionsCached as Function0<*>
                    inviteBitmap.p(false)
                    val weightModifier = h1.o1_2.a()
                    val buttonShape = p1.e_2.a(shareSpacerModifier)
                    // o4_2.b gets colours from h2.d0_2.a with only primary set and 14 as the last
                    // argument, and InviteButtonStyles.secondaryStyle as content.
                    o4_2.b(
                        whatsAppActionsLambda,
                        weightModifier,
                        false,
                        buttonShape,
                        h2.d0_2.a(ThemeColors.primary, 0L, 0L, 0L, inviteBitmap, 14),
                        null,
                        null,
                        null,
                        InviteButtonStyles.secondaryStyle,
                        inviteBitmap,
                        805306368,
                        484,
                    )
                    // The first p(true) closes the button row, and the second closes the outer
                    // node of case 3.
                    inviteBitmap.p(true)
                    inviteBitmap.p(true)
                }
                Unit
            }
            else -> {
                // Fallback for every caseIndex other than 0 to 3. first and second are slots
                // invoked as t2.e_2 with the composer, third is the title and fourth the subtitle.
                val composer = composerObject as l2.r_2
                val changed = (changedObject as Number).toInt()
                if ((changed and 0x11) == 16 && composer.A()) {
                    composer.R()
                } else {
                    // Row padded 16 on full width and aligned by z2.c_2.X. It holds the leading
                    // slot, a spacer from q1_2.l with 14, a weighted column with title and
                    // subtitle, then the trailing slot.
                    val rowModifier = h1.c_2.s(q1_2.a, 16f)
                    val centerVertically = z2.c_2.X
                    val leading = first as t2.e_2
                    val trailing = second as t2.e_2
                    val title = third as String
                    val subtitle = fourth as String
                    val rowPolicy = l1_2.a(h1.i.a, centerVertically, composer, 48)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals = composer.l()
                    val materialized = z2.a_2.c(composer, rowModifier)
                    val constructor = z3.f_2.b
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    val setMeasurePolicy = z3.f_2.e
                    l2.s_2.w(rowPolicy, composer, setMeasurePolicy)
                    val setLocals = z3.f_2.d
                    l2.s_2.w(rowLocals, composer, setLocals)
                    val apply = z3.f_2.f
                    l2.s_2.o(composer, rowKeyHash, apply)
                    val applyOnDeactivated = z3.f_2.g
                    l2.s_2.s(composer, applyOnDeactivated)
                    val setModifier = z3.f_2.c
                    l2.s_2.w(materialized, composer, setModifier)
                    // The leading slot runs inside the row with 0 as its change bits.
                    leading.invoke(composer, 0)
                    h1.c_2.d(composer, q1_2.l(baseModifier, 14f))
                    // With the literal weight 1.0 this guard never calls i1.a_2.a; the weight and
                    // true go to w0_2 for the column's modifier.
                    if (!(1.0f > 0.0)) {
                        i1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = w0_2(1.0f, true)
                    val columnPolicy = h1.u_2.a(h1.i.c, z2.c_2.Z, composer, 0)
                    val columnKeyHash = java.lang.Long.hashCode(composer.T)
                    val columnLocals = composer.l()
                    val columnModifier = z2.a_2.c(composer, weightModifier)
                    composer.b0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.l0()
                    }
                    l2.s_2.w(columnPolicy, composer, setMeasurePolicy)
                    l2.s_2.w(columnLocals, composer, setLocals)
                    f0.d_2.t(columnKeyHash, composer, apply, composer, applyOnDeactivated)
                    l2.s_2.w(columnModifier, composer, setModifier)
                    // The title uses g3.s_2.c at size 14 with weight o4.k.d. The subtitle uses the
                    // same colour at alpha 0.5 and size 12, after a spacer of 2.
                    val textColor = g3.s_2.c
                    val titleWeight = o4.k.d
                    d7_2.b(
                        title, null, textColor, e0_2.f(14), null, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 200064, 0, 131026,
                    )
                    h1.c_2.d(composer, q1_2.b(baseModifier, 2f))
                    d7_2.b(
                        subtitle, null, g3.s_2.b(0.5f, textColor), e0_2.f(12), null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3456, 0, 131058,
                    )
                    // Closes the column before the trailing slot is invoked, so trailing is
                    // emitted in the row; the last p(true) then closes the row.
                    composer.p(true)
                    trailing.invoke(composer, 0)
                    composer.p(true)
                }
                Unit
            }
        }
        // Each branch has already produced Unit, and the function always returns Unit.
        return Unit
    }

    /**
     * Case 2 mapping: state to third, onItemAction to first, onAction to second and itemState to
     * fourth, the order in which the case 2 branch reads them.
     */
    constructor(
        state: GroupDetailsUiState,
        onItemAction: Function1<*, *>,
        onAction: Function0<*>,
        itemState: a1_2<*>,
    ) {
        caseIndex = 2
        third = state
        first = onItemAction
        second = onAction
        fourth = itemState
    }

    /**
     * Case 1 mapping: textState to fourth, errorText to first, members to second and selectedState
     * to third. errorText may be null, in which case no error text is emitted.
     */
    constructor(
        textState: a1_2<*>,
        errorText: String?,
        members: List<*>,
        selectedState: a1_2<*>,
    ) {
        caseIndex = 1
        fourth = textState
        first = errorText
        second = members
        third = selectedState
    }

    /**
     * Takes the case number directly and stores the arguments unchanged; this is the only way to
     * reach case 0 or the fallback branch. The values are checked only by the casts in invoke, so
     * a mismatch surfaces as ClassCastException when the content is emitted.
     */
    constructor(
        first: Function<*>,
        second: Function<*>,
        third: Any?,
        fourth: Any?,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
