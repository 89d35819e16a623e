/*
 * Draws the body of an attachments-storage screen inside a scaffold: a header row, a tab row tied
 * to a pager, then either the pager or a loading spinner, an optional delete-confirmation dialog,
 * and a dimmed box shown while deletion runs. Every branch reads the same observed StorageUiState
 * through uiState, so the selection, loading and deleting flags decide which pieces are emitted on
 * each pass. Click handlers are kept in the composer's remembered slots and rebuilt only when the
 * values they capture change. Each node is emitted by one fixed sequence: start, create or reuse,
 * four property updates, children, end. Every start must be matched by an end in reverse order.
 */
package app.attachments

import app.messages.MessageSelectionViewModel
import app.messages.StorageUiState
import composeutil.NodeHelpers
import composeutil.ViewModelCallback
import core.UnitValue
import draw.ClipModifiers
import foundation.ModifierExtensions
import functions.Callback0
import functions.Callback3
import graphics.ColorConstants
import graphics.ColorValues
import graphics.SolidFill
import helpers.ComposerEnds
import icons.FilledIcons
import kotlinx.coroutines.CoroutineScope
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContentPadding
import layout.LayoutModifiers
import layout.ModifierChain
import layout.RowPolicies
import layout.RowScopeModifiers
import material.DialogElement
import material.IconElement
import material.ProgressElement
import material.TabRowElement
import material.TextElement
import navicons.CloseIcons
import navigation.ForwardingAction
import node.NodeOps
import pager.PagerParts
import pagerstate.PageTracker
import runtime.ComposerMarkers
import runtime.IntHolder
import runtime.MutableObservedState
import runtime.NodeUpdater
import runtime.ObservedState
import runtime.UiComposer
import settings.FlagAction
import shapes.Shapes
import storage.ConfirmDeleteButton
import storage.PagedListAction
import storage.StateButton
import storage.StateText
import tabs.PagerStateContent
import tabs.ViewModelStateContent
import text.TextWeight
import app.ui.theme.ThemeColors
import app.async.Alignments
import app.async.ButtonScope
import app.async.ModifierMaterializer
import units.TextUnits
import vector.VectorDefaults
import vector.VectorIconBuilder
import vectorpath.PathCommands
import java.util.Locale

/**
 * Composable body passed as a three-argument callback. The scaffold supplies content padding, the
 * composer and a change bitmask, and invoke emits the whole screen. The constructor values are
 * captured once. pagerState, viewModel, tabs, scope and uiState are shared by the header, the tab
 * row and the pager, so all three act on one page and one selection state.
 */
