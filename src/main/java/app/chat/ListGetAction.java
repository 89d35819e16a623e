/*
 * Looks up an element by index, discards it and returns null. The argument is unboxed from any
 * Number and passed to items.get. All twelve branches (cases 0 to 10 plus the default) do exactly
 * the same thing, so the variant has no observable effect.
 */
package app.chat;

import functions.Function1;
import java.util.List;

public final class ListGetAction implements Function1 {
    public final int variant;
    public final List items;

    public ListGetAction(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    public @Override Object invoke(Object index) {
        int variant = this.variant;
switch (variant) {
    case 0:
        // The only visible effect is an exception. An index outside 0..size-1, such as 5 on a
        // five-element list, makes get throw IndexOutOfBoundsException, and a non-Number argument
        // throws ClassCastException. intValue truncates, so 2.9 becomes 2.
        int i = ((Number) index).intValue();
        this.items.get(i);
        return null;
    case 1:
        int i2 = ((Number) index).intValue();
        this.items.get(i2);
        return null;
    case 2:
        int i3 = ((Number) index).intValue();
        this.items.get(i3);
        return null;
    case 3:
        int i4 = ((Number) index).intValue();
        this.items.get(i4);
        return null;
    case 4:
        int i5 = ((Number) index).intValue();
        this.items.get(i5);
        return null;
    case 5:
        int i6 = ((Number) index).intValue();
        this.items.get(i6);
        return null;
    case 6:
        int i7 = ((Number) index).intValue();
        this.items.get(i7);
        return null;
    case 7:
        int i8 = ((Number) index).intValue();
        this.items.get(i8);
        return null;
    case 8:
        int i9 = ((Number) index).intValue();
        this.items.get(i9);
        return null;
    case 9:
        int i10 = ((Number) index).intValue();
        this.items.get(i10);
        return null;
    case 10:
        int i11 = ((Number) index).intValue();
        this.items.get(i11);
        return null;
    default:
        int i12 = ((Number) index).intValue();
        this.items.get(i12);
        return null;
}
    }
}
