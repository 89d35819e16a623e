// Bridge: invented name for androidx.compose.runtime.snapshots.SnapshotStateList (final, so this holds the real one); add/remove hand on to it.
package snapshot;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class StateCollection {
    public final SnapshotStateList<Object> real;

    public StateCollection(SnapshotStateList<Object> real) {
        this.real = real;
    }

    public boolean add(Object element) {
        return real.add(element);
    }

    public boolean remove(Object element) {
        return real.remove(element);
    }
}
