/*
 * Orders TextSegment items by their start fields; arguments of any other type fail the cast.
 */
package app.chat2;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return a.b_2.o(((TextSegment) first).start, ((TextSegment) second).start);
   }
}
