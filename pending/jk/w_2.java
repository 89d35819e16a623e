/*
 * Shares one RandomAccessFile among readers. f hands out o_2 objects at a given offset and counts
 * them in b, close marks the handle closed in a, and lock c guards both fields. Reads of the file
 * itself synchronize on this.
 */
package jk;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class w_2 implements Closeable {

    public boolean a;
    /**
     * Counts the o_2 objects issued by f. Within the code here, only f changes it, raising it by
     * one per call.
     */
    public int b;
    public final ReentrantLock c = new ReentrantLock();
    public final RandomAccessFile d;

    public w_2(
            RandomAccessFile randomAccessFile
    ) {
        this.d = randomAccessFile;
    }

    @Override
    public final void close() {
        ReentrantLock lock = this.c;
        lock.lock();

        int i = -1;
        try {
            if (this.a) {
                return;
            }
            this.a = true;
            // The count is read under the lock, but the file check below runs after unlocking. For
            // example, with b at 2 after two f calls, close only sets a and leaves d open.
            i = this.b;

        } finally {
            lock.unlock();
        }

        // The file is closed only once no opened sources remain.
        if (i == 0) {
            synchronized (this) {
                try {
                    this.d.close();
                } catch (IOException e) {
                    // sneakyThrow lets the IOException escape even though close declares no
                    // checked exception.
                    throw sneakyThrow(e);
                }
            }
        }
    }

    public final o_2 f(long offset) {
        ReentrantLock lock = this.c;
        lock.lock();
        try {
            if (this.a) {
                throw new IllegalStateException("closed");
            }
            this.b++;
        } finally {
            lock.unlock();
        }
        return new o_2(this, offset);
    }

    public final long size() throws IOException {
        ReentrantLock lock = this.c;
        lock.lock();
        try {
            if (this.a) {
                throw new IllegalStateException("closed");
            }
        } finally {
            lock.unlock();
        }
        long length;
        synchronized (this) {
            length = this.d.length();
        }
        return length;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without being declared. The
        // RuntimeException return type is never reached; it only lets callers write throw.
        throw (T) thrown;
    }
}
