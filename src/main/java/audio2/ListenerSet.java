/*
 * Holds one raw LinkedHashSet, which keeps insertion order and ignores duplicate adds.
 */
package audio2;

import java.util.LinkedHashSet;

public final class ListenerSet {

    public final LinkedHashSet listeners = new LinkedHashSet();
}
