/*
 * Reads a LazyListState when invoked. kind 0 returns a Boolean about the visible items; any other
 * kind returns getTotalItemsCount() boxed as an Integer. Each call asks getLayoutInfo() afresh, so
 * the answer reflects the latest layout.
 */
package app.chat.ui;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ChatSelectionStateSupplier implements oj.a_2 {
    public final int kind;
    public final androidx.compose.foundation.lazy.LazyListState owner;

    /**
     * The int only picks the branch in invoke; the list state is read, never changed.
     */
    public ChatSelectionStateSupplier(androidx.compose.foundation.lazy.LazyListState listState, int i) {
        this.kind = i;
        this.owner = listState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // True when nothing is visible or the item at index 0 is visible.
                List visibleItems = (List) this.owner.getLayoutInfo().getVisibleItemsInfo();
                if (!visibleItems.isEmpty()) {
                    Iterable items = visibleItems;
                    if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                        Iterator it = items.iterator();
                        while (it.hasNext()) {
                            // Returns at the first visible item with index 0, so the order of the
                            // visible items does not matter.
                            if (((androidx.compose.foundation.lazy.LazyListItemInfo) it.next()).getIndex() == 0) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            default:
                return this.owner.getLayoutInfo().getTotalItemsCount();
        }
    }
}
