/*
 * Renders five pieces of the conversation-deletion UI, chosen by variant. Variant 0 is a row with
 * a white dot and the name, 1 and the default are the confirmation body with a question and a
 * tinted warning box, 2 is a padded accent-coloured name, and 3 is a centred small name. Each
 * branch first checks the changed bits and may skip entirely. Otherwise it emits layout nodes by
 * hand: each node is started, then created or reused, then given its measure policy, composition
 * locals, key hash and modifier, and only after that are its children drawn.
 */
package app.chat;

import app.tasks.BackgroundModifier;
import base.Unit;
import draw.ClipModifier;
import font.TextStyles;
import functions.Function2;
import graphics.ColorConstants;
import graphics.ColorUtils;
import helpers.CloseHelper;
import helpers.CollectionStringUtils;
import layout.Arrangements;
import layout.BoxLayoutHelper;
import layout.ColumnLayoutHelper;
import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.PaddingProvider;
import layout.Paddings;
import layout.RowScopeHelper;
import app.ui.compose.AppTextButton;
import app.ui.compose.ButtonComposer;
import measure.MeasurePolicy;
import modifier.Alignments;
import modifier.Modifier2;
import modifier.ModifierCompanion;
import modifier.ModifierMaterializer;
import node.ComposeNodeFactory;
import node.UiNode;
import node.UiNodeOps;
import runtime.Composer;
import runtime.ComposerUtilsKt;
import runtime.CompositionLocalMap;
import shape.Shapes;
import textstyle.TextAlignment;
import app.ui.theme.ThemeColors;
import units.TextUnits;

public final class DeleteConversationDialog implements Function2 {
    /**
     * Each branch draws this name; in branch 1 and the default it is concatenated into the
     * question, so a null there prints as "null".
     */
    public final String conversationName;
    /**
     * Only 0 to 3 have their own branches, so any other value, such as 4 or -1, falls to the
     * default layout tinted with the danger colour.
     */
    public final int variant;

    public DeleteConversationDialog(String conversationName, int variant) {
        this.variant = variant;
        this.conversationName = conversationName;
    }

