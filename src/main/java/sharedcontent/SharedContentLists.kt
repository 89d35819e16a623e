/*
 * Draws one page of shared items by running its composable body with the composer and changed word
 * that the caller passes in. Taps are routed by isSelectionMode. Outside that mode a tap opens the
 * item and a long press selects it. Inside it, every tap, long press or checkbox change goes to
 * onSelect. The checked state of each row comes from selectedIds, matched against the item's
 * messageId.
 */
package sharedcontent

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.messages.StorageItem

/** The shared-content pager's list (drawn with an explicit composer by NavDestinationContent). */
@Suppress("UNCHECKED_CAST")
object SharedContentLists {

    /** Icons.Filled.Description (shared documents). */
    @JvmStatic
    fun documentIcon(): ImageVector = Icons.Filled.Description

    /**
     * One page: [emptyText] when [items] is empty, otherwise a row per item with [icon] and its
     * name (file name, link title or url); a tap opens ([onOpen]) or, in selection mode, selects
     * ([onSelect]); a long press selects.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun sharedItemList(
        items: List<*>,
        emptyText: String,
        icon: ImageVector,
        isSelectionMode: Boolean,
        selectedIds: Set<*>,
        onOpen: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // The body is a local composable lambda so that it can be invoked at the end with the
        // explicit composer instead of from a composable context.
        val content: @Composable () -> Unit = {
            if (items.isEmpty()) {
                // An empty list shows only emptyText with 16 dp padding, instead of an empty
                // scrolling column.
                Text(emptyText, Modifier.padding(16.dp))
            } else {
                LazyColumn(Modifier.fillMaxSize()) {
                    // Items are addressed by index, and each one is cast to StorageItem, so any
                    // other element type throws when its row is composed.
                    items(items.size) { index ->
                        val item = items[index] as StorageItem
                        Row(
                            Modifier.fillMaxWidth()
                                .combinedClickable(
                                    onClick = { if (isSelectionMode) onSelect(item) else onOpen(item) },
                                    onLongClick = { onSelect(item) }
                                )
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The checkbox exists only in selection mode, and its change goes to
                            // onSelect instead of toggling locally. The caller therefore owns the
                            // selection state through selectedIds.
                            if (isSelectionMode) {
                                Checkbox(checked = selectedIds.contains(item.messageId), onCheckedChange = { onSelect(item) })
                            }
                            // With a null contentDescription, accessibility skips the icon and the
                            // name text labels the row.
                            Icon(icon, contentDescription = null)
                            Column(Modifier.padding(start = 12.dp)) {
                                // The label falls back from the file name to the link title to the
                                // url, then to an empty string when all three are null; for
                                // example, a link with no title shows its url.
                                Text(item.fileName ?: item.linkTitle ?: item.url ?: "")
                            }
                        }
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
