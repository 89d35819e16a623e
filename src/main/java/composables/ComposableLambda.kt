/*
 * Picks one of eight composable bodies by the integer code fixed at construction; each body casts
 * the shared state to its own type and draws through the Composer passed as the second argument.
 * Most bodies first test the changed flags and the composer's skipping status, and skip to the end
 * of their group when nothing changed. Bodies that lay out a Row, Box or Column emit nodes by
 * hand: start a reusable node, create or reuse it, push measure policy, locals, key hash,
 * reconcile and modifier, then close it with end(true). Each start must be matched by an end, in
 * nesting order. Bodies that keep a click callback wrap the remember lookup in a replace group
 * closed with end(false).
 */
package composables

import android.content.Context
import animation.Animations
import assets.MaterialIcons
import assets.Painters
import auth.AuthIcons
import app.chat.ui.ChatLambdaCache
import androidx.compose.material3.TabRowDefaults
import com.cyvofen.govchat.R
import com.cyvofen.govchat.core.model.GroupDetailsUiState
import app.call.ChatDialogContent
import draw.DrawModifiers
import errors.AppErrorState
import app.ui.error.ErrorScreens
import fonts.TextStyles
import b1.FoundationCalls as Backgrounds
import foundation.ClickLambda
import graphics.ColorUtils
import graphics.ColorValue
import app.ui.ComposeHelpers
import lambdas.ComposableLambdaFactory
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.LayoutFunctions
import layout.RowPolicies
import layout.Sizes
import layout.WeightModifier
import material.Dividers
import material.IconViews
import androidx.compose.ui.Modifier
import androidx.compose.material3.SnackbarData as SnackbarItem
import material.Surfaces
import androidx.compose.material3.SwipeToDismissBoxState as SwipeState
import androidx.compose.material3.SwipeToDismissBoxValue as SwipeValue
import material.TabIndicators
import androidx.compose.material3.TabPosition
import material.TextViews
import androidx.compose.material3.Typography
import material.TypographyLocals
import node.NodeSetters
import app.security2.PrivacyPrefs
import app.audio2.Logger2
import runtime.Composer
import runtime.ComposerUtilsKt
import oj.a_2
import runtime.Slots
import app.settings2.UiTextStyles
import setup.ToggleLambda
import shapes.Shapes
import snackbar.DismissLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import support.NodeUpdates
import support.SupportIcons
import androidx.compose.foundation.pager.PagerState
import app.ui.theme.ThemeColors
import modifier.Alignments
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import l2.r_2
import modifier.ModifierMaterializer as Materializer
import units.Units
import kotlin.Unit as KUnit