class AttachmentsScaffoldContent(
    val pagerState: PageTracker,
    val viewModel: MessageSelectionViewModel,
    val onBack: Callback0,
    uiState: MutableObservedState,
    val tabs: List<*>,
    val showDeleteDialog: MutableObservedState,
    val title: String,
    val scope: CoroutineScope,
    val targetId: String
) : Callback3 {
    /**
     * Exposes the mutable holder passed in under the read-only ObservedState type. Every read
     * below goes through value, so each check sees the state current at that point of the pass.
     */
    val uiState: ObservedState = uiState

    /**
     * Always returns UnitValue.INSTANCE. Its real work is the sequence of calls it makes on the
     * composer.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // The three arguments arrive untyped and are cast. A caller passing other types gets a
        // ClassCastException before anything is emitted.
        val paddingValues = first as ContentPadding
        val composer = second as UiComposer
        val changed = (third as Number).toInt()
        val centerAlignment = Alignments.CENTER
        // nothing to recompose when the padding is unchanged and the group can be skipped
        if (((if (changed and 6 == 0) changed or (if (composer.changed(paddingValues)) 4 else 2) else changed) and 0x13) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // fillSize is reused for the root column, the loading box, the pager and the deleting
            // box, so changing it resizes all four.
            val fillSize = ModifierChain.FILL_SIZE
            // The chain applies fill size first, then the scaffold padding, then a further insets
            // padding step. Content therefore sits inside both paddings.
            val columnModifier = LayoutModifiers.insetsPadding(LayoutModifiers.padding(fillSize, paddingValues))
            val top = Arrangements.TOP
            val start = Alignments.START
            // The root column stacks its children from the top with start alignment. It holds the
            // header row, the tab row and the content area.
            val columnPolicy = ColumnPolicies.create(top, start, composer, 0)
            // Hash, locals and the materialized modifier are read before startReusableNode. Every
            // node block below keeps this same order.
            val columnHash = composer.compoundKeyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = NodeOps.FACTORY
            // On first composition inserting is true and a new node is made from the factory. On
            // later passes the existing node is used, and the four set calls below apply the
            // policy, locals, key hash and modifier to it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = NodeOps.SET_MEASURE_POLICY
            NodeUpdater.set(columnPolicy, composer, setPolicy)
            val setLocals = NodeOps.SET_LOCALS
            NodeUpdater.set(columnLocals, composer, setLocals)
            val setKeyHash = NodeOps.SET_KEY_HASH
            NodeUpdater.setKeyHash(composer, columnHash, setKeyHash)
            val onReuse = NodeOps.ON_REUSE
            NodeUpdater.verify(composer, onReuse)
            val setModifier = NodeOps.SET_MODIFIER
            NodeUpdater.set(columnMaterialized, composer, setModifier)

            // header row
            val fillWidth = ModifierChain.FILL_WIDTH
            // outerPadding and gap are reused beyond the header padding. gap also sizes the
            // horizontal spacers in the header and the vertical spacer in the deleting box.
            // outerPadding is also the corner radius of the dialog shape.
            val outerPadding = 16f
            val gap = 12f
            val headerModifier = LayoutModifiers.paddingSymmetric(fillWidth, outerPadding, gap)
            val centerVertically = Alignments.CENTER_VERTICALLY
            // The header row starts at the row's start edge and centers its children vertically.
            val rowPolicy = RowPolicies.create(Arrangements.START, centerVertically, composer, 48)
            val rowHash = composer.compoundKeyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(rowPolicy, composer, setPolicy)
            NodeUpdater.set(rowLocals, composer, setLocals)
            NodeHelpers.applyKeyHash(rowHash, composer, setKeyHash, composer, onReuse)
            NodeUpdater.set(rowMaterialized, composer, setModifier)
            // These locals pin the fields once per pass, so every remembered action and lambda
            // below captures the same instances.
            val state = uiState
            val isSelecting = (state.value as StorageUiState).isSelectionMode
            val model = viewModel
            val rectShape = ColorConstants.RECTANGLE
            val empty = ComposerMarkers.EMPTY
            val dialogState = showDeleteDialog
            val base = ButtonScope.EMPTY
            val pages = pagerState
            val tabList = tabs
            // Selection mode swaps the whole header content. Each branch is wrapped in its own
            // replace group with a distinct key, so switching modes drops one branch's slots
            // instead of matching them against the other's.
            if (isSelecting) {
                composer.startReplaceGroup(1852269989)
                val buttonSize = 40f
                // base is the plain modifier that every child modifier chain in the header and the
                // deleting box starts from. Buttons are 40-unit circles.
                val cancelSize = ModifierChain.size(base, buttonSize)
                val circle = Shapes.CIRCLE
                val cancelBackground = ModifierExtensions.background(ClipModifiers.clip(cancelSize, circle), ColorConstants.color(4279903026L), rectShape)
                composer.startReplaceGroup(336852178)
                // Remember pattern: the stored slot is compared with the empty marker to catch the
                // first pass. changedInstance(model) forces a new ViewModelCallback when the view
                // model object is replaced, so the cancel click never goes to an old model.
                val viewModelChanged = composer.changedInstance(model)
                var cancelAction = composer.rememberedValue()
                if (viewModelChanged || cancelAction === empty) {
                    cancelAction = ViewModelCallback(model, 20)
                    composer.updateRememberedValue(cancelAction)
                }
                val onCancel = cancelAction as Callback0
                composer.end(false)
                val cancelModifier = ModifierExtensions.clickable(cancelBackground, false, null, onCancel, 15)
                val cancelPolicy = BoxPolicies.create(centerAlignment, false)
                val cancelHash = composer.compoundKeyHash.hashCode()
                val cancelLocals = composer.currentLocals()
                val cancelMaterialized = ModifierMaterializer.materialize(composer, cancelModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(cancelPolicy, composer, setPolicy)
                NodeUpdater.set(cancelLocals, composer, setLocals)
                NodeHelpers.applyKeyHash(cancelHash, composer, setKeyHash, composer, onReuse)
                NodeUpdater.set(cancelMaterialized, composer, setModifier)
                val cancelIcon = CloseIcons.closeIcon()
                val white = ColorValues.WHITE
                // The cancel icon is 24 units, centered in its 40-unit circular box. The label
                // string is its content description.
                IconElement.render(cancelIcon, "Annuler", ModifierChain.size(base, 24f), white, composer, 3504, 0)
                composer.end(true)
                LayoutModifiers.spacer(composer, ModifierChain.width(base, gap))
                // The count comes from selectedIds.size at this pass. Three selected ids give "3
                // sélectionné(s)"; an empty set still shows "0 sélectionné(s)".
                val countText = "${(state.value as StorageUiState).selectedIds.size} sélectionné(s)"
                val strong = TextWeight.STRONG
                val headerSize = TextUnits.sp(18)
                // The count text is the only child in this branch given the row-scope weighted
                // modifier. It uses 18 sp and the strong weight.
                TextElement.render(countText, RowScopeModifiers.weighted(), white, headerSize, null, strong, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0,
                        131024)
                val selectAllClip = ClipModifiers.clip(ModifierChain.size(base, buttonSize), circle)
                val accent = ThemeColors.ACCENT
                val selectAllBackground = ModifierExtensions.background(selectAllClip, ColorValues.withAlpha(0.15f, accent), rectShape)
                composer.startReplaceGroup(336888359)
                // The select-all action is keyed on the pager state and the view model. A change
                // to either rebuilds the PagedListAction so it captures the current instances.
                val selectAllChanged = composer.changed(pages) or composer.changedInstance(model)
                var selectAllAction = composer.rememberedValue()
                if (selectAllChanged || selectAllAction === empty) {
                    selectAllAction = PagedListAction(tabList, pages, model, 20)
                    composer.updateRememberedValue(selectAllAction)
                }
                val onSelectAll = selectAllAction as Callback0
                composer.end(false)
                val selectAllModifier = ModifierExtensions.clickable(selectAllBackground, false, null, onSelectAll, 15)
                val selectAllPolicy = BoxPolicies.create(centerAlignment, false)
                val selectAllHash = composer.compoundKeyHash.hashCode()
                val selectAllLocals = composer.currentLocals()
                val selectAllMaterialized = ModifierMaterializer.materialize(composer, selectAllModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(selectAllPolicy, composer, setPolicy)
                NodeUpdater.set(selectAllLocals, composer, setLocals)
                NodeHelpers.applyKeyHash(selectAllHash, composer, setKeyHash, composer, onReuse)
                NodeUpdater.set(selectAllMaterialized, composer, setModifier)
                // the select-all icon is built once and cached
                var selectAllIcon = FilledIcons.cachedSelectAll
                if (selectAllIcon == null) {
                    // The builder uses a 24 by 24 size and viewport. The commands below form a run
                    // of closed subpaths, all filled with solid black.
                    val builder = VectorIconBuilder("Filled.SelectAll", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.FILL_TYPE
                    val fill = SolidFill(ColorValues.BLACK)
                    val path = PathCommands(2)
                    path.moveTo(3.0f, 5.0f)
                    path.horizontalLineRelative(2.0f)
                    path.lineTo(5.0f, 3.0f)
                    path.curveRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.close()
                    path.moveTo(3.0f, 13.0f)
                    path.horizontalLineRelative(2.0f)
                    path.verticalLineRelative(-2.0f)
                    path.lineTo(3.0f, 11.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(7.0f, 21.0f)
                    path.horizontalLineRelative(2.0f)
                    path.verticalLineRelative(-2.0f)
                    path.lineTo(7.0f, 19.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(3.0f, 9.0f)
                    path.horizontalLineRelative(2.0f)
                    path.lineTo(5.0f, 7.0f)
                    path.lineTo(3.0f, 7.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(13.0f, 3.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(2.0f)
                    path.horizontalLineRelative(2.0f)
                    path.lineTo(13.0f, 3.0f)
                    path.close()
                    path.moveTo(19.0f, 3.0f)
                    path.verticalLineRelative(2.0f)
                    path.horizontalLineRelative(2.0f)
                    path.curveRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    path.moveTo(5.0f, 21.0f)
                    path.verticalLineRelative(-2.0f)
                    path.lineTo(3.0f, 19.0f)
                    path.curveRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.close()
                    path.moveTo(3.0f, 17.0f)
                    path.horizontalLineRelative(2.0f)
                    path.verticalLineRelative(-2.0f)
                    path.lineTo(3.0f, 15.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(9.0f, 3.0f)
                    path.lineTo(7.0f, 3.0f)
                    path.verticalLineRelative(2.0f)
                    path.horizontalLineRelative(2.0f)
                    path.lineTo(9.0f, 3.0f)
                    path.close()
                    path.moveTo(11.0f, 21.0f)
                    path.horizontalLineRelative(2.0f)
                    path.verticalLineRelative(-2.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(19.0f, 13.0f)
                    path.horizontalLineRelative(2.0f)
                    path.verticalLineRelative(-2.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(19.0f, 21.0f)
                    path.curveRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(19.0f, 9.0f)
                    path.horizontalLineRelative(2.0f)
                    path.lineTo(21.0f, 7.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(19.0f, 17.0f)
                    path.horizontalLineRelative(2.0f)
                    path.verticalLineRelative(-2.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(15.0f, 21.0f)
                    path.horizontalLineRelative(2.0f)
                    path.verticalLineRelative(-2.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(15.0f, 5.0f)
                    path.horizontalLineRelative(2.0f)
                    path.lineTo(17.0f, 3.0f)
                    path.horizontalLineRelative(-2.0f)
                    path.verticalLineRelative(2.0f)
                    path.close()
                    path.moveTo(7.0f, 17.0f)
                    path.horizontalLineRelative(10.0f)
                    path.lineTo(17.0f, 7.0f)
                    path.lineTo(7.0f, 7.0f)
                    path.verticalLineRelative(10.0f)
                    path.close()
                    path.moveTo(9.0f, 9.0f)
                    path.horizontalLineRelative(6.0f)
                    path.verticalLineRelative(6.0f)
                    path.lineTo(9.0f, 15.0f)
                    path.lineTo(9.0f, 9.0f)
                    path.close()
                    // All subpaths go in with a single addPath call, so they share one fill.
                    // build() then produces the icon stored in the cache slot.
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    selectAllIcon = builder.build()
                    FilledIcons.cachedSelectAll = selectAllIcon
                }
                val smallIconSize = 20f
                // The select-all and delete icons are 20 units, smaller than the 24-unit cancel
                // and back icons, but sit in the same 40-unit circles. They are drawn in the
                // accent and danger colors.
                IconElement.render(selectAllIcon, "Tout sélectionner", ModifierChain.size(base, smallIconSize), accent, composer, 3504, 0)
                composer.end(true)
                LayoutModifiers.spacer(composer, ModifierChain.width(base, 8f))
                val deleteClip = ClipModifiers.clip(ModifierChain.size(base, buttonSize), circle)
                val danger = ThemeColors.DANGER
                val deleteBackground = ModifierExtensions.background(deleteClip, ColorValues.withAlpha(0.15f, danger), rectShape)
                composer.startReplaceGroup(336918984)
                var deleteAction = composer.rememberedValue()
                // The delete action captures only dialogState, a val of this instance. With no
                // change check, the FlagAction is created on the first pass and reused on every
                // later one.
                if (deleteAction === empty) {
                    deleteAction = FlagAction(dialogState, 25)
                    composer.updateRememberedValue(deleteAction)
                }
                val onDelete = deleteAction as Callback0
                composer.end(false)
                val deleteModifier = ModifierExtensions.clickable(deleteBackground, false, null, onDelete, 15)
                val deletePolicy = BoxPolicies.create(centerAlignment, false)
                val deleteHash = composer.compoundKeyHash.hashCode()
                val deleteLocals = composer.currentLocals()
                val deleteMaterialized = ModifierMaterializer.materialize(composer, deleteModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(deletePolicy, composer, setPolicy)
                NodeUpdater.set(deleteLocals, composer, setLocals)
                NodeHelpers.applyKeyHash(deleteHash, composer, setKeyHash, composer, onReuse)
                NodeUpdater.set(deleteMaterialized, composer, setModifier)
                IconElement.render(FilledIcons.deleteIcon(), "Supprimer", ModifierChain.size(base, smallIconSize), danger, composer, 3504, 0)
                composer.end(true)
                // Closes the replace group that wraps the selection branch. The row node itself is
                // closed after both branches rejoin.
                composer.end(false)
            } else {
                composer.startReplaceGroup(1855051619)
                val backBackground = ModifierExtensions.background(ClipModifiers.clip(ModifierChain.size(base, 40f), Shapes.CIRCLE), ColorConstants.color(4279903026L), rectShape)
                composer.startReplaceGroup(336942718)
                val backCallback = onBack
                // The back action is rebuilt whenever a different onBack instance arrives, so the
                // click always forwards to the current callback.
                val backChanged = composer.changed(backCallback)
                var backAction = composer.rememberedValue()
                if (backChanged || backAction === empty) {
                    backAction = ForwardingAction(2, backCallback)
                    composer.updateRememberedValue(backAction)
                }
                val onBackClick = backAction as Callback0
                composer.end(false)
                val backModifier = ModifierExtensions.clickable(backBackground, false, null, onBackClick, 15)
                val backPolicy = BoxPolicies.create(centerAlignment, false)
                val backHash = composer.compoundKeyHash.hashCode()
                val backLocals = composer.currentLocals()
                val backMaterialized = ModifierMaterializer.materialize(composer, backModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(backPolicy, composer, setPolicy)
                NodeUpdater.set(backLocals, composer, setLocals)
                NodeHelpers.applyKeyHash(backHash, composer, setKeyHash, composer, onReuse)
                NodeUpdater.set(backMaterialized, composer, setModifier)
                val backIcon = PagerParts.backIcon()
                val white = ColorValues.WHITE
                IconElement.render(backIcon, "Retour", ModifierChain.size(base, 24f), white, composer, 3504, 0)
                composer.end(true)
                LayoutModifiers.spacer(composer, ModifierChain.width(base, gap))
                // title and storage usage
                val titleColumnModifier = RowScopeModifiers.weighted()
                val titleColumnPolicy = ColumnPolicies.create(top, start, composer, 0)
                val titleColumnHash = composer.compoundKeyHash.hashCode()
                val titleColumnLocals = composer.currentLocals()
                val titleColumnMaterialized = ModifierMaterializer.materialize(composer, titleColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(titleColumnPolicy, composer, setPolicy)
                NodeUpdater.set(titleColumnLocals, composer, setLocals)
                NodeHelpers.applyKeyHash(titleColumnHash, composer, setKeyHash, composer, onReuse)
                NodeUpdater.set(titleColumnMaterialized, composer, setModifier)
                val strong = TextWeight.STRONG
                val headerSize = TextUnits.sp(18)
                val textBody = title
                TextElement.render(textBody, null, white, headerSize, null, strong, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 200064, 3120, 120786)
                composer.startReplaceGroup(1741353432)
                // The storage line is skipped while loading. It is also skipped when the total is
                // zero, so an empty store shows no size text at all.
                if (!(state.value as StorageUiState).isLoading) {
                    val mediaBytes = (state.value as StorageUiState).mediaBytes
                    val totalBytes = (state.value as StorageUiState).otherBytes + mediaBytes
                    if (totalBytes > 0L) {
                        // Units step by 1024. For example, 1,572,864 bytes gives 1536 KB, 1.5 MB
                        // and about 0.0015 GB, so the MB branch prints "1.5 MB utilisés". 500
                        // bytes gives about 0.49 KB, which the %.0f format rounds to "0 KB
                        // utilisés".
                        val kilobytes = totalBytes / 1024.0
                        val megabytes = kilobytes / 1024.0
                        val gigabytes = megabytes / 1024.0
                        // Locale.US keeps the decimal separator a dot on any device locale. The
                        // line is white at half alpha, in 12 sp.
                        TextElement.render(if (gigabytes >= 1.0)
                                String.format(Locale.US, "%.1f GB utilisés", gigabytes)
                                else if (megabytes >= 1.0)
                                String.format(Locale.US, "%.1f MB utilisés", megabytes)
                                else String.format(Locale.US, "%.0f KB utilisés", kilobytes), null, ColorValues.withAlpha(0.5f, white),
                                TextUnits.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058)
                    }
                }
                // Everything opened in this branch must be closed here: the storage-text group,
                // the title column node and the branch's replace group. This keeps the composer
                // balanced before the row node ends.
                ComposerEnds.close(composer, false, true, false)
            }
            // Ends the header row node. The tab row and the content area below are further
            // children of the root column.
            composer.end(true)

            // The tab row's selected index is the pager's current page, read from its scroll state
            // and cast to IntHolder. Tab highlight and pager thus read the same page.
            val currentPage = (pages.scroll.currentPage as IntHolder).intValue()
            val transparent = ColorValues.TRANSPARENT
            val accent = ThemeColors.ACCENT
            // The indicator lambda gets the pager state. The tabs lambda gets the tab list, pager,
            // coroutine scope, ui state and view model. Both are wrapped by
            // ComposableLambdas.remember under fixed keys.
            TabRowElement.render(currentPage, null, transparent, accent, ComposableLambdas.remember(-1091905608, PagerStateContent(pages, 5), composer), AttachmentsComposables.tabDivider,
                    ComposableLambdas.remember(1896342968, TabsContent(tabList, pages, scope, state, model, 0), composer), composer, 1797504)
            // isLoading is read again here, apart from the header check. It chooses between a
            // full-size centered spinner and the horizontal pager, each in its own replace group.
            if ((state.value as StorageUiState).isLoading) {
                composer.startReplaceGroup(532778437)
                val loadingPolicy = BoxPolicies.create(centerAlignment, false)
                val loadingHash = composer.compoundKeyHash.hashCode()
                val loadingLocals = composer.currentLocals()
                val loadingMaterialized = ModifierMaterializer.materialize(composer, fillSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(loadingPolicy, composer, setPolicy)
                NodeUpdater.set(loadingLocals, composer, setLocals)
                NodeHelpers.applyKeyHash(loadingHash, composer, setKeyHash, composer, onReuse)
                NodeUpdater.set(loadingMaterialized, composer, setModifier)
                ProgressElement.render(null, accent, 2f, 0L, 0, composer, 432, 25)
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(533113299)
                // The pager uses the same pages object as the tab row, so swiping and tab state
                // stay on one current page. Page content is built from the view model and ui
                // state.
                PagerParts.horizontalPager(pages, fillSize, null, null, 0.0f, null, null, false, null, null, null,
                        ComposableLambdas.remember(221153099, ViewModelStateContent(4, model, state), composer), composer, 48)
                composer.end(false)
            }
            // Ends the root column. The dialog and the deleting box below are emitted after it,
            // outside the column.
            composer.end(true)

            // delete confirmation dialog
            composer.startReplaceGroup(1293779522)
            // dialogState.value must hold a Boolean; any other type fails the cast. The delete
            // button and the dismiss action share this one holder.
            if (dialogState.value as Boolean) {
                val dialogColor = ColorConstants.color(4279903026L)
                // The dialog corners reuse outerPadding, 16, as their radius. The dialog uses the
                // same dark color as the cancel and back buttons.
                val dialogShape = Shapes.rounded(outerPadding)
                composer.startReplaceGroup(1293779627)
                var dismissAction = composer.rememberedValue()
                // Like the delete button's action, the dismiss action depends only on dialogState
                // and is made once. Each passes that holder to FlagAction with a different integer
                // argument.
                if (dismissAction === empty) {
                    dismissAction = FlagAction(dialogState, 26)
                    composer.updateRememberedValue(dismissAction)
                }
                val onDismiss = dismissAction as Callback0
                composer.end(false)
                // The confirm button captures the view model, targetId and dialogState. The second
                // button takes the dialog state, and the body text reads uiState, so it can
                // reflect the current selection.
                DialogElement.render(onDismiss, ComposableLambdas.remember(-720986669, ConfirmDeleteButton(model, targetId, dialogState), composer), null,
                        ComposableLambdas.remember(-689349547, StateButton(dialogState, 14), composer), null, AttachmentsComposables.deleteDialogTitle,
                        ComposableLambdas.remember(1505589784, StateText(state, 2), composer), dialogShape, dialogColor, 0L, 0L, 0L, 0.0f, null, composer, 102435894,
                        0, 15892)
            }
            // Closes the dialog group on both paths, whether the dialog was shown or not.
            composer.end(false)

            // overlay while items are being deleted
            if ((state.value as StorageUiState).isDeleting) {
                val overlayModifier = ModifierExtensions.background(fillSize, ColorValues.withAlpha(0.5f, ColorValues.BLACK), rectShape)
                val overlayPolicy = BoxPolicies.create(centerAlignment, false)
                val overlayHash = composer.compoundKeyHash.hashCode()
                val overlayLocals = composer.currentLocals()
                val overlayMaterialized = ModifierMaterializer.materialize(composer, overlayModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(overlayPolicy, composer, setPolicy)
                NodeUpdater.set(overlayLocals, composer, setLocals)
                NodeHelpers.applyKeyHash(overlayHash, composer, setKeyHash, composer, onReuse)
                NodeUpdater.set(overlayMaterialized, composer, setModifier)
                // The inner column centers its children horizontally and takes only the plain base
                // modifier, so it is sized by its content.
                val progressPolicy = ColumnPolicies.create(top, Alignments.CENTER_HORIZONTALLY, composer, 48)
                val progressHash = composer.compoundKeyHash.hashCode()
                val progressLocals = composer.currentLocals()
                val progressMaterialized = ModifierMaterializer.materialize(composer, base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(progressPolicy, composer, setPolicy)
                NodeUpdater.set(progressLocals, composer, setLocals)
                NodeHelpers.applyKeyHash(progressHash, composer, setKeyHash, composer, onReuse)
                NodeUpdater.set(progressMaterialized, composer, setModifier)
                ProgressElement.render(null, accent, 2f, 0L, 0, composer, 432, 25)
                LayoutModifiers.spacer(composer, ModifierChain.height(base, gap))
                TextElement.render("Suppression en cours…", null, ColorValues.WHITE, TextUnits.sp(14), null, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3462, 0, 131058)
                // Closes the inner column, then the deleting box. Dropping or swapping either end
                // would leave the composer unbalanced.
                composer.end(true)
                composer.end(true)
            }
        }
        // Reached on both the skip path and the full emit path.
        return UnitValue.INSTANCE
    }
}
