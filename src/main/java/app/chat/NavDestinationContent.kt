/*
 * Holds five composable bodies behind one four-argument function type; arity chooses the body, and
 * first and second hold what that body captured. Every body casts p3 to r_2 and calls it composer;
 * the other arguments are cast per body. Callbacks handed to screens follow one pattern: the
 * object returned by composer.L is reused unless a check on a captured value returns true or that
 * object is identical to l2.m.a, in which case a new action is built and given to composer.i0.
 * Arities 0 to 3 render a selectable row, the chat destination, a route watcher and the incoming
 * call destination; every other arity falls into the shared-content pager.
 */
package app.chat

import actions.NavArgsAction
import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.call2.CallViewModel
import callactions.CallContextAction
import callactions.CallStateAction
import app.ui.screen.ComposeScreens
import app.chat4.ChatViewModel
import chat.ChatViewModelFactory
import com.cyvofen.govchat.core.model.CallUiState
import app.call.state.NameResolver
import conversation.ConversationScreens
import kotlinx.coroutines.CoroutineScope
import l2.r_2
import l2.v2_2
import app.navigation.NavAction
import navactions.RouteEffect
import app.navigation.LaunchOnIo
import routing.RouteEvents
import sharedcontent.SharedContentLists
import app.messages.StorageUiState
import app.messages.MessageSelectionViewModel
import sharedmediaactions.SharedItemAction
import sharedmediaactions.SharedSelectionAction
import typing.TypingStatusStore

/**
 * Composable bodies for navigation destinations, a selectable list item and the shared-content pager;
 * [arity] selects which body runs.
 */