/** Corps de lambdas composables, choisi selon [code]. */
class ComposableLambda(val state: Any?, val code: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    /**
     * Each code expects its own state type, and code 5 also expects its own receiver type.
     * A mismatch fails with ClassCastException at the cast. Any code not listed, including
     * negatives, throws IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? = when (code) {
        // Code 0 draws the label of the add-participants button from the list of selected
        // contacts.
        0 -> { val comp = composerArg as Composer; val changed = (changedArg as Number).toInt()
            val selected = state as SnapshotStateList<*>
            // The mask keeps bits 0x10 and 0x01, so changed = 16 or 48 gives 16 and skips the body
            // while the composer is skipping, whereas changed = 17 gives 17 and draws again.
            if ((changed and 0x11) == 16 && comp.isSkipping) {
                comp.skipToGroupEnd()
            } else {
            // An empty list shows the selection prompt, and a list of 3 gives "Ajouter 3
            // participant(s)"; the label is rebuilt from the list size on every pass that is not
            // skipped.
            val btnText = if (selected.isEmpty()) "Sélectionnez des contacts"
                          else "Ajouter ${selected.size} participant(s)"
            TextViews.text(btnText, null, 0L, Units.sp(15), null, TextStyles.labelWeight, null, 0L, null, 0L, 0, false, 0, 0,
                null, comp, 199680, 0, 131030)
            }
            KUnit }
        // Code 1 draws the background revealed behind a swipe-to-dismiss item, with state holding
        // the swipe state.
        1 -> { val comp = composerArg as Composer; val changed = (changedArg as Number).toInt()
            val swipeState = state as SwipeState
            if ((changed and 0x11) == 16 && comp.isSkipping) {
                comp.skipToGroupEnd()
            } else {
                // requireOffset can throw before an offset is known, so the failure becomes NaN,
                // which the next step maps to Settled.
                val offset = runCatching { swipeState.requireOffset() }.getOrDefault(Float.NaN)
                val startToEnd = SwipeValue.StartToEnd
                // Offset 35 gives StartToEnd, offset -10 gives EndToStart, and 0 or NaN gives
                // Settled.
                val direction = if (offset == 0.0f || offset.isNaN()) SwipeValue.Settled
                    else if (offset > 0.0f) startToEnd else SwipeValue.EndToStart
                // Only a start-to-end swipe draws anything; Settled and EndToStart leave this body
                // empty.
                if (direction == startToEnd) {
                    // The scale animates toward 1.2 once the swipe state's target is StartToEnd
                    // and toward 0.8 otherwise, so the icon grows while the swipe is headed for
                    // that value.
                    val scale = Animations.animateFloat(
                        if ((swipeState.targetValue as SwipeValue) == startToEnd) 1.2f else 0.8f,
                        null, "scale", comp, 3072, 22)
                    // The Box fills the available space and centers its content vertically at the
                    // start edge, with fixed padding.
                    val boxModifier = LayoutFunctions.paddingDefault(Sizes.fillMaxSize, 20, 0.0f, 0.0f, 0.0f, 14)
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.centerStart, false)
                    val keyHash = comp.compoundKeyHash.hashCode()
                    val locals = comp.currentLocalMap()
                    val materialized = Materializer.materialize(comp, boxModifier)
                    val factory = NodeSetters.factory
                    // When the composer is inserting, a new layout node is built from the factory;
                    // otherwise the existing node is reused and only the updates below change it.
                    comp.startReusableNode()
                    if (comp.inserting) {
                        comp.createNode(factory)
                    } else {
                        comp.useNode()
                    }
                    ComposerUtilsKt.updateNode(boxPolicy, comp, NodeSetters.setMeasurePolicy)
                    ComposerUtilsKt.updateNode(locals, comp, NodeSetters.setLocals)
                    ComposerUtilsKt.updateKeyHash(comp, keyHash, NodeSetters.setKeyHash)
                    ComposerUtilsKt.reconcileNode(comp, NodeSetters.reconcile)
                    ComposerUtilsKt.updateNode(materialized, comp, NodeSetters.setModifier)
                    // Reading scale.value inside the modifier ties the circular reply surface to
                    // the animation, so each animated frame redraws it at the new scale.
                    Surfaces.surface(DrawModifiers.scale(EmptyModifier, (scale.value as Number).toFloat()), Shapes.circle,
                        ThemeColors.outline, 0L, 0.0f, 0.0f, null, ChatLambdaCache.ReplyButtonLambda, comp, 12583296, 120)
                    // Closes the Box node opened above; a missing end would leave the group
                    // structure unbalanced.
                    comp.end(true)
                }
            }
            KUnit }
        // Code 2 draws the auto-destruction setting row: a round icon badge, a title with
        // subtitle, and a chevron, with state holding the subtitle text.
        2 -> { val comp = composerArg as Composer; val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && comp.isSkipping) {
                comp.skipToGroupEnd()
            } else {
                val rowModifier = LayoutFunctions.padding(Sizes.fillMaxWidth, 16)
                val verticalAlignment = Alignments.centerVertically
                val subtitle = state as String
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.rowStart, verticalAlignment, comp, 48)
                val rowKeyHash = comp.compoundKeyHash.hashCode()
                val rowLocals = comp.currentLocalMap()
                val rowMaterialized = Materializer.materialize(comp, rowModifier)
                // The node factory and setters are fetched once and reused for all three nodes
                // this body emits: the Row, the badge Box and the text Column.
                val factory = NodeSetters.factory
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                ComposerUtilsKt.updateNode(rowPolicy, comp, setMeasurePolicy)
                val setLocals = NodeSetters.setLocals
                ComposerUtilsKt.updateNode(rowLocals, comp, setLocals)
                val setKeyHash = NodeSetters.setKeyHash
                ComposerUtilsKt.updateKeyHash(comp, rowKeyHash, setKeyHash)
                val reconcile = NodeSetters.reconcile
                ComposerUtilsKt.reconcileNode(comp, reconcile)
                val setModifier = NodeSetters.setModifier
                ComposerUtilsKt.updateNode(rowMaterialized, comp, setModifier)
                // Size comes before clip, and clip before background, so the 40 badge is filled as
                // a circle rather than a square.
                val badgeModifier = Backgrounds.background(
                    DrawModifiers.clip(Sizes.size(EmptyModifier, 40), Shapes.circle),
                    ColorUtils.color(4279047456L), ColorUtils.rectangle)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val boxKeyHash = comp.compoundKeyHash.hashCode()
                val boxLocals = comp.currentLocalMap()
                val boxMaterialized = Materializer.materialize(comp, badgeModifier)
                // The badge Box is nested in the Row and closed right after its icon, so the
                // spacer that follows is a child of the Row.
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                ComposerUtilsKt.updateNode(boxPolicy, comp, setMeasurePolicy)
                ComposerUtilsKt.updateNode(boxLocals, comp, setLocals)
                // Key hash and reconcile are pushed in one call, in the same order as the separate
                // steps used for the Row.
                NodeUpdates.updateKeyAndReconcile(boxKeyHash, comp, setKeyHash, comp, reconcile)
                ComposerUtilsKt.updateNode(boxMaterialized, comp, setModifier)
                val destructionIcon = Painters.painterResource(R.drawable.ic_destruction, comp)
                IconViews.iconPainter(destructionIcon, null, Sizes.size(EmptyModifier, 20), ThemeColors.white, comp, 3512, 0)
                comp.end(true)
                LayoutFunctions.spacer(comp, Sizes.width(EmptyModifier, 14))
                if (!(1.0f > 0.0)) {
                    i1.a_2.a("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill enabled makes the Column take all width left in the Row,
                // which pushes the chevron to the end.
                val weightModifier = WeightModifier(1.0f, true)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, Alignments.start, comp, 0)
                val columnKeyHash = comp.compoundKeyHash.hashCode()
                val columnLocals = comp.currentLocalMap()
                val columnMaterialized = Materializer.materialize(comp, weightModifier)
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                ComposerUtilsKt.updateNode(columnPolicy, comp, setMeasurePolicy)
                ComposerUtilsKt.updateNode(columnLocals, comp, setLocals)
                NodeUpdates.updateKeyAndReconcile(columnKeyHash, comp, setKeyHash, comp, reconcile)
                ComposerUtilsKt.updateNode(columnMaterialized, comp, setModifier)
                val textColor = ColorValue.white
                // The title uses full white at 14sp, while the subtitle below uses the same white
                // at half alpha and 12sp.
                TextViews.text("Auto-destruction", null, textColor, Units.sp(14), null, TextStyles.titleWeight, null, 0L, null,
                    0L, 0, false, 0, 0, null, comp, 200070, 0, 131026)
                LayoutFunctions.spacer(comp, Sizes.height(EmptyModifier, 2))
                TextViews.text(subtitle, null, ColorValue.withAlpha(0.5f, textColor), Units.sp(12), null, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, comp, 3456, 0, 131058)
                // Ends the text Column, so the chevron is placed as the next child of the Row.
                comp.end(true)
                val chevron = ComposeHelpers.chevronIcon()
                val chevronTint = ColorValue.withAlpha(0.5f, textColor)
                IconViews.iconVector(chevron, null, Sizes.size(EmptyModifier, 24), chevronTint, comp, 3504, 0)
                // Ends the Row opened at the start of this body.
                comp.end(true)
            }
            KUnit }
        // Code 3 draws the group details header from a GroupDetailsUiState: an avatar circle, the
        // group name, the member count, then a divider.
        3 -> { val comp = composerArg as Composer; val changed = (changedArg as Number).toInt()
            if ((changed and 0x11) == 16 && comp.isSkipping) {
                comp.skipToGroupEnd()
            } else {
                val columnModifier = LayoutFunctions.padding(Sizes.fillMaxWidth, 24)
                val horizontalAlignment = Alignments.centerHorizontally
                val uiState = state as GroupDetailsUiState
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.columnTop, horizontalAlignment, comp, 48)
                val keyHash = comp.compoundKeyHash.hashCode()
                val locals = comp.currentLocalMap()
                val materialized = Materializer.materialize(comp, columnModifier)
                val factory = NodeSetters.factory
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                ComposerUtilsKt.updateNode(columnPolicy, comp, NodeSetters.setMeasurePolicy)
                ComposerUtilsKt.updateNode(locals, comp, NodeSetters.setLocals)
                ComposerUtilsKt.updateKeyHash(comp, keyHash, NodeSetters.setKeyHash)
                ComposerUtilsKt.reconcileNode(comp, NodeSetters.reconcile)
                ComposerUtilsKt.updateNode(materialized, comp, NodeSetters.setModifier)
                // The 80 primary-colored circle gets its content from a lambda built around
                // ChatDialogContent with the same UI state, so the avatar follows that state.
                Surfaces.surface(Sizes.size(EmptyModifier, 80), Shapes.circle, ThemeColors.primary, 0L, 0.0f, 0.0f, null,
                    ComposableLambdaFactory.create(-670416288, ChatDialogContent(uiState, 3), comp), comp, 12583302, 120)
                LayoutFunctions.spacer(comp, Sizes.height(EmptyModifier, 16))
                val groupName = uiState.groupName
                // The headline style is read from the typography composition local at this point,
                // so a theme change recomposes this text.
                val headline = (comp.consume(TypographyLocals.local) as Typography).headlineMedium
                TextViews.text(groupName, null, ThemeColors.white, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    headline, comp, 384, 0, 65530)
                // A memberCount of 5 renders as "5 membres".
                TextViews.text("${uiState.memberCount} membres", null, ThemeColors.onSurfaceVariant, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, comp, 384, 0, 131066)
                comp.end(true)
                // The divider comes after the Column is closed, so it sits below the header and
                // not inside its padded column.
                Dividers.divider(null, 1, ThemeColors.outline, comp, 432, 1)
            }
            KUnit }
        // Code 4 draws the read-receipts settings row, with state holding the Android Context.
        4 -> { val comp = composerArg as Composer; val changed = (changedArg as Number).toInt()
            val context = state as Context
            if ((changed and 0x11) == 16 && comp.isSkipping) {
                comp.skipToGroupEnd()
            } else {
                // Collecting the preference as state subscribes this body, so a change to the
                // setting recomposes it with the new label.
                val enabledState = ComposerUtilsKt.collectAsState(PrivacyPrefs.readReceipts, comp)
                val icon = UiTextStyles.buttonStyle
                val sub = if (enabledState.value as Boolean) "Activés" else "Désactivés"
                comp.startReplaceGroup(1535106877)
                // The non-short-circuit or runs both checks on every pass, so each records its
                // value in its slot even when the first already reports a change.
                val invalid = comp.changedInstance(context) or comp.changed(enabledState)
                var onClick = comp.rememberedValue()
                // The click lambda is rebuilt when the context instance or the collected state
                // changed, or on the first pass when the slot still holds EMPTY; otherwise the
                // remembered one is reused.
                if (invalid || onClick === Slots.EMPTY) {
                    onClick = ClickLambda(20, context, enabledState)
                    comp.updateRememberedValue(onClick)
                }
                val onToggle = onClick as () -> KUnit
                comp.end(false)
                // The row gets the title, the "Activés"/"Désactivés" subtitle, the remembered
                // click handler, and a trailing toggle built from the same context and state.
                Logger2.settingsRow(icon, "Accusés de lecture", sub, onToggle,
                    ComposableLambdaFactory.create(107592044, ToggleLambda(4, context, enabledState), comp), comp, 24630)
            }
            KUnit }
        // Code 5 draws the pager tab indicator; here the receiver is the list of tab positions and
        // state is the PagerState, and there is no skip check.
        5 -> { val tabPositions = receiver as List<*>
            val comp = composerArg as Composer
            val selection = (state as PagerState).currentPage
            // With 3 tabs, page 2 draws under the third tab, and page 3 draws nothing instead of
            // indexing past the list.
            if (selection < tabPositions.size) {
                val position = tabPositions[selection] as TabPosition
                val offsetModifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(position) }
                TabIndicators.indicator(offsetModifier, 3, ThemeColors.accent, comp, 432, 0)
            }
            KUnit }
        // Code 6 draws the icon and label of an error screen's action button, chosen by the
        // ordinal of the error held in state.
        6 -> { val comp = composerArg as Composer; val changed = (changedArg as Number).toInt()
            val error = (state as AppErrorState).error
            if ((changed and 0x11) == 16 && comp.isSkipping) {
                comp.skipToGroupEnd()
            } else {
                // Ordinals 2 and 5 share the refresh icon, 3 gives settings, 4 login and 6
                // support, while 0, 1 and any other ordinal fall back to the check icon.
                val icon = when (error.ordinal) {
                    2 -> ComposeHelpers.refreshIcon()
                    3 -> MaterialIcons.settingsIcon()
                    4 -> AuthIcons.loginIcon()
                    5 -> ComposeHelpers.refreshIcon()
                    6 -> SupportIcons.supportIcon()
                    else -> MaterialIcons.checkIcon()
                }
                IconViews.iconVector(icon, null, Sizes.size(EmptyModifier, 18), 0L, comp, 432, 8)
                LayoutFunctions.spacer(comp, Sizes.width(EmptyModifier, 8))
                // Ordinal 2 gives "Réessayer" and 5 gives "Redémarrer"; any ordinal above 6 throws
                // NoWhenBranchMatchedException after the icon and spacer are already emitted.
                val confirmText = when (error.ordinal) {
                    0 -> "OK"
                    1 -> "Fermer"
                    2 -> "R\u00e9essayer"
                    3 -> "Param\u00e8tres"
                    4 -> "Se reconnecter"
                    5 -> "Red\u00e9marrer"
                    6 -> "Support"
                    else -> throw NoWhenBranchMatchedException()
                }
                TextViews.text(confirmText, null, 0L, Units.sp(14), null, TextStyles.titleWeight, null, 0L, null, 0L, 0, false,
                    0, 0, null, comp, 199680, 0, 131030)
            }
            KUnit }
        // Code 7 draws the inline error bar for the current snackbar; a null snackbar draws
        // nothing and has no skip check.
        7 -> { val comp = composerArg as Composer
            val item = state as SnackbarItem?
            if (item != null) {
                val message = item.visuals.message
                comp.startReplaceGroup(-1148959371)
                // The dismiss callback is keyed on the snackbar item, so a new snackbar gets a
                // fresh callback bound to that item, while the same item reuses the remembered
                // one.
                val invalid = comp.changed(item)
                var onDismiss = comp.rememberedValue()
                if (invalid || onDismiss === Slots.EMPTY) {
                    onDismiss = DismissLambda(item, 1)
                    comp.updateRememberedValue(onDismiss)
                }
                val dismiss = onDismiss as a_2
                comp.end(false)
                // The bar gets the snackbar's message, false for its second argument, and the
                // remembered dismiss callback.
                ErrorScreens.InlineErrorBar(message, false, dismiss, comp as r_2, 0)
            }
            KUnit }
        else -> throw IllegalArgumentException("ComposableLambda: no body for code $code")
    }
}
