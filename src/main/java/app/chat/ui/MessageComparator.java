/*
 * Compares two TimedItem objects by passing their getTimestamp() values to a.b_2.o and returning
 * its result.
 */
package app.chat.ui;

import java.util.Comparator;

public final class MessageComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return a.b_2.o(((TimedItem) obj).getTimestamp(), ((TimedItem) obj2).getTimestamp());
    }
}
