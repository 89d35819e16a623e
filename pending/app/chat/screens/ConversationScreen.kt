/*
 * Lays out the conversation screen's scaffold content as one column: top bar, search field with
 * tabs, status banner, and the list inside the refresh container built by ConversationListContent.
 * Constructor values mostly pass straight through. The search-text and tab handlers are built
 * once, kept in the composer and given to ComposeScreens.searchWithTabs. listState is shared: its
 * g() value is the selected tab here and picks the list that ConversationListContent shows.
 */
package app.chat.screens

import app.auth.InputHandler
import app.chat2.IndexSelectionHandler
import app.status.ChatService
import app.ui.screen.ComposeScreens
import h1.f1_2
import h1.q1_2
import h1.u_2
import l2.a1_2
import l2.g1_2
import l2.m
import l2.r_2
import l2.s_2

/** Scaffold body: a column with the top bar, search and tabs, status banner and the refreshable list. */
class ConversationScreen(
    val isLoading: Boolean,
    val showTopBar: Boolean,
    val onRetry: () -> Unit,
    val hasError: Boolean,
    val title: String,
    val refreshIntervalMs: Long,
    val showSubtitle: Boolean,
    val onRefresh: () -> Unit,
    val isRefreshing: Boolean,
    val onDismiss: () -> Unit,
    val searchState: a1_2<*>,
    val listState: g1_2,
    val showContent: Boolean,
    val firstList: List<Any?>,
    val secondList: List<Any?>,
    val thirdList: List<Any?>,
    val onItemClick: (Any?) -> Unit,
    val fourthList: List<Any?>,
    val onAction: (Any?) -> Unit,
    val leftState: a1_2<*>,
    val rightState: a1_2<*>,
) : Function3<f1_2, r_2, Int, Unit> {
    override fun invoke(padding: f1_2, composer: r_2, index: Int) {
        // When the bits under mask 6 are clear, one of them is set from composer.f(padding): 4 if
        // true, 2 if false. For example, index 0 becomes 4 or 2, while index 18 stays 18 because
        // 18 and 6 is 2.
        val flags = if ((index and 6) == 0) index or (if (composer.f(padding)) 4 else 2) else index
        // Only flags whose bits under 0x13 equal exactly 18 can take the first branch, and only
        // when composer.A() is true. Flags 18 qualifies, while flags 4 gives 0 and flags 2 gives
        // 2, so both of those build the column.
        if ((flags and 0x13) == 18 && composer.A()) {
            com.cyvofen.govchat.R()
        } else {
            val fillMaxSize = q1_2.c
            val modifier = h1.c_2.x(h1.c_2.r(fillMaxSize, padding))
            val measurePolicy = u_2.a(h1.i.c, z2.c_2.Z, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = z2.a_2.c(composer, modifier)
            val factory = z3.f_2.b
            // This b0() is closed by the p(true) at the end of the branch, and each X(key) below
            // is closed by the next p(false); keep these pairs matched when adding or removing
            // children.
            composer.b0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.l0()
            }
            s_2.w(measurePolicy, composer, z3.f_2.e)
            s_2.w(locals, composer, z3.f_2.d)
            s_2.o(composer, keyHash, z3.f_2.f)
            s_2.s(composer, z3.f_2.g)
            s_2.w(materialized, composer, z3.f_2.c)
            ChatService.topBar(isLoading, showTopBar, null, composer, 0)
            val query = searchState.value as String?
            composer.X(-877294347)
            // The handler is read back from the composer and created only when the stored value is
            // m.a, so InputHandler(searchState, 10) is made once and the same instance is reused
            // afterwards; the tab handler below follows the same rule.
            var onQueryChange = composer.L()
            val empty = m.a
            if (onQueryChange === empty) {
                onQueryChange = InputHandler(searchState, 10)
                composer.i0(onQueryChange)
            }
            composer.p(false)
            val selection = listState.g()
            composer.X(-877291307)
            var onSelect = composer.L()
            if (onSelect === empty) {
                onSelect = IndexSelectionHandler(listState, 1)
                composer.i0(onSelect)
            }
            composer.p(false)
            ComposeScreens.searchWithTabs(
                query,
                onQueryChange as (String) -> Unit,
                selection,
                onSelect as (Int) -> Unit,
                onRetry,
                composer,
                3120
            )
            ComposeScreens.statusBanner(hasError, title, refreshIntervalMs, showSubtitle, onRefresh, composer, 0)
            val content = t2.j_2.c(
                -538535813,
                ConversationListContent(
                    showContent, firstList, secondList, thirdList, onItemClick, fourthList, onAction, listState, leftState, rightState
                ),
                composer
            )
            j2.k.a(isRefreshing, onDismiss, fillMaxSize, null, null, null, content, composer, 1573248, 56)
            composer.p(true)
        }
    }
}
