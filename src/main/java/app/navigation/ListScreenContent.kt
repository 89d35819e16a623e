/*
 * Fills a lazy list with nine items in a fixed order: top header, clickable row, divider, state
 * field, context section, lower action header, divider, toggle and footer. None of the items has a
 * key, so inserting or reordering one shifts the position of every later item.
 */
package app.navigation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import app.chat.ContextSection
import app.profile.ui.ActionHeader
import app.profile.ui.StateField
import app.profile.ui.StateToggle
import app.settings2.ClickableRow
import app.settings2.ListFooter
import app.settings2.SectionDivider

/**
 * Builds the items of a LazyColumn.
 */
internal class ListScreenContent(
    private val onTopAction: () -> Unit,
    private val onRowClick: () -> Unit,
    private val rowLabel: String,
    private val fieldLabel: String,
    private val fieldState: MutableState<*>,
    private val context: Context,
    private val onLowerAction: () -> Unit,
    private val toggleState: MutableState<*>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { ActionHeader(onTopAction) }
            item { ClickableRow(onRowClick, rowLabel) }
            item { SectionDivider() }
            item { StateField(fieldLabel, fieldState) }
            item { ContextSection(context) }
            // The storage manager's entry (onLowerAction opens storage_global), named for the reader.
            item {
                // clearAndSetSemantics replaces the header's own semantics with one description
                // and one click action. So accessibility services see a single node, whose click
                // runs onLowerAction and returns true to report the action handled.
                Box(Modifier.clearAndSetSemantics { contentDescription = "Stockage"; onClick { onLowerAction(); true } }) { ActionHeader(onLowerAction) }
            }
            item { SectionDivider() }
            item { StateToggle(toggleState) }
            item { ListFooter() }
        }
    }
}