class NavDestinationContent(
    val arity: Int,
    val first: Any?,
    val second: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Returns Unit for every arity; p1 and p4 are read only by arity 0.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        // Each composer.L result below is compared with this object by identity; when they are the
        // same, a new callback is built even if no check returned true.
        val empty = l2.m.a
        when (arity) {
            0 -> {
                // Selectable row for the item at the given index
                val itemScope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as r_2
                val changed = (p4 as Number).toInt()
                val selectedKeys = second as androidx.compose.runtime.snapshots.SnapshotStateList<String>
                // Bits already present in changed are kept; otherwise a flag from the check is
                // added. With changed = 0, a false composer.f(itemScope) and a false
                // composer.d(index), dirty becomes 2 or 16 = 18.
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.f(itemScope)) 4 else 2)
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                // The second argument is false only when the bits selected by 0x93 equal 146
                // exactly: dirty 18 gives 18 and passes true, while dirty 146 gives 146 and passes
                // false.
                if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                    // index must be within first's bounds, and each element must be a Pair of two
                    // Strings, the key and the shown label.
                    val pair = (first as List<*>)[index] as Pair<*, *>
                    composer.X(-224767435)
                    val key = pair.first as String
                    val label = pair.second as String
                    val contains = selectedKeys.contains(key)
                    composer.X(546941494)
                    // contains is captured inside ToggleMembershipAction, which is why it is
                    // checked along with key; a row whose membership changed must not keep an
                    // action built with the earlier flag.
                    val invalid = composer.g(contains) or composer.f(key)
                    var toggle = composer.L()
                    if (invalid || toggle === empty) {
                        // The action gets selectedKeys wrapped in snapshot.StateCollection, so the
                        // list it works on is the one the row reads contains from.
                        toggle = ToggleMembershipAction(contains, snapshot.StateCollection(selectedKeys as androidx.compose.runtime.snapshots.SnapshotStateList<Any>), key)
                        composer.i0(toggle)
                    }
                    val onToggle = toggle as () -> Unit
                    composer.p(false)
                    ConversationScreens.selectionRow(label, contains, onToggle, composer, 0)
                    composer.p(false)
                } else {
                    composer.R()
                }
                return Unit
            }

            1 -> {
                // Chat destination
                val backStackEntry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as r_2
                val scope = second as CoroutineScope
                val navController = first as v8.x_2
                val entryState = backStackEntry
                // A missing arguments bundle or contactId gives an empty chatId, which then keys
                // the typing lookup, the factory and two of the callbacks.
                val chatId = entryState.arguments?.getString("contactId") ?: ""
                var encodedName = ""
                val nameArgs = entryState.arguments
                if (nameArgs != null) {
                    val name = nameArgs.getString("contactName")
                    if (name != null) {
                        encodedName = name
                    }
                }
                // Navigation has already decoded the name; URLEncoder's "+" for a space is turned
                // back, so "A+B" gives "A B".
                val contactName = encodedName.replace('+', ' ')
                // A chat absent from the typing map, or mapped to null, counts as not typing.
                val typingStates = l2.s_2.g(TypingStatusStore.typingStates, composer).value as Map<*, *>
                val isTyping = (typingStates[chatId] as Boolean?) ?: false
                val factory = ChatViewModelFactory(chatId)
                // Throws with the message below when k6.a_2.a returns null.
                val owner = k6.a_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val hiltViewModelExtras =
                    if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val chatViewModel =
                    androidx.lifecycle.ViewModelProvider.create(owner.viewModelStore, factory, hiltViewModelExtras)[ChatViewModel::class]

                // Each of the three callbacks below is built in its own X and p(false) pair and
                // rebuilt only when a check on a value it captures returns true.
                composer.X(-8189065)
                val navChanged = composer.h(navController)
                var startRecording = composer.L()
                if (navChanged || startRecording === empty) {
                    // NavAction captures only navController and selector 5, so it is rebuilt only
                    // for a different navController.
                    startRecording = NavAction(navController, 5)
                    composer.i0(startRecording)
                }
                val onStartRecording = startRecording as () -> Unit
                composer.p(false)

                composer.X(-8180465)
                // The checks are joined with a non-short-circuit or, so all three run on every
                // pass whatever the earlier ones returned.
                val stopChanged = composer.h(scope) or composer.f(chatId) or composer.h(navController)
                var stopRecording = composer.L()
                if (stopChanged || stopRecording === empty) {
                    stopRecording = LaunchOnIo(scope, chatId, navController, 1)
                    composer.i0(stopRecording)
                }
                val onStopRecording = stopRecording as () -> Unit
                composer.p(false)

                composer.X(-8186699)
                val sendChanged = composer.h(navController) or composer.f(chatId) or composer.f(contactName)
                var stopAndSend = composer.L()
                if (sendChanged || stopAndSend === empty) {
                    // This action also captures contactName, so a changed name rebuilds it while
                    // the stop action keeps its earlier instance.
                    stopAndSend = NavArgsAction(navController, chatId, contactName, 15)
                    composer.i0(stopAndSend)
                }
                val onStopRecordingAndSend = stopAndSend as () -> Unit
                composer.p(false)

                // The three actions all have type () -> Unit, so swapping two of them here would
                // still compile; their order is start, stop, then stop-and-send.
                ConversationScreens.chatScreen(
                    chatId,
                    contactName,
                    isTyping,
                    chatViewModel,
                    onStartRecording,
                    onStopRecording,
                    onStopRecordingAndSend,
                    composer,
                    0
                )
                return Unit
            }

            2 -> {
                // Navigates whenever the observed route changes
                val composer = p3 as r_2
                // The route is read from the collected state on each pass; a null route is passed
                // on as null.
                val routeState = l2.s_2.g((first as RouteEvents).route, composer)
                val route = routeState.value as String?
                composer.X(-8711046)
                val stateChanged = composer.f(routeState)
                val navController = second as v8.x_2
                val changed = stateChanged or composer.h(navController)
                var effect = composer.L()
                if (changed || effect === empty) {
                    // The effect captures routeState itself rather than the route string, and is
                    // rebuilt when the check on routeState or on navController returns true.
                    effect = RouteEffect(routeState, navController, null)
                    composer.i0(effect)
                }
                val onRouteChange = effect as (Any?, Any?) -> Any?
                composer.p(false)
                l2.l0_2.f(route, composer, onRouteChange)
                return Unit
            }

            3 -> {
                // Call destination
                val backStackEntry = p2 as androidx.navigation.NavBackStackEntry
                val composer = p3 as r_2
                val context = second as Context
                val viewModel = first as CallViewModel
                val entryState = backStackEntry
                // Without arguments or a targetId entry, targetId stays empty; isVideo likewise
                // falls back to false.
                var targetId = ""
                val idArgs = entryState.arguments
                if (idArgs != null) {
                    val id = idArgs.getString("targetId")
                    if (id != null) {
                        targetId = id
                    }
                }
                val isVideo = entryState.arguments?.getBoolean("isVideo") ?: false
                val callUiState = l2.s_2.g(viewModel.uiState, composer)
                composer.X(-8061924)
                val targetName: String
                // The view model's name is used only for the same target and when it is not "...":
                // state (42, "...") with route id 42 goes to resolveName, as does state (7, "X")
                // with route id 42.
                if ((callUiState.value as CallUiState).targetId == targetId &&
                    (callUiState.value as CallUiState).targetName != "..."
                ) {
                    targetName = (callUiState.value as CallUiState).targetName
                } else {
                    composer.X(-8057261)
                    val idChanged = composer.f(targetId)
                    var resolvedName = composer.L()
                    // resolveName runs again only when the check on targetId returns true or the
                    // stored value is l2.m.a, so the same id reuses the earlier result.
                    if (idChanged || resolvedName === empty) {
                        resolvedName = NameResolver.resolveName(targetId)
                        composer.i0(resolvedName)
                    }
                    targetName = resolvedName as String
                    composer.p(false)
                }
                // Closes the X opened before the name choice; the else branch opens and closes its
                // own nested pair, so each path leaves the pairs balanced.
                composer.p(false)

                composer.X(-8049662)
                val viewModelChanged = composer.h(viewModel)
                var accept = composer.L()
                if (viewModelChanged || accept === empty) {
                    accept = CallStateAction(viewModel, 1)
                    composer.i0(accept)
                }
                val onAccept = accept as (Any?) -> Unit
                composer.p(false)

                composer.X(-8043124)
                // accept captures only viewModel, while reject also captures context, so a new
                // context rebuilds reject alone.
                val rejectChanged = composer.h(viewModel) or composer.h(context)
                var reject = composer.L()
                if (rejectChanged || reject === empty) {
                    reject = CallContextAction(viewModel, context, 2)
                    composer.i0(reject)
                }
                val onReject = reject as () -> Unit
                composer.p(false)

                // onAccept takes one argument and onReject none, matching the casts above.
                ComposeScreens.IncomingCallScreen(targetName, isVideo, onAccept, onReject, composer, 0)
                return Unit
            }

            else -> {
                // Shared content pager: 0 = media, 1 = documents, 2 = links
                val page = (p2 as Number).toInt()
                val composer = p3 as r_2
                val viewModel = first as MessageSelectionViewModel
                val uiState = second as v2_2<*>
                // The three pages share one shape and differ only in the list, the empty-list
                // text, the icon and the index given to SharedItemAction and
                // SharedSelectionAction.
                when (page) {
                    0 -> {
                        composer.X(337123931)
                        // uiState.value is read once per field here rather than once for the page.
                        val media = (uiState.value as StorageUiState).medias
                        val icon = aj.q_2.F()
                        val isSelectionMode = (uiState.value as StorageUiState).isSelectionMode
                        val selectedIds = (uiState.value as StorageUiState).selectedIds
                        composer.X(337135256)
                        val viewModelChanged = composer.h(viewModel)
                        var open = composer.L()
                        if (viewModelChanged || open === empty) {
                            open = SharedItemAction(viewModel, 0)
                            composer.i0(open)
                        }
                        val onOpen = open as (Any?) -> Unit
                        composer.p(false)
                        composer.X(337138010)
                        // The select action captures uiState as well as viewModel, so both are
                        // checked; open needs only viewModel.
                        val selectionChanged = composer.f(uiState) or composer.h(viewModel)
                        var select = composer.L()
                        if (selectionChanged || select === empty) {
                            select = SharedSelectionAction(viewModel, uiState, 0)
                            composer.i0(select)
                        }
                        val onSelect = select as (Any?) -> Unit
                        composer.p(false)
                        // The French text is the empty-list label for this page.
                        SharedContentLists.sharedItemList(
                            media,
                            "Aucun m\u00e9dia partag\u00e9",
                            icon,
                            isSelectionMode,
                            selectedIds,
                            onOpen,
                            onSelect,
                            composer,
                            48
                        )
                        // Closes the page's outer pair opened at the top of this branch, after
                        // sharedItemList returns.
                        composer.p(false)
                    }

                    1 -> {
                        composer.X(337144807)
                        val documents = (uiState.value as StorageUiState).documents
                        // Documents take their icon from SharedContentLists.documentIcon, while
                        // media and links take theirs from aj.q_2.F and f0.e_2.z.
                        val icon = SharedContentLists.documentIcon()
                        val isSelectionMode = (uiState.value as StorageUiState).isSelectionMode
                        val selectedIds = (uiState.value as StorageUiState).selectedIds
                        composer.X(337156504)
                        val viewModelChanged = composer.h(viewModel)
                        var open = composer.L()
                        if (viewModelChanged || open === empty) {
                            open = SharedItemAction(viewModel, 1)
                            composer.i0(open)
                        }
                        val onOpen = open as (Any?) -> Unit
                        composer.p(false)
                        composer.X(337159258)
                        // Same checks as page 0, so a new uiState object rebuilds only the select
                        // action.
                        val selectionChanged = composer.f(uiState) or composer.h(viewModel)
                        var select = composer.L()
                        if (selectionChanged || select === empty) {
                            select = SharedSelectionAction(viewModel, uiState, 1)
                            composer.i0(select)
                        }
                        val onSelect = select as (Any?) -> Unit
                        composer.p(false)
                        SharedContentLists.sharedItemList(
                            documents,
                            "Aucun document partag\u00e9",
                            icon,
                            isSelectionMode,
                            selectedIds,
                            onOpen,
                            onSelect,
                            composer,
                            48
                        )
                        composer.p(false)
                    }

                    2 -> {
                        composer.X(337166040)
                        // Same wiring as pages 0 and 1 with index 2; a page's index must stay the
                        // same in both actions it builds.
                        val links = (uiState.value as StorageUiState).links
                        val icon = f0.e_2.z()
                        val isSelectionMode = (uiState.value as StorageUiState).isSelectionMode
                        val selectedIds = (uiState.value as StorageUiState).selectedIds
                        composer.X(337177272)
                        val viewModelChanged = composer.h(viewModel)
                        var open = composer.L()
                        if (viewModelChanged || open === empty) {
                            open = SharedItemAction(viewModel, 2)
                            composer.i0(open)
                        }
                        val onOpen = open as (Any?) -> Unit
                        composer.p(false)
                        composer.X(337180026)
                        val selectionChanged = composer.f(uiState) or composer.h(viewModel)
                        var select = composer.L()
                        if (selectionChanged || select === empty) {
                            select = SharedSelectionAction(viewModel, uiState, 2)
                            composer.i0(select)
                        }
                        val onSelect = select as (Any?) -> Unit
                        composer.p(false)
                        SharedContentLists.sharedItemList(
                            links,
                            "Aucun lien partag\u00e9",
                            icon,
                            isSelectionMode,
                            selectedIds,
                            onOpen,
                            onSelect,
                            composer,
                            48
                        )
                        composer.p(false)
                    }

                    else -> {
                        // A page outside 0 to 2 shows no list; the X and p(false) calls still run
                        // as a pair.
                        composer.X(1862829333)
                        composer.p(false)
                    }
                }
                return Unit
            }
        }
    }
}
