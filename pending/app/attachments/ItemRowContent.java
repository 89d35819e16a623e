/*
 * Renders one list row for the item at a given index. It reads the StorageItem from items and
 * marks it selected when its messageId is in selectedIds. It then passes the item, enabled, the
 * selection flag and two handlers to AppHelpers.Overlay. The handlers are ItemClickAction objects
 * that forward the item's message id to onSelect or onLongPress. Each handler is stored through
 * the composer and reused until a check or an empty slot forces a new one.
 */
package app.attachments;

import java.util.List;
import java.util.Set;

import l2.r_2;

import app.executor.AppHelpers;

import app.messages.StorageItem;

import oj.Function0;
import oj.Function1;
import oj.Function4;

import kotlin.Unit;

public final class ItemRowContent implements Function4 {
    public final boolean enabled;

    public final List<StorageItem> items;

    public final Function1<? super String, Unit> onLongPress;

    public final Function1<? super String, Unit> onSelect;

    public final Set<String> selectedIds;

    public ItemRowContent(List<StorageItem> list, Set<String> set, boolean z, Function1<? super String, Unit> function1, Function1<? super String, Unit> function12) {
        this.items = list;
        this.selectedIds = set;
        this.enabled = z;
        this.onSelect = function1;
        this.onLongPress = function12;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) object;
        int index = ((Number) object2).intValue();
        r_2 composer = (r_2) object3;
        int changed = ((Number) object4).intValue();
        int dirty;
        // The bits under mask 6 and mask 0x30 are filled from f and d only when the caller left
        // them zero. For example, changed 0 with f true and d false gives dirty 4 | 16 = 20, and
        // 20 & 0x93 = 16, which is not 146, so O receives true.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // When O returns false, only R runs and no row is built.
        if (composer.O(dirty & 1, (dirty & 0x93) != 146)) {
            StorageItem storageItem = this.items.get(index);
            composer.X(-63272149);
            boolean selected = this.selectedIds.contains(storageItem.messageId);
            composer.X(1244892718);
            Function1<? super String, Unit> onSelect = this.onSelect;
            boolean selectChanged = composer.f(onSelect) | composer.f(storageItem);
            Object selectAction = composer.L();
            l2.f_2 empty = l2.m.a;
            // A new handler is made and stored with i0 only when either check is true or L returns
            // the sentinel l2.m.a. Otherwise the earlier object is passed to Overlay again.
            if (selectChanged || selectAction == empty) {
                selectAction = new ItemClickAction(onSelect, storageItem, 0);
                composer.i0(selectAction);
            }
            Function0<Unit> onClick = (Function0<Unit>) selectAction;
            composer.p(false);
            composer.X(1244894730);
            Function1<? super String, Unit> onLongPress = this.onLongPress;
            boolean longPressChanged = composer.f(onLongPress) | composer.f(storageItem);
            Object longPressAction = composer.L();
            if (longPressChanged || longPressAction == empty) {
                // Mode 1 tags the long-press handler, but ItemClickAction runs the same forwarding
                // code for both modes.
                longPressAction = new ItemClickAction(onLongPress, storageItem, 1);
                composer.i0(longPressAction);
            }
            Function0<Unit> onLongClick = (Function0<Unit>) longPressAction;
            composer.p(false);
            AppHelpers.Overlay(storageItem, this.enabled, selected, onClick, onLongClick, composer, 0);
            composer.p(false);
        } else {
            composer.R();
        }
        return Unit.INSTANCE;
    }
}
