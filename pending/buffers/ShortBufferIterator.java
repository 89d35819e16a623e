/*
 * Shared fields serve two roles: readShortAt casts owner to ByteBuffer and the iterator methods
 * cast it to EntryMap, so one instance can work in only one role.
 */
package buffers;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import measurement.provider.ProviderSupplier;

// The fields serve both the short-table reader and the map iterator methods below.
public abstract class ShortBufferIterator {
    public int index;
    public int lastIndex;
    public int expectedModCount;
    public Object owner;

    public ShortBufferIterator() {
        if (ProviderSupplier.instance == null) {
            ProviderSupplier.instance = new ProviderSupplier(10);
        }
    }

    /**
     * Reads the short at byte offset lastIndex + i (lastIndex 8 and i 2 read offset 10); any i at
     * or past expectedModCount yields 0.
     */
    public int readShortAt(int i) {
        if (i < this.expectedModCount) {
            return ((ByteBuffer) this.owner).getShort(this.lastIndex + i);
        }
        return 0;
    }

    public void checkModCount() {
        if (((EntryMap) this.owner).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void skipRemoved() {
        while (true) {
            int index = this.index;
            EntryMap map = (EntryMap) this.owner;
            // Advances index past slots whose presence value is negative, stopping at the first
            // non-negative slot or at length.
            if (index >= map.length || map.presence[index] >= 0) {
                return;
            }
            index++;
            this.index = index;
        }
    }

    public boolean hasNext() {
        return this.index < ((EntryMap) this.owner).length;
    }

    public void remove() {
        EntryMap map = (EntryMap) this.owner;
        checkModCount();
        if (this.lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        map.ensureMutable();
        map.removeEntryAt(this.lastIndex);
        // Resetting lastIndex forbids a second remove before another next, and resyncing
        // expectedModCount keeps this iterator's own removal from tripping checkModCount.
        this.lastIndex = -1;
        this.expectedModCount = map.modCount;
    }

    public ShortBufferIterator(int i) {}
}