    public @Override Object invoke(Object composer, Object changed) {
        switch (variant) {
    case 0:
        Composer composer2 = (Composer) composer;
        // Skips when the low two bits of changed are exactly 2 and the composer allows skipping.
        // For example, changed 2 or 6 gives 2 and may skip, while 3 or 0 always draws.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) composer2.skipToGroupEnd();
        else {
            // Pads the row by 8 horizontally and 4 vertically.
            Modifier2 modifier = Paddings.paddingSymmetric(ModifierCompanion.instance, 8, 4);
            RowScopeHelper rowScope = BoxLayoutHelper.rowMeasurePolicy(Arrangements.spacedBy(4), Alignments.centerVertically, composer2, 54);
            // Long.hashCode folds the 64-bit compound key into an int by xoring its two halves, so
            // 0x0000000100000002 becomes 1 ^ 2 = 3.
            int keyHash = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
            Modifier2 modifierChain = ModifierMaterializer.materialize(composer2, modifier);
            UiNode.companion.getClass();
            ComposeNodeFactory nodeFactory = UiNodeOps.nodeFactory;
            // The node must be started, then created on first composition (inserting) or reused on
            // recomposition, before any setter below runs, because the setters act on that current
            // node.
            composer2.startReusableNode();
            if (composer2.inserting) composer2.createNode(nodeFactory);
            else composer2.useNode();
            // Every node in this class gets its measure policy, locals, key hash, node check and
            // modifier in this same order.
            ComposerUtilsKt.set(rowScope, composer2, UiNodeOps.setMeasurePolicy);
            ComposerUtilsKt.set(localMap, composer2, UiNodeOps.setLocalMap);
            ComposerUtilsKt.updateKeyHash(composer2, keyHash, UiNodeOps.setKeyHash);
            ComposerUtilsKt.runNodeCheck(composer2, UiNodeOps.nodeCheck);
            ComposerUtilsKt.set(modifierChain, composer2, UiNodeOps.setModifier);

            // Builds a 6-unit circle. Size and clip come before the background, so the white fill
            // drawn with the rectangle shape still shows as a round dot.
            Modifier2 badgeModifier = ClipModifier.clip(PaddingProvider.size(ModifierCompanion.instance, 6), Shapes.circle);
            ColumnLayoutHelper.box(BackgroundModifier.background(badgeModifier, ColorUtils.white, ColorConstants.rectangle), composer2, 0);
            AppTextButton.text(this.conversationName, null, ColorUtils.white, TextUnits.sp(11), null, TextStyles.semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 200064, 0, 131026);
            // Closes the row opened above, after its two children: the dot and the name.
            composer2.end(true);
        }
        break;
    case 1:
        Composer composer3 = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && composer3.getSkipping()) composer3.skipToGroupEnd();
        else {
            // A vertical stack with 12 spacing and start alignment. In this branch the column
            // wraps its content, whereas the default branch fills the width.
            ColumnPolicy colPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(12), Alignments.start, composer3, 6);
            int keyHash = Long.hashCode(composer3.compoundKeyHash);
            CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
            Modifier2 modifier = ModifierMaterializer.materialize(composer3, ModifierCompanion.instance);
            UiNode.companion.getClass();
            ComposeNodeFactory nodeFactory = UiNodeOps.nodeFactory;
            composer3.startReusableNode();
            if (composer3.inserting) composer3.createNode(nodeFactory);
            else composer3.useNode();
            ComposerUtilsKt.set(colPolicy, composer3, UiNodeOps.setMeasurePolicy);
            ComposerUtilsKt.set(localMap, composer3, UiNodeOps.setLocalMap);
            ComposerUtilsKt.updateKeyHash(composer3, keyHash, UiNodeOps.setKeyHash);
            ComposerUtilsKt.runNodeCheck(composer3, UiNodeOps.nodeCheck);
            ComposerUtilsKt.set(modifier, composer3, UiNodeOps.setModifier);

            // The confirmation question, with the conversation name embedded.
            String msg = "Êtes-vous sûr de vouloir supprimer cette conversation avec " + this.conversationName + " ?";
            AppTextButton.text(msg, null, ColorUtils.withAlpha(0.8f, ColorUtils.white), TextUnits.sp(14), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3456, 0, 131058);

            // This one colour tints the box at 15% alpha as well as the icon and the warning text,
            // so changing it recolours all three.
            long offWhite = ThemeColors.caution;
            // The background takes the rounded(8) shape directly, with no clip. Padding of 12
            // comes after the background, so the tint also covers the padded area around the
            // content.
            Modifier2 containerModifier = Paddings.padding(BackgroundModifier.background(PaddingProvider.fillMaxWidth, ColorUtils.withAlpha(0.15f, offWhite), Shapes.rounded(8)), 12);
            MeasurePolicy columnPolicy = ColumnLayoutHelper.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash2 = Long.hashCode(composer3.compoundKeyHash);
            CompositionLocalMap localMap2 = composer3.getCurrentCompositionLocalMap();
            Modifier2 modifierChain2 = ModifierMaterializer.materialize(composer3, containerModifier);
            composer3.startReusableNode();
            // Reuses the nodeFactory fetched for the outer column.
            if (composer3.inserting) composer3.createNode(nodeFactory);
            else composer3.useNode();
            ComposerUtilsKt.set(columnPolicy, composer3, UiNodeOps.setMeasurePolicy);
            ComposerUtilsKt.set(localMap2, composer3, UiNodeOps.setLocalMap);
            // For this box, the key hash and node check go through one helper instead of the two
            // separate calls used for the outer node.
            CollectionStringUtils.updateKeyed(keyHash2, composer3, UiNodeOps.setKeyHash, composer3, UiNodeOps.nodeCheck);
            ComposerUtilsKt.set(modifierChain2, composer3, UiNodeOps.setModifier);

            // Places the icon and the warning text side by side, 8 apart and aligned to the top.
            RowScopeHelper rowPolicy = BoxLayoutHelper.rowMeasurePolicy(Arrangements.spacedBy(8), Alignments.top, composer3, 54);
            int keyHash3 = Long.hashCode(composer3.compoundKeyHash);
            CompositionLocalMap localMap3 = composer3.getCurrentCompositionLocalMap();
            Modifier2 modifier2 = ModifierMaterializer.materialize(composer3, ModifierCompanion.instance);
            composer3.startReusableNode();
            if (composer3.inserting) composer3.createNode(nodeFactory);
            else composer3.useNode();
            ComposerUtilsKt.set(rowPolicy, composer3, UiNodeOps.setMeasurePolicy);
            ComposerUtilsKt.set(localMap3, composer3, UiNodeOps.setLocalMap);
            CollectionStringUtils.updateKeyed(keyHash3, composer3, UiNodeOps.setKeyHash, composer3, UiNodeOps.nodeCheck);
            ComposerUtilsKt.set(modifier2, composer3, UiNodeOps.setModifier);

            // Draws an 18-unit close icon tinted with the caution colour.
            ButtonComposer.icon(CloseHelper.closeIcon(), null, PaddingProvider.size(ModifierCompanion.instance, 18), offWhite, composer3, 3504, 0);
            // The warning text is 12sp with a 16sp line height.
            AppTextButton.text("Cette action est irréversible. Tous les messages, fichiers et médias partagés seront définitivement supprimés.", null, offWhite, TextUnits.sp(12), null, null, null, 0L, null, TextUnits.sp(16), 0, false, 0, 0, null, composer3, 3462, 6, 130034);
            // This branch opens three nodes (column, box and row) and closes none of them with
            // end(true); this call does the closing.
            CollectionStringUtils.finishSection(composer3, true, true, true);
        }
        break;
    case 2:
        Composer composer4 = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && composer4.getSkipping()) composer4.skipToGroupEnd();
        else {
            Modifier2 containerModifier = Paddings.paddingSymmetric(ModifierCompanion.instance, 16, 6);
            // This is the only branch that emits no node of its own. The text carries its 16 by 6
            // padding modifier directly and uses TextAlignment(3).
            AppTextButton.text(this.conversationName, containerModifier, ThemeColors.accent, TextUnits.sp(12), null, TextStyles.medium, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer4, 200112, 0, 130512);
        }
        break;
    case 3:
        Composer composer5 = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && composer5.getSkipping()) composer5.skipToGroupEnd();
        else {
            // A box with centre alignment that wraps the name.
            MeasurePolicy columnPolicy = ColumnLayoutHelper.boxMeasurePolicy(Alignments.center, false);
            int keyHash = Long.hashCode(composer5.compoundKeyHash);
            CompositionLocalMap localMap = composer5.getCurrentCompositionLocalMap();
            Modifier2 modifier = ModifierMaterializer.materialize(composer5, ModifierCompanion.instance);
            UiNode.companion.getClass();
            ComposeNodeFactory nodeFactory = UiNodeOps.nodeFactory;
            composer5.startReusableNode();
            if (composer5.inserting) composer5.createNode(nodeFactory);
            else composer5.useNode();
            ComposerUtilsKt.set(columnPolicy, composer5, UiNodeOps.setMeasurePolicy);
            ComposerUtilsKt.set(localMap, composer5, UiNodeOps.setLocalMap);
            ComposerUtilsKt.updateKeyHash(composer5, keyHash, UiNodeOps.setKeyHash);
            ComposerUtilsKt.runNodeCheck(composer5, UiNodeOps.nodeCheck);
            ComposerUtilsKt.set(modifier, composer5, UiNodeOps.setModifier);
            // Draws the name at 10sp, semi-bold, in the onBadge colour, with letter spacing of
            // -0.5em.
            AppTextButton.text(this.conversationName, null, ThemeColors.onBadge, TextUnits.sp(10), null, TextStyles.semiBold, null, TextUnits.em(-0.5d), null, 0L, 0, false, 0, 0, null, composer5, 200064, 0, 130898);
            composer5.end(true);
        }
        break;
    default:
        Composer composer6 = (Composer) composer;
        if ((((Number) changed).intValue() & 3) == 2 && composer6.getSkipping()) composer6.skipToGroupEnd();
        else {
            // fillMaxWidth serves twice: as the column's modifier and as the base of the warning
            // box modifier below.
            Modifier2 modifier = PaddingProvider.fillMaxWidth;
            ColumnPolicy colPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(12), Alignments.start, composer6, 6);
            int keyHash = Long.hashCode(composer6.compoundKeyHash);
            CompositionLocalMap localMap = composer6.getCurrentCompositionLocalMap();
            Modifier2 modifierChain = ModifierMaterializer.materialize(composer6, modifier);
            UiNode.companion.getClass();
            ComposeNodeFactory nodeFactory = UiNodeOps.nodeFactory;
            composer6.startReusableNode();
            if (composer6.inserting) composer6.createNode(nodeFactory);
            else composer6.useNode();
            ComposerUtilsKt.set(colPolicy, composer6, UiNodeOps.setMeasurePolicy);
            ComposerUtilsKt.set(localMap, composer6, UiNodeOps.setLocalMap);
            ComposerUtilsKt.updateKeyHash(composer6, keyHash, UiNodeOps.setKeyHash);
            ComposerUtilsKt.runNodeCheck(composer6, UiNodeOps.nodeCheck);
            ComposerUtilsKt.set(modifierChain, composer6, UiNodeOps.setModifier);

            String msg = "Êtes-vous sûr de vouloir supprimer cette conversation avec " + this.conversationName + " ?";
            AppTextButton.text(msg, null, ColorUtils.withAlpha(0.8f, ColorUtils.white), TextUnits.sp(14), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 3456, 0, 131058);

            // Unlike branch 1, this box is clipped to rounded(8) first and then filled with a
            // rectangle-shaped background, so the clip is what rounds the tint.
            Modifier2 warningModifier = ClipModifier.clip(modifier, Shapes.rounded(8));
            // Here the danger colour tints the box, icon and text, where branch 1 uses caution.
            long warningColor = ThemeColors.danger;
            Modifier2 containerModifier = Paddings.padding(BackgroundModifier.background(warningModifier, ColorUtils.withAlpha(0.15f, warningColor), ColorConstants.rectangle), 12);
            MeasurePolicy columnPolicy = ColumnLayoutHelper.boxMeasurePolicy(Alignments.topStart, false);
            int keyHash2 = Long.hashCode(composer6.compoundKeyHash);
            CompositionLocalMap localMap2 = composer6.getCurrentCompositionLocalMap();
            Modifier2 modifierChain2 = ModifierMaterializer.materialize(composer6, containerModifier);
            composer6.startReusableNode();
            if (composer6.inserting) composer6.createNode(nodeFactory);
            else composer6.useNode();
            ComposerUtilsKt.set(columnPolicy, composer6, UiNodeOps.setMeasurePolicy);
            ComposerUtilsKt.set(localMap2, composer6, UiNodeOps.setLocalMap);
            CollectionStringUtils.updateKeyed(keyHash2, composer6, UiNodeOps.setKeyHash, composer6, UiNodeOps.nodeCheck);
            ComposerUtilsKt.set(modifierChain2, composer6, UiNodeOps.setModifier);

            RowScopeHelper rowPolicy = BoxLayoutHelper.rowMeasurePolicy(Arrangements.spacedBy(8), Alignments.top, composer6, 54);
            int keyHash3 = Long.hashCode(composer6.compoundKeyHash);
            CompositionLocalMap localMap3 = composer6.getCurrentCompositionLocalMap();
            Modifier2 modifier2 = ModifierMaterializer.materialize(composer6, ModifierCompanion.instance);
            composer6.startReusableNode();
            if (composer6.inserting) composer6.createNode(nodeFactory);
            else composer6.useNode();
            ComposerUtilsKt.set(rowPolicy, composer6, UiNodeOps.setMeasurePolicy);
            ComposerUtilsKt.set(localMap3, composer6, UiNodeOps.setLocalMap);
            CollectionStringUtils.updateKeyed(keyHash3, composer6, UiNodeOps.setKeyHash, composer6, UiNodeOps.nodeCheck);
            ComposerUtilsKt.set(modifier2, composer6, UiNodeOps.setModifier);

            ButtonComposer.icon(CloseHelper.closeIcon(), null, PaddingProvider.size(ModifierCompanion.instance, 18), warningColor, composer6, 3504, 0);
            AppTextButton.text("Cette action est irréversible. Tous les messages, fichiers et médias partagés seront définitivement supprimés.", null, warningColor, TextUnits.sp(12), null, null, null, 0L, null, TextUnits.sp(16), 0, false, 0, 0, null, composer6, 3462, 6, 130034);
            // Closes the column, box and row opened in this branch, as in branch 1.
            CollectionStringUtils.finishSection(composer6, true, true, true);
        }
        break;
}
        return Unit.INSTANCE;
    }
}
